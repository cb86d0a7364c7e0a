/*
 * Runs a configured server command in response to an interaction. It first strips a leading slash
 * and looks up the interacting player. It then defers to the world's thread, where it rewrites the
 * selector words @p, @r, @s and @w into player or world names and dispatches the result, either
 * once or once per player when @a appears. Both interaction classes call executeCommand, and
 * nothing is kept between calls.
 */
package com.bramelia.helper;

import com.hypixel.hytale.server.core.command.system.CommandManager;
import com.hypixel.hytale.server.core.console.ConsoleSender;
import com.hypixel.hytale.server.core.entity.InteractionContext;
import com.hypixel.hytale.server.core.modules.entity.component.TransformComponent;
import com.hypixel.hytale.server.core.universe.PlayerRef;
import com.hypixel.hytale.server.core.universe.world.World;

import java.util.Arrays;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

import org.joml.Vector3d;
import org.joml.Vector3i;

public class CommandExecutor {

    /**
     * comparePos may be null, as the instant interaction passes. When the interactor is a player
     * it is replaced by that player's position, so a non-null value only matters for non-player
     * interactors.
     */
    public static void executeCommand(String command, boolean fromPlayer, boolean excludePlayer, World world, InteractionContext context, Vector3i comparePos){
        // A null or empty command splits to a single empty word, which leaves the resolved text
        // empty, so "say Hello" is sent instead.
        if(command == null) command = "";
        // replaceFirst treats "/" as a regex and removes only the first slash, so "//say hi"
        // becomes "/say hi".
        if(command.startsWith("/")) command = command.replaceFirst("/", "");

        // Null when the interacting entity is not a player, which also forces the console sender
        // below.
        PlayerRef interactionPlayer = world.getEntityStore().getStore().getComponent(context.getEntity(), PlayerRef.getComponentType());

        if(interactionPlayer != null){
            Vector3d position = world.getEntityStore().getStore().getComponent(context.getEntity(), TransformComponent.getComponentType()).getPosition();
            // The int casts truncate toward zero, so an x of -2.7 becomes -2 rather than the block
            // at -3.
            if(position != null) comparePos = new Vector3i((int) position.x, (int) position.y, (int) position.z);
        }
        // The command runs as the player only when fromPlayer is set and a player interacted;
        // otherwise it runs as the console.
        Object sender = (interactionPlayer != null && fromPlayer) ? interactionPlayer : ConsoleSender.INSTANCE;

        String finalCommand = command;
        Vector3i finalComparePos = comparePos;
        // Selector lookups and dispatch run later on the world's thread, not at the moment of the
        // call.
        world.execute(() -> {
            // Splitting on single spaces keeps empty words from repeated spaces, and they are
            // appended back unchanged, so the original spacing survives.
            String[] args = finalCommand.split(" ");

            StringBuilder resolvedCommand = new StringBuilder();

            // Replace selector placeholders (@p, @r, @s, @w) word by word
            for(int i = 0; i < args.length; i++){
                final String arg = args[i];
                // With no reference position, "@p" misses every branch and is appended literally.
                if(arg.equals("@p") && finalComparePos != null){

                    AtomicReference<PlayerRef> closestPlayer = new AtomicReference<>();
                    world.getPlayerRefs().forEach(player -> {
                        if(excludePlayer && interactionPlayer != null && player == interactionPlayer) return;

                        // The strict greater-than keeps the earlier player on equal distances.
                        if(closestPlayer.get() == null){
                            closestPlayer.set(player);
                        } else if(closestPlayer.get().getTransform().getPosition().distance(finalComparePos.x, finalComparePos.y, finalComparePos.z) >
                                player.getTransform().getPosition().distance(finalComparePos.x, finalComparePos.y, finalComparePos.z)){
                            closestPlayer.set(player);
                        }
                    });
                    // If every player was excluded, nothing is appended, but the separating space
                    // is still added.
                    if(closestPlayer.get() != null) {
                        resolvedCommand.append(closestPlayer.get().getUsername());
                    }
                } else if(arg.equals("@r")){
                    Random random = new Random();
                    // Picks uniformly among all players, including the interactor, even when
                    // excludePlayer is set.
                    PlayerRef playerRef = world.getPlayerCount() > 0 ? world.getPlayerRefs().stream().toList().get(random.nextInt(world.getPlayerCount())) : null;
                    if(playerRef != null) resolvedCommand.append(playerRef.getUsername());
                } else if(arg.equals("@s")){
                    // For a non-player interactor, "@s" resolves to nothing.
                    if(interactionPlayer != null){
                        resolvedCommand.append(interactionPlayer.getUsername());
                    }
                } else if(arg.equals("@w")){
                    String worldName = world.getName();
                    if(worldName != null) resolvedCommand.append(worldName);
                } else {
                    resolvedCommand.append(arg);
                }
                if(i != args.length - 1){
                    resolvedCommand.append(" ");
                }
            }

            // "@a" was copied through unchanged, so each player's name is substituted here. With
            // players A and B, "give @a sword" runs "give A sword" and then "give B sword".
            if(Arrays.stream(args).toList().contains("@a")){
                world.getPlayerRefs().forEach(player -> {
                    if(excludePlayer && interactionPlayer != null && player == interactionPlayer) return;
                    CommandManager.get().handleCommand(sender, resolvedCommand.isEmpty() ? "say Hello" : resolvedCommand.toString().replace("@a", player.getUsername()));
                });
            } else {
                CommandManager.get().handleCommand(sender, resolvedCommand.isEmpty() ? "say Hello" : resolvedCommand.toString());
            }
        });
    }

}
