// Stand-in for Minecraft's screen: a title, its size, its widgets and the screen to go back to.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
    public final class_2561 title;
    public int field_22789;
    public int field_22790;
    public class_310 field_22787;
    private final class_437 parent;
    private final List<class_4068> field_33816 = new ArrayList<>();
    private final List<class_364> field_22786 = new ArrayList<>();
    private final List<class_364> field_33815 = new ArrayList<>();

    public class_437(class_2561 title) {
        this(title, null);
    }

    /** A screen that goes back to parent when it is closed. */
    public class_437(class_2561 title, class_437 parent) {
        this.title = title;
        this.parent = parent;
    }

    /** Sizes the screen and builds its widgets anew. */
    public final void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22789 = width;
        field_22790 = height;
        field_33816.clear();
        field_22786.clear();
        field_33815.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    public <T extends class_364 & class_4068> T method_37063(T widget) {
        field_33816.add(widget);
        field_22786.add(widget);
        field_33815.add(widget);
        return widget;
    }

    public List<? extends class_364> method_25396() {
        return field_22786;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_4068 drawable : field_33816) {
            drawable.method_25394(context, mouseX, mouseY, delta);
        }
    }

    /**
     * Goes back to the parent, unlike Minecraft, where a plain screen closes to no screen.
     */
    public void method_25419() {
        field_22787.method_1507(parent);
    }
}
