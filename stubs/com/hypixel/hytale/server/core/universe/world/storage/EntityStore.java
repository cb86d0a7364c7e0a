// Stand-in for the Hytale server: a world's entity store.
package com.hypixel.hytale.server.core.universe.world.storage;

import com.hypixel.hytale.component.Store;
import com.hypixel.hytale.server.core.universe.world.World;

public class EntityStore {

    private final Store store = new Store();
    private final World world;

    public EntityStore(World world) {
        this.world = world;
    }

    public Store getStore() {
        return store;
    }

    public World getWorld() {
        return world;
    }
}
