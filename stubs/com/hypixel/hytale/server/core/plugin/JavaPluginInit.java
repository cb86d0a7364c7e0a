// Stand-in for the Hytale server: what the host hands a plugin it creates.
package com.hypixel.hytale.server.core.plugin;

public class JavaPluginInit {
}
