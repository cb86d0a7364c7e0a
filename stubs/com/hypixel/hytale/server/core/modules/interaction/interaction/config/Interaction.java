// Stand-in for the Hytale server: an interaction from a config, decoded by the codec registered under its "Type".
package com.hypixel.hytale.server.core.modules.interaction.interaction.config;

import com.hypixel.hytale.codec.Codec;
import com.hypixel.hytale.protocol.InteractionType;
import com.hypixel.hytale.server.core.entity.InteractionContext;

import java.util.HashMap;
import java.util.Map;

public abstract class Interaction {

    public static final TypeCodec CODEC = new TypeCodec();

    // Runs the interaction for the context's entity and gives its client packet, if any
    public abstract com.hypixel.hytale.protocol.Interaction run(InteractionType type, InteractionContext context);

    public static class TypeCodec implements Codec<Interaction> {

        private final Map<String, Codec<? extends Interaction>> codecs = new HashMap<>();

        public void register(String type, Class<? extends Interaction> interactionClass, Codec<? extends Interaction> codec) {
            codecs.put(type, codec);
        }

        @Override
        public Interaction decode(Object value) {
            Object type = ((Map<?, ?>) value).get("Type");
            if(!codecs.containsKey(type)) throw new IllegalArgumentException("Unknown interaction type: " + type);
            return codecs.get(type).decode(value);
        }
    }
}
