/*
 * Tests the HUD entrypoint in two ways: a full game run through Launch, whose printed frames are
 * split and checked, and single frames drawn directly in this JVM. startClient runs once for the
 * class; it points FabricLoader at one shared temp dir and initialises the entrypoint. frame then
 * rewrites hud_module.json5, reloads it through AutoConfig, puts a player on a new class_310 and
 * runs every registered HUD layer on a 427x240 class_332 that prints each draw call into a buffer.
 * Because gameDir is static, every test shares one config directory, and each frame call
 * overwrites the file before loading it.
 */
package net.belvezo.deesse_ui_port.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import me.shedaniel.autoconfig.AutoConfig;
import net.belvezo.deesse_ui_port.DeesseUIPackConfig;
import net.belvezo.deesse_ui_port.Launch;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_746;
import net.minecraft.class_9779;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HudRenderingEntrypointTest {
    @TempDir
    static Path gameDir;

    @BeforeAll
    static void startClient() {
        // Set before the entrypoint runs, because frame later writes the HUD config under this
        // same directory and reloads it through the holder that init must register;
        // getConfigHolder throws for a class that was never registered.
        FabricLoader.getInstance().setGameDir(gameDir);
        new HudRenderingEntrypoint().onInitializeClient();
    }

    /** One in-game frame with these HUD settings and this player. */
    private static String frame(String hudModule, class_746 player) throws IOException {
        // The whole file is replaced on each call, so "{}" leaves every HUD setting at its
        // default, which is the bottom-right corner.
        Files.writeString(gameDir.resolve("config/deesse-ui/hud_module.json5"), hudModule);
        // Re-reads the file just written, so the new settings apply without registering again.
        AutoConfig.getConfigHolder(DeesseUIPackConfig.class).load();
        // A new class_310 is built for each frame and its field_1724 is set to the given player,
        // which may be null.
        new class_310(gameDir.toFile(), false).field_1724 = player;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // 427x240 is the screen size that the expected positions come from: the bottom-right cell
        // starts at 427-20=407 and the bottom row at 240-20=220.
        class_332 context = new class_332(427, 240, new PrintStream(out, true));
        // Layers run in registration order, and the assertions match runs of consecutive printed
        // lines, so the order in which layers draw matters.
        HudElementRegistry.layers().forEach(layer -> layer.getValue().render(context, new class_9779()));
        return out.toString();
    }

    /**
     * Slots 0 to filledSlots-1 each get one apple, then slot 9 becomes 5 wheat and slot 35 becomes
     * 64 stone, replacing any apple there. So player(0) fills 2 slots and player(36) fills all 36.
     */
    private static class_746 player(int filledSlots) {
        class_746 player = new class_746();
        for (int slot = 0; slot < filledSlots; slot++) {
            player.method_31548().method_5447(slot, new class_1799(new class_1792("minecraft:apple"), 1));
        }
        player.method_31548().method_5447(9, new class_1799(new class_1792("minecraft:wheat"), 5));
        player.method_31548().method_5447(35, new class_1799(new class_1792("minecraft:stone"), 64));
        return player;
    }

    @Test
    void hudIsDrawnInGameAfterJoiningAndFollowsTheInventory() throws Exception {
        String out = Launch.run(gameDir.resolve("launch"), List.of(), "escape", "render", "join", "render",
                "give 9 minecraft:wheat 5", "give 35 minecraft:stone 64", "give 0 minecraft:clock 1", "render");
        // The before_chat header is printed once per render, so three renders split into four
        // pieces; piece i holds render i from its header onward, and piece 1 comes from before
        // joining.
        String[] frames = out.split("hud deesse-ui:before_chat\n");

        assertEquals(4, frames.length, out);
        assertFalse(frames[1].contains("inventory_slot"), "an overlay without a player");
        assertTrue(frames[2].contains("item minecraft:compass at 0,220\nitem minecraft:clock at 20,220\n"), frames[2]);
        // The counter text comes before the chat layer and the inventory overlay after it; right
        // after joining, no slot is filled yet.
        assertTrue(frames[2].contains("text \"0/36\" at 20,205 color #FFFFFFFF shadow\nhud minecraft:chat\nhud deesse-ui:inventory_hud\n"));
        // Splitting gives one more piece than there are matches, so this counts 27 overlay cells.
        assertEquals(27, frames[2].split("inventory_slot.png").length - 1);
        assertTrue(frames[3].contains("text \"3/36\""), frames[3]);
        assertTrue(frames[3].contains("item minecraft:stone at 407,220\ntext \"64\" at 415,230 color #FFFFFFFF shadow scale 0.75\n"));
        // Wheat in slot 9 is the first cell of the grid and stone in slot 35 the last. The 136 and
        // 34 pixel gaps are 8 and 2 steps of 17, which makes nine columns and three rows.
        assertTrue(frames[3].contains("item minecraft:wheat at 271,186\ntext \"5\" at 283,196 color #FFFFFFFF shadow scale 0.75\n"));
        assertFalse(out.contains("missing"), out);
    }

    @Test
    void slotsMapToCellsFromEachAnchorAndOnlyCountsAboveOneAreDrawn() throws IOException {
        String bottomRight = frame("{}", player(1));
        assertTrue(bottomRight.contains("item minecraft:stone at 407,220\n"));
        assertTrue(bottomRight.contains("item minecraft:wheat at 271,186\n"));
        // Player(1) puts its only apple in slot 0, which the overlay leaves out.
        assertFalse(bottomRight.contains("item minecraft:apple"), "a hotbar slot in the overlay");

        String topRight = frame("{inventoryHudPosition: \"TOP_RIGHT\"}", player(1));
        assertTrue(topRight.contains("item minecraft:stone at 407,36\ntext \"64\" at 415,46 "));
        // Top-right keeps the x values of bottom-right and starts the grid at y 2 instead of 186.
        assertTrue(topRight.contains("item minecraft:wheat at 271,2\ntext \"5\" at 283,12 "));

        String topLeft = frame("{inventoryHudPosition: \"TOP_LEFT\"}", player(11));
        assertTrue(topLeft.contains("item minecraft:stone at 140,36\ntext \"64\" at 148,46 "));
        // The count's offset from its item depends on its width: "64" sits 8 to the right of its
        // item and "5" sits 12.
        assertTrue(topLeft.contains("item minecraft:wheat at 4,2\ntext \"5\" at 16,12 "));
        // Player(11) puts an apple in slot 10, the cell at 4+17=21. Its line is followed directly
        // by a texture line, so no count text is drawn for a stack of 1.
        assertTrue(topLeft.contains("item minecraft:apple at 21,2\ntexture"), "a count drawn for a stack of 1");
    }

    @Test
    void counterTurnsRedAndWidensAtThirtySix() throws IOException {
        String few = frame("{}", player(0));
        assertTrue(few.contains("text \"2/36\" at 20,205 color #FFFFFFFF"));
        // Player(0) still fills 2 slots (wheat and stone), so the counter reads 2/36.
        assertTrue(few.contains("bg.png at 40,210 size 8x8 uv 152,24\n"));

        String full = frame("{}", player(36));
        assertTrue(full.contains("text \"36/36\" at 20,205 color #FFFF5555"));
        assertTrue(full.contains("bg.png at 40,210 size 8x8 uv 8,24\n"));
        // At 36/36 the text turns to #FFFF5555 and the uv 152,24 piece moves from x 40 to 48, with
        // a uv 8,24 piece placed at 40.
        assertTrue(full.contains("bg.png at 48,210 size 8x8 uv 152,24\n"));
    }

    @Test
    void recoveryCompassComesFirstAndWidensThePanel() throws IOException {
        String out = frame("{recoveryCompass: true}", player(0));

        assertTrue(out.contains("item minecraft:recovery_compass at 0,220\nitem minecraft:compass at 20,220\nitem minecraft:clock at 40,220\n"), out);
        assertTrue(out.contains("bg.png at 52,232 size 8x8 uv 152,24\n"));
        // The extra icon moves the compass and clock 20 to the right, and the uv 152,24 background
        // piece moves 20 too, from 32 to 52.
        assertFalse(out.contains("bg.png at 32,232 size 8x8 uv 152,24\n"));
    }

    @Test
    void partsSwitchedOffAreNotDrawnAndNoPlayerDrawsNoOverlay() throws IOException {
        // With all three parts off, the frame prints nothing at all, even for a full inventory.
        assertEquals("", frame("{inventoryHud: false, clockCompass: false, emptyInventorySlotCounter: false}", player(36)));

        String noPlayer = frame("{}", null);
        // With no player, the counter is still drawn and reads 0/36, but no overlay is drawn.
        assertTrue(noPlayer.contains("text \"0/36\""));
        assertFalse(noPlayer.contains("inventory_slot"));
    }
}
