// Stand-in for Minecraft's text-and-icon button.
package net.minecraft;

/**
 * There is no icon here, so it is drawn as a plain labelled button.
 */
public class class_8662 extends class_4185 {
    public class_8662(int x, int y, int width, int height, class_2561 message, class_4241 onPress) {
        super(x, y, width, height, message, onPress, field_40754);
    }
}
