// Stand-in for Minecraft's item list: the items the mod names.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8861 = new class_1792("minecraft:wheat");
    public static final class_1792 field_8557 = new class_1792("minecraft:clock");
    public static final class_1792 field_8251 = new class_1792("minecraft:compass");
    public static final class_1792 field_38747 = new class_1792("minecraft:recovery_compass");

    private class_1802() {
    }
}
