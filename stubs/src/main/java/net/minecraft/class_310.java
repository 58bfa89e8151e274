// Stand-in for the Minecraft client: the game folder, options, player, window size and the screen
// shown now.
package net.minecraft;

import java.io.File;

public class class_310 {
    private static class_310 instance;

    public final File field_1697;
    public final class_315 field_1690;
    public final class_327 field_1772 = new class_327();
    public final boolean multiplayerDisabled;
    public class_437 field_1755;
    public class_746 field_1724;
    public int scaledWidth = 427;
    public int scaledHeight = 240;
    private boolean running = true;

    public class_310(File gameDir, boolean multiplayerDisabled) {
        this.field_1697 = gameDir;
        this.field_1690 = new class_315(gameDir);
        this.multiplayerDisabled = multiplayerDisabled;
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    /** Shows a screen (null for none): it is the shown screen before it is sized and inited. */
    public void method_1507(class_437 screen) {
        // Null stays null here; Minecraft shows the title screen when no world is loaded.
        field_1755 = screen;
        if (screen != null) {
            screen.init(this, scaledWidth, scaledHeight);
        }
    }

    public void method_1592() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }
}
