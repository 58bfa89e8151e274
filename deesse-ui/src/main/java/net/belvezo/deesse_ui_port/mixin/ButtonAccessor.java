/*
 * Exposes class_4185's field_22767 as onPress(), which the title-screen mixin reads while
 * filtering buttons.
 */
package net.belvezo.deesse_ui_port.mixin;

import net.minecraft.class_4185;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_4185.class)
public interface ButtonAccessor {
    @Accessor("field_22767")
    class_4185.class_4241 onPress();
}
