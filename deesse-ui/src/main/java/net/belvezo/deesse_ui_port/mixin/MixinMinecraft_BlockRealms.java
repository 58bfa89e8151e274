/*
 * Mixin on class_310 that declares no members, so it changes nothing.
 */
package net.belvezo.deesse_ui_port.mixin;

import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_310.class)
public class MixinMinecraft_BlockRealms {

}
