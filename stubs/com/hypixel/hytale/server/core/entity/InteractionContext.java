// Stand-in for the Hytale server: who interacts, at which block.
package com.hypixel.hytale.server.core.entity;

import com.hypixel.hytale.component.CommandBuffer;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

import org.joml.Vector3i;

public class InteractionContext {

    private final int entity;
    private final CommandBuffer<EntityStore> commandBuffer;
    private final Vector3i targetBlock;

    public InteractionContext(int entity, CommandBuffer<EntityStore> commandBuffer, Vector3i targetBlock) {
        this.entity = entity;
        this.commandBuffer = commandBuffer;
        this.targetBlock = targetBlock;
    }

    public int getEntity() {
        return entity;
    }

    public CommandBuffer<EntityStore> getCommandBuffer() {
        return commandBuffer;
    }

    public Vector3i getTargetBlock() {
        return targetBlock;
    }
}
