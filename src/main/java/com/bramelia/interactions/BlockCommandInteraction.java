/*
 * Block interaction that runs a configured command when an entity interacts with a block. Its
 * codec extends the base block-interaction codec with three keys: the command text and the two
 * flags. Those keys fill the fields that interactWithBlock hands to CommandExecutor, together with
 * the target block position as the @p reference point. Simulation is left empty, so the only
 * effect comes from the server-side call.
 */
package com.bramelia.interactions;

import com.hypixel.hytale.codec.Codec;
import com.hypixel.hytale.codec.KeyedCodec;
import com.hypixel.hytale.codec.builder.BuilderCodec;
import com.hypixel.hytale.component.CommandBuffer;
import com.hypixel.hytale.protocol.InteractionType;
import com.hypixel.hytale.protocol.WaitForDataFrom;
import com.hypixel.hytale.server.core.entity.InteractionContext;
import com.hypixel.hytale.server.core.inventory.ItemStack;
import com.hypixel.hytale.server.core.modules.interaction.interaction.CooldownHandler;
import com.hypixel.hytale.server.core.modules.interaction.interaction.config.client.SimpleBlockInteraction;
import com.hypixel.hytale.server.core.universe.world.World;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;
import com.bramelia.helper.CommandExecutor;

import javax.annotation.Nonnull;

import org.checkerframework.checker.nullness.compatqual.NonNullDecl;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;
import org.joml.Vector3i;

public class BlockCommandInteraction extends SimpleBlockInteraction {

    /**
     * The "From player?" and "Exclude player?" keys keep their punctuation as written. Asset data
     * must spell them exactly like this to set the flags.
     */
    public static final BuilderCodec CODEC = BuilderCodec.builder(
                    BlockCommandInteraction.class,
                    BlockCommandInteraction::new,
                    SimpleBlockInteraction.CODEC
            )
            .documentation("Executes command when interacted with block")
            .append(
                    new KeyedCodec("Command", Codec.STRING),
                    (blockCommandInteraction, value) -> blockCommandInteraction.command = value,
                    blockCommandInteraction -> blockCommandInteraction.command)
            .add()
            .append(
                    new KeyedCodec("From player?", Codec.BOOLEAN),
                    (blockCommandInteraction, value) -> blockCommandInteraction.fromPlayer = value,
                    blockCommandInteraction -> blockCommandInteraction.fromPlayer)
            .add()
            .append(
                    new KeyedCodec("Exclude player?", Codec.BOOLEAN),
                    (blockCommandInteraction, value) -> blockCommandInteraction.excludePlayer = value,
                    blockCommandInteraction -> blockCommandInteraction.excludePlayer
            ).documentation("Command that will be executed when interacted")
            .add()
            .build();

    /**
     * Stays null when the "Command" key is absent, which the executor turns into "say Hello".
     */
    protected String command;
    /**
     * When true and the interactor is a player, the command runs as that player instead of the
     * console.
     */
    protected boolean fromPlayer = false;
    protected boolean excludePlayer = false;

    @Nonnull
    @Override
    public WaitForDataFrom getWaitForDataFrom() {
        // Declares the server as the source of this interaction's data.
        return WaitForDataFrom.Server;
    }

    @Override
    protected void interactWithBlock(@NonNullDecl World world, @NonNullDecl CommandBuffer<EntityStore> commandBuffer, @NonNullDecl InteractionType interactionType, @NonNullDecl InteractionContext interactionContext, @NullableDecl ItemStack itemStack, @NonNullDecl Vector3i targetBlock, @NonNullDecl CooldownHandler cooldownHandler) {

        // targetBlock matters only for @p without a player interactor, because the executor overrides
        // it with the player's position.
        CommandExecutor.executeCommand(command, fromPlayer, excludePlayer, world, interactionContext, targetBlock);

    }

    /**
     * Intentionally does nothing; no simulated effect is produced, so the command runs only
     * through interactWithBlock.
     */
    @Override
    protected void simulateInteractWithBlock(@NonNullDecl InteractionType interactionType, @NonNullDecl InteractionContext interactionContext, @NullableDecl ItemStack itemStack, @NonNullDecl World world, @NonNullDecl Vector3i targetBlock) {

    }
}
