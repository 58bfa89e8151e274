/*
 * Tests the settings two ways. A launched game clicks through the config screen and saves, and a
 * second launch in the same dir must follow what was saved. In this JVM, registering reads and
 * writes one json5 file per part. A non-static @TempDir gives each test a fresh directory.
 */
package net.belvezo.deesse_ui_port.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.ConfigHolder;
import me.shedaniel.autoconfig.serializer.JanksonConfigSerializer;
import me.shedaniel.autoconfig.serializer.PartitioningSerializer;
import net.belvezo.deesse_ui_port.DeesseUIPackConfig;
import net.belvezo.deesse_ui_port.Launch;
import net.fabricmc.loader.api.FabricLoader;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigTest {
    @TempDir
    Path gameDir;

    private Path part(String name) {
        return gameDir.resolve("config/deesse-ui/" + name + ".json5");
    }

    @Test
    void configScreenChangesAndSavesTheSettingsTheHudFollows() throws Exception {
        // Each click names a button by its current label, which changes after the click: Bottom
        // Right becomes Top Left, then Top Right, following the enum order checked in
        // enumsShowTranslatedLabels.
        String out = Launch.run(gameDir, List.of(), "config", "screen", "click Inventory HUD Position: Bottom Right",
                "click Inventory HUD Position: Top Left", "click Clock and Compass: true", "screen", "click Save", "screen");

        assertTrue(out.contains("""
                screen ConfigScreen "Deesse UI"
                  class_4185 "Resolution: Default" at 113,30 size 200x20
                  class_4185 "Inventory HUD: true" at 113,54 size 200x20 tooltip "Shows the 27 main inventory slots on the HUD"
                  class_4185 "Inventory HUD Position: Bottom Right" at 113,78 size 200x20 tooltip "The corner the inventory HUD is drawn in"
                """), out);
        assertTrue(out.contains("\"Inventory HUD Position: Top Right\""), out);
        assertTrue(out.contains("\"Clock and Compass: false\""), out);
        // Only the text from the last "screen " listing onward is checked, so it must be the title
        // screen that Save returned to.
        assertTrue(out.substring(out.lastIndexOf("screen ")).startsWith("screen class_442"), "Save did not go back to the title screen");
        assertTrue(Files.readString(part("hud_module")).contains("\"inventoryHudPosition\": \"TOP_RIGHT\""));

        // The second launch reuses the same gameDir, so it can only pick up the settings from the
        // file the first launch saved.
        String again = Launch.run(gameDir, List.of(), "join", "render");
        // A cell at 407,36 is the top-right layout, the same position HudRenderingEntrypointTest
        // gives slot 35 in TOP_RIGHT.
        assertTrue(again.contains("inventory_slot.png at 407,36 "), "the saved position was not kept");
        assertFalse(again.contains("item minecraft:clock"), "the saved clockCompass was not kept");
    }

    @Test
    void eachPartHasItsOwnFileReadBackAndRewrittenWhenMissing() throws Exception {
        FabricLoader.getInstance().setGameDir(gameDir);
        // Register loads and then saves, so both part files exist with their defaults as soon as
        // it returns.
        ConfigHolder<DeesseUIPackConfig> holder = AutoConfig.register(DeesseUIPackConfig.class, PartitioningSerializer.wrap(JanksonConfigSerializer::new));
        assertTrue(Files.readString(part("main_options")).contains("\"resolution\": \"DEFAULT\""));
        assertTrue(Files.readString(part("hud_module")).contains("\"inventoryHudPosition\": \"BOTTOM_RIGHT\""));

        // The file is left with only two keys, and main_options is deleted before registering
        // again.
        Files.writeString(part("hud_module"), "{clockCompass: false, inventoryHudPosition: \"TOP_LEFT\"}");
        Files.delete(part("main_options"));
        holder = AutoConfig.register(DeesseUIPackConfig.class, PartitioningSerializer.wrap(JanksonConfigSerializer::new));

        HudModuleConfig.EnabledOptions enabled = holder.getConfig().getHudModule().getEnabled();
        assertFalse(enabled.clockCompass());
        assertEquals(HudModuleConfig.InventoryHudPosition.TOP_LEFT, enabled.inventoryHudPosition());
        // inventoryHud is not in the rewritten file, so this checks that a missing key keeps its
        // default of true.
        assertTrue(enabled.inventoryHud(), "a value not in the file lost its default");
        assertTrue(Files.exists(part("main_options")));
    }

    @Test
    void enumsShowTranslatedLabels() {
        assertEquals("Bottom Right Top Left Top Right", String.join(" ",
                List.of(HudModuleConfig.InventoryHudPosition.values()).stream().map(Object::toString).toList()));
        assertEquals("Performance Full Features Default", String.join(" ",
                List.of(MainOptionsConfig.ResolutionTypes.values()).stream().map(Object::toString).toList()));
    }

    @Test
    void anUnregisteredConfigHasNoHolder() {
        class Unregistered implements ConfigData {
        }
        // getConfigHolder throws IllegalStateException for any class never passed to register.
        assertThrows(IllegalStateException.class, () -> AutoConfig.getConfigHolder(Unregistered.class));
    }
}
