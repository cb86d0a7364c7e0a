// Stand-in for the Hytale server: the base of a plugin, set up by the host after loading.
package com.hypixel.hytale.server.core.plugin;

public abstract class JavaPlugin {

    public JavaPlugin(JavaPluginInit init) {
    }

    protected abstract void setup();
}
