// Stand-in for the Hytale server: prints each command with its sender instead of running it.
package com.hypixel.hytale.server.core.command.system;

import com.hypixel.hytale.server.core.console.ConsoleSender;
import com.hypixel.hytale.server.core.universe.PlayerRef;

public class CommandManager {

    private static final CommandManager INSTANCE = new CommandManager();

    public static CommandManager get() {
        return INSTANCE;
    }

    public void handleCommand(Object sender, String command) {
        System.out.println((sender == ConsoleSender.INSTANCE ? "Console" : ((PlayerRef) sender).getUsername()) + ": " + command);
    }
}
