/*
 * Stores the resolution choice that AutoConfig saves under main_options, using the same
 * translated-enum pattern as the HUD config.
 */
package net.belvezo.deesse_ui_port.config;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;

@Config(name = "main_options")
public class MainOptionsConfig implements ConfigData {
    /**
     * Defaults to DEFAULT and is shown through the BUTTON enum handler.
     */
    @ConfigEntry.Gui.EnumHandler(option = ConfigEntry.Gui.EnumHandler.EnumDisplayOption.BUTTON)
    public ResolutionTypes resolution = ResolutionTypes.DEFAULT;

    /**
     * Never assigned here, so it holds null; its only role shown is carrying this PrefixText
     * annotation.
     */
    @ConfigEntry.Gui.PrefixText
    public Object blank;

    public enum ResolutionTypes implements TranslatableHud {
        PERFORMANCE("text.autoconfig.deesse-ui.option.resolution.performance"),
        FULL_FEATURES("text.autoconfig.deesse-ui.option.resolution.full_features"),
        DEFAULT("text.autoconfig.deesse-ui.option.resolution.default");
        private final String translationKey;

        ResolutionTypes(String translationKey) {
            this.translationKey = translationKey;
        }

        @Override
        public String getTranslationKey() {
            return translationKey;
        }

        /**
         * Returns the translated text for the constant instead of its name.
         */
        @Override
        public String toString() {
            return getTranslated();
        }
    }
}
