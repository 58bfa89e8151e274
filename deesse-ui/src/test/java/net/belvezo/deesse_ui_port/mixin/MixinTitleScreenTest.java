/*
 * Runs the game in its own JVM and checks the title screen listings that its typed commands print.
 * The session lists the screen at 427x240, opens the Realms button's screen and comes back with
 * escape, lists again at 500x300, clicks a label that does not exist, then clicks Quit. A second
 * run passes --disableMultiplayer to check the Realms button's tooltip.
 */
package net.belvezo.deesse_ui_port.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import net.belvezo.deesse_ui_port.Launch;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MixinTitleScreenTest {
    @TempDir
    Path gameDir;

    @Test
    void titleScreenShowsTheModsButtonsAndTheyWork() throws Exception {
        String out = Launch.run(gameDir, List.of(), "screen", "render", "click menu.online", "screen", "escape",
                "size 500 300", "screen", "click nope", "click menu.quit", "screen");

        assertTrue(out.contains("Loaded mod deesse-ui\n"));
        assertTrue(out.contains("Registered built-in resource pack deesse-ui:deesse_ui_compat \"Deesse UI Compat\" (DEFAULT_ENABLED)\n"));
        // Singleplayer, Multiplayer and the vanilla Realms and Quit are gone; Options is 30 high;
        // every button but Play moves up 25, Options and Quit 15, credits down 12; the language icon
        // moves down 10.
        assertTrue(out.contains("""
                screen class_442 "narrator.screen.title"
                  class_4185 "menu.options" at 113,177 size 98x30
                  class_8662 "options.language" at 89,202 size 20x20
                  class_4185 "title.credits" at 327,242 size 98x10
                  CustomRealmsButton "menu.online" at 113,131 size 200x20
                  CustomQuitButton "menu.quit" at 215,153 size 98x30
                  class_4185 "Play" at 113,86 size 200x20
                """), out);
        // From 427x240 to 500x300, every centred x moves by 37 (Play goes from 113 to 150) and
        // every y by 15. The credits button follows the corner instead: x is width minus 100 (327,
        // then 400) and y goes from 242 to 302.
        assertTrue(out.contains("""
                screen class_442 "narrator.screen.title"
                  class_4185 "menu.options" at 150,192 size 98x30
                  class_8662 "options.language" at 126,217 size 20x20
                  class_4185 "title.credits" at 400,302 size 98x10
                  CustomRealmsButton "menu.online" at 150,146 size 200x20
                  CustomQuitButton "menu.quit" at 252,168 size 98x30
                  class_4185 "Play" at 150,101 size 200x20
                """), out);
        assertTrue(out.contains("sprite minecraft:widget/realms_button at 113,131 size 200x20 color #FFFFFFFF\n"), out);
        // The sprites are drawn at the same bounds as the buttons they belong to.
        assertTrue(out.contains("sprite minecraft:widget/quit_button at 215,153 size 98x30 color #FFFFFFFF\n"), out);
        assertFalse(out.contains("missing"), out);
        assertTrue(out.contains("screen class_4325 \"menu.online\"\n"), out);
        // A click on a missing label prints an error, and the later commands still run.
        assertTrue(out.contains("error: no button \"nope\" on this screen\n"), out);
        assertTrue(out.endsWith("Stopping!\n"), out);
        // Exactly two title listings means the last "screen" command, after Quit, printed nothing.
        assertEquals(2, out.split("screen class_442").length - 1, "the game went on after Quit");
    }

    @Test
    void realmsButtonGivesTheReasonWhenMultiplayerIsDisabled() throws Exception {
        String out = Launch.run(gameDir, List.of("--disableMultiplayer"), "screen");

        // The flag changes only the tooltip; the Realms button keeps its place and size.
        assertTrue(out.contains("CustomRealmsButton \"menu.online\" at 113,131 size 200x20 tooltip \"title.multiplayer.disabled\"\n"), out);
    }
}
