/*
 * Tests the Play screen. saves() builds a saves folder where only two subfolders hold level.dat. A
 * launched game opens each choice from the Play screen, goes back, and redraws at a second width.
 * In this JVM, the world count is read directly, and pressServers builds a client, opens the
 * screen and presses the button labelled Servers.
 */
package net.belvezo.deesse_ui_port.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.belvezo.deesse_ui_port.Launch;
import net.minecraft.class_310;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_4749;
import net.minecraft.class_500;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CustomPlayScreenTest {
    @TempDir
    Path gameDir;

    private void saves() throws IOException {
        for (String world : List.of("a", "b", "no_level")) {
            Files.createDirectories(gameDir.resolve("saves").resolve(world));
        }
        Files.createFile(gameDir.resolve("saves/a/level.dat"));
        Files.createFile(gameDir.resolve("saves/b/level.dat"));
        // This level.dat sits directly in saves rather than in a world folder, and no_level has
        // none, so the count stays at 2.
        Files.createFile(gameDir.resolve("saves/level.dat"));
    }

    @Test
    void playScreenOpensEachChoiceAndGoesBack() throws Exception {
        saves();
        // Escape after each choice returns to the Play screen, so the next click finds its button.
        // gui.back goes to the title screen, from which Play is clicked again before and after
        // resizing.
        String out = Launch.run(gameDir, List.of(), "click Play", "screen", "render", "click Worlds (2)", "screen", "escape",
                "click Realms", "screen", "escape", "click Servers", "screen", "escape", "click gui.back", "screen",
                "click Play", "escape", "size 500 240", "click Play", "render");

        assertTrue(out.contains("""
                screen CustomPlayScreen "Play"
                  class_4185 "Worlds (2)" at 40,40 size 120x20
                  class_4185 "Realms" at 160,40 size 120x20
                  class_4185 "Servers" at 280,40 size 120x20
                  class_4185 "gui.back" at 0,0 size 20x19
                """), out);
        assertTrue(out.contains("fill 0,0 to 427,20 color #FFE6E8EB\ntext \"PLAY\" at 201,5 color #FF000000 font deesse-ui:ten\n"), out);
        // The header fill spans the full width, and the centred title moves from 201 to 238 when
        // the width grows by 73.
        assertTrue(out.contains("fill 0,0 to 500,20 color #FFE6E8EB\ntext \"PLAY\" at 238,5 color #FF000000 font deesse-ui:ten\n"), out);
        // These are the screens opened by Worlds, Realms, Servers and gui.back, listed in the
        // order they were clicked.
        assertTrue(out.contains("screen class_526 \"selectWorld.title\"\nscreen class_4325 \"menu.online\"\n"
                + "screen class_4749 \"multiplayerWarning.header\"\nscreen class_442 \"narrator.screen.title\"\n"), out);
        assertTrue(out.contains("CustomRealmsButton \"menu.online\""), "the title screen lost the mod's buttons");
        assertFalse(out.contains("error"), out);
    }

    @Test
    void worldCountTakesOnlyFoldersWithLevelDat() throws IOException {
        // A class_310 on this gameDir is built before counting. No saves folder exists yet, so the
        // count is 0.
        new class_310(gameDir.toFile(), false);
        assertEquals(0, CustomPlayScreen.getWorldCount());

        saves();
        assertEquals(2, CustomPlayScreen.getWorldCount());
    }

    @Test
    void serversOpensTheWarningUnlessItIsSkipped() throws IOException {
        assertInstanceOf(class_4749.class, pressServers());

        // This is written before the second call, whose new class_310 on the same gameDir is built
        // after the file exists.
        Files.writeString(gameDir.resolve("options.txt"), "skipMultiplayerWarning:true\n");
        assertInstanceOf(class_500.class, pressServers());
    }

    private class_437 pressServers() {
        class_310 client = new class_310(gameDir.toFile(), false);
        client.method_1507(new CustomPlayScreen(null));
        // Every child is cast to class_4185, so this relies on the screen holding only such
        // buttons; it presses each one whose label is exactly "Servers".
        for (class_364 child : client.field_1755.method_25396()) {
            if (((class_4185) child).method_25369().getString().equals("Servers")) {
                ((class_4185) child).press();
            }
        }
        // This returns the screen that is current after the press, not the one that was opened.
        return client.field_1755;
    }
}
