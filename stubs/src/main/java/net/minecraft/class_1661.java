// Stand-in for the player's inventory: slots 0-8 are the hotbar, 9-35 the main inventory.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    /**
     * 36 slots; Minecraft adds armor and offhand slots after these.
     */
    private final class_1799[] slots = new class_1799[36];

    public class_1661() {
        Arrays.fill(slots, class_1799.EMPTY);
    }

    public class_1799 method_5438(int slot) {
        return slots[slot];
    }

    public void method_5447(int slot, class_1799 stack) {
        slots[slot] = stack;
    }
}
