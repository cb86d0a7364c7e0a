// Stand-in for the Hytale server: an interaction that runs once and sends the client a packet.
package com.hypixel.hytale.server.core.modules.interaction.interaction.config;

import com.hypixel.hytale.codec.builder.BuilderCodec;
import com.hypixel.hytale.protocol.InteractionType;
import com.hypixel.hytale.server.core.entity.InteractionContext;
import com.hypixel.hytale.server.core.modules.interaction.interaction.CooldownHandler;

public abstract class SimpleInstantInteraction extends Interaction {

    public static final BuilderCodec<SimpleInstantInteraction> CODEC = BuilderCodec.builder(SimpleInstantInteraction.class, null, null).build();

    protected abstract void firstRun(InteractionType type, InteractionContext context, CooldownHandler cooldownHandler);

    protected abstract com.hypixel.hytale.protocol.Interaction generatePacket();

    protected void configurePacket(com.hypixel.hytale.protocol.Interaction packet) {
    }

    @Override
    public com.hypixel.hytale.protocol.Interaction run(InteractionType type, InteractionContext context) {
        firstRun(type, context, new CooldownHandler());
        com.hypixel.hytale.protocol.Interaction packet = generatePacket();
        configurePacket(packet);
        return packet;
    }
}
