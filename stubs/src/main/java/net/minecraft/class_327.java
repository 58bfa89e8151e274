// Stand-in for Minecraft's text renderer: every character is 6 pixels wide (nothing is rasterised).
package net.minecraft;

public class class_327 {
    public static final int CHAR_WIDTH = 6;

    /**
     * Fixed width; Minecraft measures each glyph.
     */
    public int method_27525(class_2561 text) {
        return text.getString().length() * CHAR_WIDTH;
    }
}
