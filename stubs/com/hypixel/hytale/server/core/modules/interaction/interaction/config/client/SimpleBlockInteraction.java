// Stand-in for the Hytale server: an interaction with the context's target block, no item held.
package com.hypixel.hytale.server.core.modules.interaction.interaction.config.client;

import com.hypixel.hytale.codec.builder.BuilderCodec;
import com.hypixel.hytale.component.CommandBuffer;
import com.hypixel.hytale.protocol.InteractionType;
import com.hypixel.hytale.protocol.WaitForDataFrom;
import com.hypixel.hytale.server.core.entity.InteractionContext;
import com.hypixel.hytale.server.core.inventory.ItemStack;
import com.hypixel.hytale.server.core.modules.interaction.interaction.CooldownHandler;
import com.hypixel.hytale.server.core.modules.interaction.interaction.config.Interaction;
import com.hypixel.hytale.server.core.universe.world.World;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

import org.joml.Vector3i;

public abstract class SimpleBlockInteraction extends Interaction {

    public static final BuilderCodec<SimpleBlockInteraction> CODEC = BuilderCodec.builder(SimpleBlockInteraction.class, null, null).build();

    public abstract WaitForDataFrom getWaitForDataFrom();

    protected abstract void interactWithBlock(World world, CommandBuffer<EntityStore> commandBuffer, InteractionType type, InteractionContext context, ItemStack itemInHand, Vector3i targetBlock, CooldownHandler cooldownHandler);

    protected abstract void simulateInteractWithBlock(InteractionType type, InteractionContext context, ItemStack itemInHand, World world, Vector3i targetBlock);

    @Override
    public com.hypixel.hytale.protocol.Interaction run(InteractionType type, InteractionContext context) {
        CommandBuffer<EntityStore> commandBuffer = context.getCommandBuffer();
        interactWithBlock(commandBuffer.getExternalData().getWorld(), commandBuffer, type, context, null, context.getTargetBlock(), new CooldownHandler());
        return null;
    }
}
