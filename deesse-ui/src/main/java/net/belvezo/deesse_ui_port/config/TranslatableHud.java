/*
 * Lets enums supply a translation key; getTranslated resolves it with class_1074.method_4662.
 */
package net.belvezo.deesse_ui_port.config;

import net.minecraft.class_1074;

public interface TranslatableHud {
    String getTranslationKey();

    default String getTranslated() {
        return class_1074.method_4662(getTranslationKey());
    }
}
