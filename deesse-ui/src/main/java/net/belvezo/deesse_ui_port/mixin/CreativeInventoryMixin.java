/*
 * Mixin on class_481 that declares no members, so it changes nothing.
 */
package net.belvezo.deesse_ui_port.mixin;

import net.minecraft.class_481;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_481.class)
public class CreativeInventoryMixin {
}
