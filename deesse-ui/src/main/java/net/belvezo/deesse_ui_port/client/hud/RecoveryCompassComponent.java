package net.belvezo.deesse_ui_port.client.hud;

import net.minecraft.class_1799;
import net.minecraft.class_1802;

/**
 * The recovery compass icon of the bottom-left HUD panel.
 */
public class RecoveryCompassComponent extends ItemComponent {
    public RecoveryCompassComponent(int x, int y) {
        // Render sets only its Y, so the x given here stays.
        super(new class_1799(class_1802.field_38747), x, y);
    }
}
