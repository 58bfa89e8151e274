/*
 * Rebuilds the class_442 title screen by hooking its method_25426. removeVanillaButtons strips
 * four labelled buttons from the renderables, children and narratables lists, which it reads
 * through ScreenAccessor. addCustomButtons then adds replacement realms, quit and play buttons,
 * plus a Flashback button when that mod is loaded, to the same three lists. shiftButtonsDown
 * finally moves buttons according to their labels. Buttons are matched by their displayed text
 * against translated strings, so the label a button carries decides which rules touch it. A
 * ModifyConstant handler also swaps one literal inside method_25426.
 */
package net.belvezo.deesse_ui_port.mixin;

import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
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
import net.minecraft.class_437;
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
    @Unique
    private class_310 minecraft = class_310.method_1551();

    @Inject(method = "method_25426()V", at = @At("TAIL"))
    private void removeVanillaButtons(CallbackInfo ci) {
        // Each of the three lists is filtered with the same label test, so a matching button is
        // dropped from every list that holds it, not just from one.
        List<class_4068> renderables = ((ScreenAccessor) this).getRenderables();
        renderables.removeIf(element -> {
            if (element instanceof class_4185 button) {
                Object onPressValue = ((ButtonAccessor) button).onPress();
                // onPress() is typed class_4185.class_4241, so this instanceof check only rules
                // out a null handler.
                if (onPressValue instanceof class_4185.class_4241) {
                    // A button is removed only when its label equals the text
                    // class_1074.method_4662 gives for menu.online, menu.quit, menu.singleplayer
                    // or menu.multiplayer; every other element, including anything that is not a
                    // button, is kept.
                    if (button.method_25369().getString().equals(class_1074.method_4662("menu.online")) || button.method_25369().getString().equals(class_1074.method_4662("menu.quit")) || button.method_25369().getString().equals(class_1074.method_4662("menu.singleplayer")) || button.method_25369().getString().equals(class_1074.method_4662("menu.multiplayer"))) {
                        return true; // Remove the button
                    }
                }
            }
            return false; // Keep the button
        });
        List<Object> children = ((ScreenAccessor) this).getChildren();
        children.removeIf(element -> {
            if (element instanceof class_4185 button) {
                Object onPressValue = ((ButtonAccessor) button).onPress();
                if (onPressValue instanceof class_4185.class_4241) {
                    if (button.method_25369().getString().equals(class_1074.method_4662("menu.online")) || button.method_25369().getString().equals(class_1074.method_4662("menu.quit")) || button.method_25369().getString().equals(class_1074.method_4662("menu.singleplayer")) || button.method_25369().getString().equals(class_1074.method_4662("menu.multiplayer"))) {
                        return true; // Remove the button
                    }
                }
            }
            return false; // Keep the button
        });

        List<Object> narratables = ((ScreenAccessor) this).getNarratables();
        narratables.removeIf(element -> {
            if (element instanceof class_4185 button) {
                Object onPressValue = ((ButtonAccessor) button).onPress();
                if (onPressValue instanceof class_4185.class_4241) {
                    if (button.method_25369().getString().equals(class_1074.method_4662("menu.online")) || button.method_25369().getString().equals(class_1074.method_4662("menu.quit")) || button.method_25369().getString().equals(class_1074.method_4662("menu.singleplayer")) || button.method_25369().getString().equals(class_1074.method_4662("menu.multiplayer"))) {
                        return true; // Remove the button
                    }
                }
            }
            return false; // Keep the button
        });
    }
    /**
     * ordinal = 1 selects the second literal int 20 in method_25426, counting from zero, and only
     * that one becomes 30; if the target's constants change order, a different 20 would be
     * altered.
     */
    @ModifyConstant(method = "method_25426()V", constant = @Constant(intValue = 20, ordinal = 1))
    private int modifyOptionsHeight(int value) {
        return 30; // Set the new height for the "Options" button
    }
    /**
     * Also at TAIL, after removeVanillaButtons; the new buttons use the same labels and would be
     * removed if they were added earlier.
     */
    @Inject(method = "method_25426()V", at = @At("TAIL"))
    private void addCustomButtons(CallbackInfo ci) {
        // A null reason is taken to mean multiplayer is allowed: the realms button then gets
        // field_22763 = true and no tooltip; otherwise the reason becomes its tooltip and
        // field_22763 is false.
        class_2561 disabledReason = ((TitleScreenAccessor) this).callGetMultiplayerDisabledReason();
        boolean multiplayerAvailable = disabledReason == null;
        class_7919 tooltip = disabledReason != null ? class_7919.method_47407(disabledReason) : null;


            // Example: height 240 gives 108, and 156 once the Realms button is placed.
            int buttonY = ((ScreenAccessor) this).height() / 4 + 48;

            // Placed at x = width/2 - 100 and 200 wide; buttonY += 48 both sets its y and moves
            // buttonY, so the quit, play and Flashback offsets below count from the new value (156
            // at height 240).
            CustomRealmsButton realmsButton = CustomRealmsButton.customRealmsBuilder(class_2561.method_43471("menu.online"), (pressedButton) -> {
                this.minecraft.method_1507(new class_4325(this.minecraft.field_1755));
            }).bounds(((ScreenAccessor) this).width() / 2 - 100, (buttonY += 48), 200, 20).tooltip(tooltip).build();
            realmsButton.field_22763 = multiplayerAvailable;

            // Sits right of centre at width/2 + 2, 98 wide and 30 tall, at buttonY + 12, which is
            // 168 at height 240.
            CustomQuitButton quitButton = CustomQuitButton.customQuitBuilder(class_2561.method_43471("menu.quit"), (pressedButton) -> {
                this.minecraft.method_1592();
            }).bounds(((ScreenAccessor) this).width()/2 + 2,buttonY+12, 98, 30).build();

        ScreenAccessor accessor = (ScreenAccessor) this;

        // Create the "Play Game" button
        class_4185 playButton = class_4185.method_46430(class_2561.method_43471("menu.play"), (pressedButton) -> {
            // Pressing play opens CustomPlayScreen with class_310.method_1551().field_1755 passed
            // in; the builder chain places the button 70 above the updated buttonY (y = 86 at
            // height 240), 200 wide and centred like the realms button.
            this.minecraft.method_1507(new CustomPlayScreen(class_310.method_1551().field_1755));
        }).method_46434(((ScreenAccessor) this).width() / 2 - 100, buttonY - 70, 200, 20).method_46431();

        // Add the custom realms button to the screen
        accessor.getRenderables().add(realmsButton);
        // Each new button goes into renderables, children and narratables, the same three lists
        // removeVanillaButtons cleaned.
        accessor.getChildren().add(realmsButton);
        accessor.getNarratables().add(realmsButton);

        accessor.getRenderables().add(quitButton);
        accessor.getChildren().add(quitButton);
        accessor.getNarratables().add(quitButton);

        accessor.getRenderables().add(playButton);
        accessor.getChildren().add(playButton);
        accessor.getNarratables().add(playButton);

        // Flashback classes are looked up by name only when the mod id flashback is loaded; any
        // failure, such as a missing class or a changed constructor, is printed and the button is
        // skipped while the other buttons stay.
        if (FabricLoader.getInstance().isModLoaded("flashback")) {
            try {
                // Use reflection to access FlashbackButton from Flashback mod
                Class<?> flashbackButtonClass = Class.forName("com.moulberry.flashback.screen.FlashbackButton");
                // The ints passed are (width/2 + 104, buttonY - 10, 20, 20), where width is
                // field_22789 of minecraft.field_1755; the realms button ends at width/2 + 100, so
                // the first value lies 4 past it, and the second is 146 at height 240.
                Object button = flashbackButtonClass.getConstructor(int.class, int.class, int.class, int.class, class_2561.class, class_4185.class_4241.class)
                        .newInstance(
                                (int)(minecraft.field_1755.field_22789 / 2.0f) + 104,
                                buttonY - 10,
                                20,
                                20,
                                class_2561.method_43470("Flashback Menu"),
                                (class_4185.class_4241) action -> {
                                    try {
                                        // On press, SelectReplayScreen is built with
                                        // minecraft.field_1755 as its class_437 argument and
                                        // passed to method_1507; if any step throws, the exception
                                        // is printed and method_1507 is not called.
                                        Class<?> screenClass = Class.forName("com.moulberry.flashback.screen.select_replay.SelectReplayScreen");
                                        Object replayScreen = screenClass.getConstructor(class_437.class)
                                                .newInstance(minecraft.field_1755); // Use actual screen instance
                                        minecraft.method_1507((class_437) replayScreen);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                        );

                // Cast so it fits the three lists; a ClassCastException here is caught by the
                // outer catch like any other failure.
                accessor.getRenderables().add((class_4185) button);
                accessor.getChildren().add((class_4185) button);
                accessor.getNarratables().add((class_4185) button);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Inject(method = "method_25426()V", at = @At("RETURN"))
    private void shiftButtonsDown(CallbackInfo ci) {
        // Worked example for a button at y = 100: an options or quit label gives 100 + 10 - 25 =
        // 85; a play label stays at 100; a credits label gives 100 - 25 + 37 = 112, since 10 *
        // 3.75F = 37.5 is truncated by the cast; any other plain button ends at 75.
        int offset = 10;

        // Get all children (buttons, widgets, etc.) of the screen
        for (class_364 child : ((class_442) (Object) this).method_25396()) {
            // The checks below are separate ifs, not else-ifs, so one button can receive several
            // shifts in turn.
            if (child instanceof class_4185 button && !(child instanceof class_8662)) { // Check if it's a plain button
                String text = button.method_25369().getString();

                if (text.equals(class_1074.method_4662("menu.options")) || text.equals(class_1074.method_4662("menu.quit"))) {
                    button.method_46419(button.method_46427() + offset);
                }
                // Every label except play falls in here, including options, quit and credits,
                // which is why their net shifts are -15, -15 and +12.
                if (!text.equals(class_1074.method_4662("menu.play"))) { // Play button remains in place
                    button.method_46419(button.method_46427() - 25);
                }
                if (text.equals(class_1074.method_4662("title.credits"))) {
                    button.method_46419(button.method_46427() + (int) (offset * 3.75F));


                }
            } else if (child instanceof class_8662 widget) {
                // Shift these widgets down
                // Widgets that are not plain buttons get only the +10 shift.
                widget.method_46419(widget.method_46427() + offset);
            }
        }
    }

}
