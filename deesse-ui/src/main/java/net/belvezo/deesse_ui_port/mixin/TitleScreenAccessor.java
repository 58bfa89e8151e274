/*
 * Exposes class_442's method_44692 as an invoker; addCustomButtons treats a null result as
 * multiplayer being available.
 */
package net.belvezo.deesse_ui_port.mixin;

import net.minecraft.class_2561;
import net.minecraft.class_442;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_442.class)
public interface TitleScreenAccessor {
    @Invoker("method_44692")
    class_2561 callGetMultiplayerDisabledReason();
}
