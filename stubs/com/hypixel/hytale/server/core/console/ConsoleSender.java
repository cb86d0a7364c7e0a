// Stand-in for the Hytale server: the console as a command sender.
package com.hypixel.hytale.server.core.console;

public class ConsoleSender {

    public static final ConsoleSender INSTANCE = new ConsoleSender();
}
