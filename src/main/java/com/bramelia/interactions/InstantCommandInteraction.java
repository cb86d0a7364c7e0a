/*
 * Instant interaction, such as one triggered from an item, that runs a configured command on its
 * first run. It decodes the same three keys and flags as the block variant and forwards them to
 * CommandExecutor. It supplies no reference position, so @p can only resolve when the interactor
 * is a player. Packet generation produces a RunRootInteraction, and packet configuration adds
 * nothing beyond the base class.
 */
package com.bramelia.interactions;

import com.hypixel.hytale.codec.Codec;
import com.hypixel.hytale.codec.KeyedCodec;
import com.hypixel.hytale.codec.builder.BuilderCodec;
import com.hypixel.hytale.protocol.Interaction;
import com.hypixel.hytale.protocol.InteractionType;
import com.hypixel.hytale.protocol.RunRootInteraction;
import com.hypixel.hytale.server.core.entity.InteractionContext;
import com.hypixel.hytale.server.core.modules.interaction.interaction.CooldownHandler;
import com.hypixel.hytale.server.core.modules.interaction.interaction.config.SimpleInstantInteraction;
import com.bramelia.helper.CommandExecutor;

import javax.annotation.Nonnull;

import org.checkerframework.checker.nullness.compatqual.NonNullDecl;

public class InstantCommandInteraction extends SimpleInstantInteraction {

    public static final BuilderCodec CODEC = BuilderCodec.builder(
                    InstantCommandInteraction.class,
                    InstantCommandInteraction::new,
                    SimpleInstantInteraction.CODEC)
            .documentation("Executes command when interacted from item")
            .append(
                    new KeyedCodec("Command", Codec.STRING),
                    (instantCommandInteraction, value) -> instantCommandInteraction.command = value,
                    instantCommandInteraction -> instantCommandInteraction.command)
            .add()
            .append(
                    new KeyedCodec("From player?", Codec.BOOLEAN),
                    (instantCommandInteraction, value) -> instantCommandInteraction.fromPlayer = value,
                    instantCommandInteraction -> instantCommandInteraction.fromPlayer)
            .add()
            .append(
                    new KeyedCodec("Exclude player?", Codec.BOOLEAN),
                    (instantCommandInteraction, value) -> instantCommandInteraction.excludePlayer = value,
                    instantCommandInteraction -> instantCommandInteraction.excludePlayer
            ).documentation("Command that will be executed when interacted")
            .add()
            .build();

    /**
     * Null when the "Command" key is absent, which the executor turns into "say Hello".
     */
    protected String command;
    /**
     * When true and the interactor is a player, the command runs as that player rather than the
     * console.
     */
    protected boolean fromPlayer = false;
    protected boolean excludePlayer = false;

    @Override
    protected void firstRun(@NonNullDecl InteractionType interactionType, @NonNullDecl InteractionContext interactionContext, @NonNullDecl CooldownHandler cooldownHandler) {

        // The world comes from the command buffer's external data because this hook receives no
        // world parameter. The null position means "@p" is left literal when the interactor is not
        // a player.
        CommandExecutor.executeCommand(command, fromPlayer, excludePlayer, interactionContext.getCommandBuffer().getExternalData().getWorld(), interactionContext, null);

    }

    @Nonnull
    @Override
    protected Interaction generatePacket() {
        // A fresh RunRootInteraction is created for each packet and then filled in by
        // configurePacket.
        return new RunRootInteraction();
    }

    @Override
    protected void configurePacket(Interaction packet) {
        // Adds no fields of its own; only the base class fills the packet.
        super.configurePacket(packet);
    }
}
