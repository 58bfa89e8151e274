/*
 * Reworks the screen named in @Mixin during its init method (method_25426). After init finishes,
 * buttons whose labels match the online, quit, singleplayer and multiplayer translations are
 * removed from the screen's renderable, child and narratable lists, and custom realms, quit and
 * play buttons are added to all three lists. A constant override changes one value used inside
 * init, and a last pass at RETURN moves child buttons up or down by label. Matching compares
 * translated display strings, so it follows the active language.
 */
package net.belvezo.deesse_ui_port.mixin;

import java.util.List;

import net.belvezo.deesse_ui_port.util.CustomPlayScreen;
import net.belvezo.deesse_ui_port.util.CustomQuitButton;
import net.belvezo.deesse_ui_port.util.CustomRealmsButton;
import net.minecraft.class_1074;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_364;
import net.minecraft.class_4068;
import net.minecraft.class_4185;
import net.minecraft.class_4325;
import net.minecraft.class_442;
import net.minecraft.class_7919;
import net.minecraft.class_8662;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_442.class)
public class MixinTitleScreen {
    /**
     * Set once per screen instance from the static method_1551 and read later by the realms and
     * quit press actions.
     */
    @Unique
    private class_310 minecraft = class_310.method_1551();

    @Inject(method = "method_25426()V", at = @At("TAIL"))
    private void removeVanillaButtons(CallbackInfo ci) {
        // Удаляем стандартные кнопки из renderables
        List<class_4068> renderables = ((ScreenAccessor) this).getRenderables();
        // A button is removed when its press handler is non-null and its label equals one of four
        // translated keys; the instanceof test passes for any non-null handler, so the label
        // decides. A label with other text or formatting does not match.
        renderables.removeIf(widget -> {
            if (widget instanceof class_4185 btn) {
                class_4185.class_4241 onPress = ((ButtonAccessor) btn).onPress();
                if (onPress instanceof class_4185.class_4241) {
                    return btn.method_25369().getString().equals(class_1074.method_4662("menu.online")) ||
                            btn.method_25369().getString().equals(class_1074.method_4662("menu.quit")) ||
                            btn.method_25369().getString().equals(class_1074.method_4662("menu.singleplayer")) ||
                            btn.method_25369().getString().equals(class_1074.method_4662("menu.multiplayer"));
                }
            }
            // Entries that are not class_4185 buttons always stay.
            return false;
        });

        // Удаляем из children
        List<Object> children = ((ScreenAccessor) this).getChildren();
        // Same test as the renderables pass, so a removed button is not left behind in any of the
        // three lists.
        children.removeIf(widget -> {
            if (widget instanceof class_4185 btn) {
                class_4185.class_4241 onPress = ((ButtonAccessor) btn).onPress();
                if (onPress instanceof class_4185.class_4241) {
                    return btn.method_25369().getString().equals(class_1074.method_4662("menu.online")) ||
                            btn.method_25369().getString().equals(class_1074.method_4662("menu.quit")) ||
                            btn.method_25369().getString().equals(class_1074.method_4662("menu.singleplayer")) ||
                            btn.method_25369().getString().equals(class_1074.method_4662("menu.multiplayer"));
                }
            }
            return false;
        });

        // Удаляем из narratables
        List<Object> narratables = ((ScreenAccessor) this).getNarratables();
        narratables.removeIf(widget -> {
            if (widget instanceof class_4185 btn) {
                class_4185.class_4241 onPress = ((ButtonAccessor) btn).onPress();
                if (onPress instanceof class_4185.class_4241) {
                    return btn.method_25369().getString().equals(class_1074.method_4662("menu.online")) ||
                            btn.method_25369().getString().equals(class_1074.method_4662("menu.quit")) ||
                            btn.method_25369().getString().equals(class_1074.method_4662("menu.singleplayer")) ||
                            btn.method_25369().getString().equals(class_1074.method_4662("menu.multiplayer"));
                }
            }
            return false;
        });
    }

    /**
     * ordinal = 1 picks the second literal 20 in init, counting from zero, so other 20s keep their
     * value. If init's constants change order, a different value gets replaced.
     */
    @ModifyConstant(method = "method_25426()V", constant = @Constant(intValue = 20, ordinal = 1))
    private int modifyOptionsHeight(int original) {
        return 30; // Увеличиваем высоту с 20 до 30
    }

