package net.belvezo.deesse_ui_port.client.hud;

import net.minecraft.class_1799;
import net.minecraft.class_332;
import net.minecraft.class_9779;

/**
 * One item drawn on the HUD at its position; the slot overlay reuses one instance for every cell.
 */
public class ItemComponent {
    private class_1799 item;
    private int x;
    private int y;

    public ItemComponent(class_1799 item, int x, int y) {
        this.item = item;
        this.x = x;
        this.y = y;
    }

    /**
     * Stores the given stack itself, so the shared instance draws whichever stack was set last.
     */
    public void setItem(class_1799 item) {
        this.item = item;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Draws the stored stack at the current position. Nothing is cached between calls.
     */
    public void render(class_332 context) {
        context.method_51427(item, x, y);
    }

    /**
     * The tick counter is ignored, so both overloads draw the same.
     */
    public void render(class_332 context, class_9779 tickCounter) {
        render(context);
    }
}
