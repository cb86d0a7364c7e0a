/*
 * Checks the plugin's BlockCommand and InstantCommand interactions end to end. Each test decodes a
 * JSON config through Interaction.CODEC, runs it for one entity of a small world, and compares the
 * commands it dispatched, read back from standard output as "Sender: command" lines. loadPlugin
 * must run first, because decoding throws for any Type that the plugin's setup has not registered.
 */
package com.bramelia.interactions;

import com.google.gson.Gson;
import com.hypixel.hytale.component.CommandBuffer;
import com.hypixel.hytale.protocol.InteractionType;
import com.hypixel.hytale.protocol.RunRootInteraction;
import com.hypixel.hytale.protocol.WaitForDataFrom;
import com.hypixel.hytale.server.core.entity.InteractionContext;
import com.hypixel.hytale.server.core.modules.interaction.interaction.config.Interaction;
import com.hypixel.hytale.server.core.plugin.PluginHost;
import com.hypixel.hytale.server.core.universe.world.World;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.Map;

import org.joml.Vector3d;
import org.joml.Vector3i;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class CommandInteractionTest {

    /**
     * JUnit makes a new instance per test by default, so each test gets a fresh world in which
     * Alice, Bob, Carol and npc are entities 0 to 3.
     */
    private final World world = new World("Orbis");
    private final int alice = world.addPlayer("Alice", new Vector3d(0, 64, 0));
    private final int bob = world.addPlayer("Bob", new Vector3d(5, 64, 0));
    private final int carol = world.addPlayer("Carol", new Vector3d(50, 64, 0));
    /**
     * Has no components, so it has no PlayerRef and no position; it serves as the interactor that
     * is not a player.
     */
    private final int npc = world.getEntityStore().getStore().addEntity();
    private Object packet;

    @BeforeAll
    static void loadPlugin() throws Exception {
        PluginHost.load();
    }

    private Interaction decode(String config) {
        return Interaction.CODEC.decode(new Gson().fromJson(config, Map.class));
    }

    // Gives the commands that reached the stand-in's command manager while the task ran
    private List<String> printed(Runnable task) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try{
            task.run();
        } finally {
            // Restored in finally so that a task that throws does not leave System.out captured
            // for later tests.
            System.setOut(out);
        }
        return printed.toString().lines().toList();
    }

    private List<String> fire(String config, int entity, Vector3i block) {
        return printed(() -> packet = decode(config).run(InteractionType.Use, new InteractionContext(entity, new CommandBuffer<>(world.getEntityStore()), block)));
    }

    private List<String> block(String command, int entity) {
        // Aims at (48, 64, 0), which is 2 blocks from Carol, 43 from Bob and 48 from Alice, and
        // excludes the interactor; the selector tests depend on both.
        return fire("{Type:BlockCommand,Command:'" + command + "','Exclude player?':true}", entity, new Vector3i(48, 64, 0));
    }

    @Test
    void setupRegistersBothTypesAndConfigsDecode() {
        BlockCommandInteraction block = (BlockCommandInteraction) decode("{Type:BlockCommand,Command:'say hi','From player?':true,'Exclude player?':true}");
        assertEquals("say hi", block.command);
        assertTrue(block.fromPlayer && block.excludePlayer);
        InstantCommandInteraction instant = (InstantCommandInteraction) decode("{Type:InstantCommand}");
        assertNull(instant.command);
        assertFalse(instant.fromPlayer || instant.excludePlayer);
    }

    @Test
    void blockInteractionRunsItsCommandAndOnlyWhenNotSimulated() {
        // Expects the leading slash to be dropped before dispatch.
        assertEquals(List.of("Console: say hi"), block("/say hi", alice));
        BlockCommandInteraction interaction = (BlockCommandInteraction) decode("{Type:BlockCommand,Command:'say hi'}");
        assertEquals(WaitForDataFrom.Server, interaction.getWaitForDataFrom());
        // Simulating must dispatch nothing, even with a null context and item.
        assertEquals(List.of(), printed(() -> interaction.simulateInteractWithBlock(InteractionType.Use, null, null, world, new Vector3i())));
    }

    @Test
    void instantInteractionTakesTheWorldFromTheCommandBufferAndSendsRunRoot() {
        assertEquals(List.of("Console: say Orbis"), fire("{Type:InstantCommand,Command:'say @w'}", alice, null));
        assertInstanceOf(RunRootInteraction.class, packet);
    }

    @Test
    void dispatchRunsAsThePlayerOnlyWhenAskedAndTheInteractorIsOne() {
        String fromPlayer = "{Type:InstantCommand,Command:'//say hi','From player?':true}";
        // Only one slash is dropped, so "//say hi" arrives as "/say hi"; the npc has no PlayerRef,
        // so the same config runs from the console.
        assertEquals(List.of("Alice: /say hi"), fire(fromPlayer, alice, null));
        assertEquals(List.of("Console: /say hi"), fire(fromPlayer, npc, null));
        // A missing command and an empty one both expect the default "say Hello".
        assertEquals(List.of("Console: say Hello"), fire("{Type:InstantCommand}", alice, null));
        assertEquals(List.of("Console: say Hello"), fire("{Type:InstantCommand,Command:''}", alice, null));
    }

    @Test
    void selectorsResolveAroundTheInteractor() {
        assertEquals(List.of("Console: tp Alice Orbis"), block("tp @s @w", alice));
        // Alice is excluded, so @p gives Bob at distance 5; the next line does not exclude and
        // gets Alice herself at 0.
        assertEquals(List.of("Console: tp Bob"), block("tp @p", alice));
        assertEquals(List.of("Console: tp Alice"), fire("{Type:InstantCommand,Command:'tp @p'}", alice, null));
        // The npc has no position, so @p counts from the target block and finds Carol at 2; with
        // no block either, @p is left as written.
        assertEquals(List.of("Console: tp Carol"), block("tp @p", npc));
        assertEquals(List.of("Console: tp @p"), fire("{Type:InstantCommand,Command:'tp @p'}", npc, null));
        // @a gives one command per player, in the order they were added, without the excluded
        // interactor.
        assertEquals(List.of("Console: heal Bob", "Console: heal Carol"), block("heal @a", alice));
        assertEquals(List.of("Console: heal Alice", "Console: heal Bob", "Console: heal Carol"), block("heal @a", npc));
        assertTrue(List.of("Console: tp Alice", "Console: tp Bob", "Console: tp Carol").contains(block("tp @r", npc).get(0)));
        // With no players, @r resolves to an empty name, which leaves "tp " with its trailing
        // space.
        World empty = new World("Empty");
        assertEquals(List.of("Console: tp "), printed(() -> decode("{Type:InstantCommand,Command:'tp @r'}").run(InteractionType.Use,
                new InteractionContext(empty.getEntityStore().getStore().addEntity(), new CommandBuffer<>(empty.getEntityStore()), null))));
    }
}
