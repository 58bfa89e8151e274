/*
 * Generates accessors on class_437 for three list fields and two int fields; MixinTitleScreen
 * reads them by casting itself to this interface.
 */
package net.belvezo.deesse_ui_port.mixin;

import java.util.List;

import net.minecraft.class_4068;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_437.class)
public interface ScreenAccessor {
    @Accessor("field_33816")
    List<class_4068> getRenderables();

    @Accessor("field_22786")
    List<Object> getChildren();

    @Accessor("field_33815")
    List<Object> getNarratables();

    @Accessor("field_22789")
    int width();

    @Accessor("field_22790")
    int height();
}
