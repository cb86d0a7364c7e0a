// Stand-in for the Hytale server: a connected player, one component of its entity.
package com.hypixel.hytale.server.core.universe;

import com.hypixel.hytale.server.core.modules.entity.component.TransformComponent;

public class PlayerRef {

    private final String username;
    private final TransformComponent transform;

    public PlayerRef(String username, TransformComponent transform) {
        this.username = username;
        this.transform = transform;
    }

    public static Class<PlayerRef> getComponentType() {
        return PlayerRef.class;
    }

    public String getUsername() {
        return username;
    }

    public TransformComponent getTransform() {
        return transform;
    }
}
