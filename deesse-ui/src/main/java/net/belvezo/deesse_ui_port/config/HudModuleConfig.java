/*
 * Holds HUD toggles that AutoConfig stores under the name hud_module, each shown with a tooltip,
 * plus a choice of inventory HUD corner shown through the BUTTON enum handler. getEnabled hands
 * out an EnabledOptions snapshot whose fields are copied from this instance at the moment the
 * snapshot is built.
 */
package net.belvezo.deesse_ui_port.config;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;

@Config(name = "hud_module")
public class HudModuleConfig implements ConfigData {
    /**
     * Each constant carries the translation key for its own label.
     */
    public enum InventoryHudPosition implements TranslatableHud {
        BOTTOM_RIGHT("text.autoconfig.deesse-ui.option.inventoryHudPos.bottom_right"),
        TOP_LEFT("text.autoconfig.deesse-ui.option.inventoryHudPos.top_left"),
        TOP_RIGHT("text.autoconfig.deesse-ui.option.inventoryHudPos.top_right");

        private final String translationKey;

        InventoryHudPosition(String translationKey) {
            this.translationKey = translationKey;
        }

        @Override
        public String getTranslationKey() {
            return translationKey;
        }

        /**
         * Returns the translated label, so wherever a constant is turned into text it reads as the
         * localized name rather than BOTTOM_RIGHT and the like.
         */
        @Override
        public String toString() {
            return getTranslated();
        }
    }

    @ConfigEntry.Gui.Tooltip
    boolean inventoryHud = true;

    @ConfigEntry.Gui.Tooltip
    @ConfigEntry.Gui.EnumHandler(option = ConfigEntry.Gui.EnumHandler.EnumDisplayOption.BUTTON)
    InventoryHudPosition inventoryHudPosition = InventoryHudPosition.BOTTOM_RIGHT;

    @ConfigEntry.Gui.Tooltip
    boolean emptyInventorySlotCounter = true;

    @ConfigEntry.Gui.Tooltip
    boolean clockCompass = true;

    @ConfigEntry.Gui.Tooltip
    boolean recoveryCompass = false;

    /**
     * A fresh snapshot is built on every call, so later changes to this config do not reach an
     * EnabledOptions already returned; callers must call again to see edits.
     */
    public EnabledOptions getEnabled() {
        return new EnabledOptions();
    }

    /**
     * An inner class, so it needs an enclosing HudModuleConfig; its public fields can be changed
     * without touching the config they were copied from.
     */
    public class EnabledOptions {
        public boolean inventoryHud = HudModuleConfig.this.inventoryHud;
        public InventoryHudPosition inventoryHudPosition = HudModuleConfig.this.inventoryHudPosition;
        public boolean emptyInventorySlotCounter = HudModuleConfig.this.emptyInventorySlotCounter;
        public boolean clockCompass = HudModuleConfig.this.clockCompass;
        public boolean recoveryCompass = HudModuleConfig.this.recoveryCompass;

        public boolean inventoryHud() {
            return inventoryHud;
        }

        public InventoryHudPosition inventoryHudPosition() {
            return inventoryHudPosition;
        }

        public boolean emptyInventorySlotCounter() {
            return emptyInventorySlotCounter;
        }

        public boolean clockCompass() {
            return clockCompass;
        }

        public boolean recoveryCompass() {
            return recoveryCompass;
        }
    }
}
