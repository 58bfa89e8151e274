// Stand-in for Minecraft's render pipelines: only their names, since nothing is rasterised.
package net.minecraft;

public final class class_10799 {
    public static final String field_56883 = "gui_textured";

    private class_10799() {
    }
}
