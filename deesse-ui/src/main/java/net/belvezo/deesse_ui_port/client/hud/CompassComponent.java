package net.belvezo.deesse_ui_port.client.hud;

import net.minecraft.class_1799;
import net.minecraft.class_1802;

/**
 * The compass icon of the bottom-left HUD panel.
 */
public class CompassComponent extends ItemComponent {
    public CompassComponent(int x, int y) {
        // After construction, render only changes this icon's position.
        super(new class_1799(class_1802.field_8251), x, y);
    }
}
