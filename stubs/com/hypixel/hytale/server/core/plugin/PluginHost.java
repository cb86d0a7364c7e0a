// Stand-in for the Hytale server's start: loads the plugin, decodes one interaction config and fires it.
package com.hypixel.hytale.server.core.plugin;

import com.google.gson.Gson;
import com.hypixel.hytale.component.CommandBuffer;
import com.hypixel.hytale.protocol.InteractionType;
import com.hypixel.hytale.server.core.entity.InteractionContext;
import com.hypixel.hytale.server.core.modules.interaction.interaction.config.Interaction;
import com.hypixel.hytale.server.core.universe.world.World;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.joml.RoundingMode;
import org.joml.Vector3d;
import org.joml.Vector3i;

public class PluginHost {

    // Reads manifest.json from the plugin's classes, creates its Main and sets it up
    public static JavaPlugin load() throws Exception {
        try(Reader reader = new InputStreamReader(PluginHost.class.getResourceAsStream("/manifest.json"), StandardCharsets.UTF_8)){
            Map<?, ?> manifest = new Gson().fromJson(reader, Map.class);
            JavaPlugin plugin = (JavaPlugin) Class.forName((String) manifest.get("Main")).getConstructor(JavaPluginInit.class).newInstance(new JavaPluginInit());
            plugin.setup();
            return plugin;
        }
    }

    // Arguments: config.json worldName name=x,y,z...; the first player fires the interaction at its own block
    public static void main(String[] args) throws Exception {
        load();
        Interaction interaction = Interaction.CODEC.decode(new Gson().fromJson(Files.readString(Path.of(args[0])), Map.class));
        World world = new World(args[1]);
        InteractionContext context = null;
        for(int i = 2; i < args.length; i++){
            String[] player = args[i].split("[=,]");
            Vector3d position = new Vector3d(Double.parseDouble(player[1]), Double.parseDouble(player[2]), Double.parseDouble(player[3]));
            int entity = world.addPlayer(player[0], position);
            if(context == null) context = new InteractionContext(entity, new CommandBuffer<>(world.getEntityStore()), new Vector3i(position, RoundingMode.FLOOR));
        }
        interaction.run(InteractionType.Use, context);
    }
}
