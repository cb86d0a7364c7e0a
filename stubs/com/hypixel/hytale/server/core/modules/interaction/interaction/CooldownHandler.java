// Stand-in for the Hytale server: interaction cooldowns, passed through.
package com.hypixel.hytale.server.core.modules.interaction.interaction;

public class CooldownHandler {
}
