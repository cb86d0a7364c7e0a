// Stand-in for the Hytale server: a world with its entities and players; tasks run at once.
package com.hypixel.hytale.server.core.universe.world;

import com.hypixel.hytale.server.core.modules.entity.component.TransformComponent;
import com.hypixel.hytale.server.core.universe.PlayerRef;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

import java.util.ArrayList;
import java.util.List;

import org.joml.Vector3d;

public class World {

    private final String name;
    private final EntityStore entityStore = new EntityStore(this);
    private final List<PlayerRef> playerRefs = new ArrayList<>();

    public World(String name) {
        this.name = name;
    }

    // Adds a player's entity, holding its PlayerRef and TransformComponent, and gives the entity
    public int addPlayer(String username, Vector3d position) {
        PlayerRef playerRef = new PlayerRef(username, new TransformComponent(position));
        playerRefs.add(playerRef);
        return entityStore.getStore().addEntity(playerRef, playerRef.getTransform());
    }

    public EntityStore getEntityStore() {
        return entityStore;
    }

    public void execute(Runnable task) {
        task.run();
    }

    public List<PlayerRef> getPlayerRefs() {
        return playerRefs;
    }

    public int getPlayerCount() {
        return playerRefs.size();
    }

    public String getName() {
        return name;
    }
}
