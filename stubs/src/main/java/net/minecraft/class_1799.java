// Stand-in for a Minecraft item stack: an item and a count.
package net.minecraft;

public class class_1799 {
    public static final class_1799 EMPTY = new class_1799(null, 0);

    private final class_1792 item;
    private final int count;

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    /**
     * Null for EMPTY; Minecraft gives air for any empty stack.
     */
    public class_1792 method_7909() {
        return item;
    }
}
