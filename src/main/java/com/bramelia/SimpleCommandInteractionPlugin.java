/*
 * Registers the two command-running interaction types with the server's interaction codec during
 * setup. Asset configurations can then name "BlockCommand" or "InstantCommand" and have them
 * decoded into the matching classes below.
 */
package com.bramelia;

import com.hypixel.hytale.server.core.modules.interaction.interaction.config.Interaction;
import com.hypixel.hytale.server.core.plugin.JavaPlugin;
import com.hypixel.hytale.server.core.plugin.JavaPluginInit;
import com.bramelia.interactions.BlockCommandInteraction;
import com.bramelia.interactions.InstantCommandInteraction;

import javax.annotation.Nonnull;

public class SimpleCommandInteractionPlugin extends JavaPlugin {

    public SimpleCommandInteractionPlugin(@Nonnull JavaPluginInit init) {
        super(init);
    }

    @Override
    protected void setup() {
        // The type name string is the key that asset data uses to pick this class and its codec.
        Interaction.CODEC.register("BlockCommand", BlockCommandInteraction.class, BlockCommandInteraction.CODEC);
        Interaction.CODEC.register("InstantCommand", InstantCommandInteraction.class, InstantCommandInteraction.CODEC);
    }
}
