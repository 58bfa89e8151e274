// Stand-in for Minecraft's text: a literal or a translation key, with a style.
package net.minecraft;

import java.util.function.UnaryOperator;

public final class class_2561 {
    private final String literal;
    private final String key;
    private final class_2583 style;

    private class_2561(String literal, String key, class_2583 style) {
        this.literal = literal;
        this.key = key;
        this.style = style;
    }

    public static class_2561 method_43470(String literal) {
        return new class_2561(literal, null, class_2583.field_24360);
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(null, key, class_2583.field_24360);
    }

    public String getString() {
        return key == null ? literal : class_1074.method_4662(key);
    }

    public class_2561 method_27694(UnaryOperator<class_2583> styleUpdater) {
        // A new text; Minecraft's version changes this text and returns it.
        return new class_2561(literal, key, styleUpdater.apply(style));
    }

    public class_2583 getStyle() {
        return style;
    }
}
