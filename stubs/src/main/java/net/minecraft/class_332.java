// Stand-in for Minecraft's draw context: prints one line per draw call instead of rasterising it;
// a texture, sprite or font whose file is not on the class path is marked "missing".
package net.minecraft;

import java.io.PrintStream;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class class_332 {
    private final int width;
    private final int height;
    private final PrintStream out;
    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);

    public class_332(int width, int height, PrintStream out) {
        this.width = width;
        this.height = height;
        this.out = out;
    }

    public int method_51421() {
        return width;
    }

    public int method_51443() {
        return height;
    }

    public Matrix3x2fStack method_51448() {
        return matrices;
    }

    public void method_25290(String pipeline, class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        method_25302(pipeline, texture, x, y, u, v, width, height, width, height, textureWidth, textureHeight);
    }

    /**
     * The pipeline, region size and texture size are not used, while Minecraft scales the chosen
     * region of the texture into the width and height on screen.
     */
    public void method_25302(String pipeline, class_2960 texture, int x, int y, float u, float v, int width, int height, int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
        out.println("texture " + texture + " at " + at(x, y) + " size " + size(width, height) + " uv " + number(u) + "," + number(v)
                + missing("assets/" + texture.getNamespace() + "/" + texture.getPath()));
    }

    public void method_52707(String pipeline, class_2960 sprite, int x, int y, int width, int height, int color) {
        out.println("sprite " + sprite + " at " + at(x, y) + " size " + size(width, height) + " color " + color(color)
                + missing("assets/" + sprite.getNamespace() + "/textures/gui/sprites/" + sprite.getPath() + ".png"));
    }

    /**
     * Corners are printed as given, while Minecraft puts them in order first, so swapped corners
     * fill the same area.
     */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        out.println("fill " + at(x1, y1) + " to " + at(x2, y2) + " color " + color(color));
    }

    public void method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        method_51439(textRenderer, class_2561.method_43470(text), x, y, color, shadow);
    }

    public void method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
        class_2960 font = text.getStyle().getFont();
        float scale = matrices.m00();
        out.println("text \"" + text.getString() + "\" at " + at(x, y) + " color " + color(color) + (shadow ? " shadow" : "")
                + (scale != 1.0F ? " scale " + number(scale) : "")
                + (font == null ? "" : " font " + font + missing("assets/" + font.getNamespace() + "/font/" + font.getPath() + ".json")));
    }

    public void method_25303(class_327 textRenderer, String text, int x, int y, int color) {
        method_51433(textRenderer, text, x, y, color, true);
    }

    public void method_51427(class_1799 stack, int x, int y) {
        if (!stack.method_7960()) {
            out.println("item " + stack.method_7909() + " at " + at(x, y));
        }
    }

    private String at(float x, float y) {
        Vector2f position = matrices.transformPosition(x, y, new Vector2f());
        return number(position.x) + "," + number(position.y);
    }

    private String size(int width, int height) {
        return number(width * matrices.m00()) + "x" + number(height * matrices.m11());
    }

    private static String number(float value) {
        return value == (int) value ? Integer.toString((int) value) : Float.toString(value);
    }

    private static String color(int argb) {
        return String.format("#%08X", argb);
    }

    private static String missing(String resource) {
        return class_332.class.getClassLoader().getResource(resource) == null ? " missing" : "";
    }
}
