// Stand-in for Minecraft's ARGB colour helper.
package net.minecraft;

public final class class_9848 {
    private class_9848() {
    }

    public static int method_61317(float alpha) {
        return method_71346(alpha, 0xFFFFFFFF);
    }

    public static int method_71346(float alpha, int argb) {
        return Math.round(alpha * 255.0F) << 24 | argb & 0xFFFFFF;
    }
}