    /**
     * This also injects at TAIL of init; the buttons it adds are built after the removal pass, so
     * removeVanillaButtons does not strip them.
     */
    @Inject(method = "method_25426()V", at = @At("TAIL"))
    private void addCustomButtons(CallbackInfo ci) {
        // A null reason means multiplayer is allowed. Otherwise the reason becomes the realms
        // tooltip, and the realms flag set below is false.
        class_2561 disabledReason = ((TitleScreenAccessor) this).callGetMultiplayerDisabledReason();
        boolean multiplayerAvailable = disabledReason == null;
        class_7919 tooltip = disabledReason != null ? class_7919.method_47407(disabledReason) : null;

        // Example with height 240: 240/4+48 = 108, and adding 24 gives 132. The realms bounds call
        // adds 24 again, which puts it at y 156 and leaves buttonY at 156. Quit then sits at 168
        // and play at 86.
        int buttonY = ((ScreenAccessor) this).height() / 4 + 48;
        buttonY += 24;

        // Новая кнопка custom_realms
        CustomRealmsButton realmsButton = CustomRealmsButton.customRealmsBuilder(
                class_2561.method_43471("menu.online"),
                button -> minecraft.method_1507(new class_4325(minecraft.field_1755))
        )
                .bounds(((ScreenAccessor) this).width() / 2 - 100, buttonY += 24, 200, 20)
                .tooltip(tooltip)
                .build();
        realmsButton.field_22763 = multiplayerAvailable;

        // Новая кнопка custom_quit
        CustomQuitButton quitButton = CustomQuitButton.customQuitBuilder(
                class_2561.method_43471("menu.quit"),
                button -> minecraft.method_1592()
        )
                .bounds(((ScreenAccessor) this).width() / 2 + 2, buttonY + 12, 98, 30)
                .build();

        ScreenAccessor screenAccessor = (ScreenAccessor) this;

        // Новая кнопка "Играть"
        class_4185 playButton = class_4185.method_46430(
                        class_2561.method_43471("menu.play"),
                        button -> minecraft.method_1507(new CustomPlayScreen(class_310.method_1551().field_1755))
                )
                .method_46434(
                        ((ScreenAccessor) this).width() / 2 - 100,
                        buttonY - 70, // Размещаем над существующими кнопками
                        200,
                        20
                )
                .method_46431();


        // Each new button goes into the same three lists the removal pass filters.
        screenAccessor.getRenderables().add(realmsButton);
        screenAccessor.getChildren().add(realmsButton);
        screenAccessor.getNarratables().add(realmsButton);

        screenAccessor.getRenderables().add(quitButton);
        screenAccessor.getChildren().add(quitButton);
        screenAccessor.getNarratables().add(quitButton);

        screenAccessor.getRenderables().add(playButton);
        screenAccessor.getChildren().add(playButton);
        screenAccessor.getNarratables().add(playButton);
    }

    @Inject(method = "method_25426()V", at = @At("RETURN"))
    private void shiftButtonsDown(CallbackInfo ci) {
        // Net moves for class_4185 buttons: options and quit end at +10-25 = -15. Credits end at
        // -25+37 = +12, because 10*3.75 is 37.5 and the int cast truncates it. Play stays put, and
        // every other label moves -25.
        int offset = 10;
        for (class_364 child : ((class_442) (Object) this).method_25396()) {
            // class_8662 widgets are kept out of this branch, so they skip the -25 step and only
            // get +10 in the else branch.
            if (child instanceof class_4185 button && !(child instanceof class_8662)) {
                String text = button.method_25369().getString();
                if (text.equals(class_1074.method_4662("menu.options")) || text.equals(class_1074.method_4662("menu.quit"))) {
                    button.method_46419(button.method_46427() + offset);
                }
                // This also runs for options, quit and credits, so their own adjustments stack on
                // top of this shift.
                if (!text.equals(class_1074.method_4662("menu.play"))) {
                    button.method_46419(button.method_46427() - 25);
                }
                if (text.equals(class_1074.method_4662("title.credits"))) {
                    button.method_46419(button.method_46427() + (int)(offset * 3.75f));
                }
            } else if (child instanceof class_8662 widget) {
                widget.method_46419(widget.method_46427() + offset);
            }
        }
    }

}
