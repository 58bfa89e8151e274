/*
 * Supplies a button that draws its background from the realms-button sprites and its label in
 * white or grey, together with a chained builder for it. customRealmsBuilder returns a
 * CustomRealmsBuilder holding the message and press action. Its setters overwrite stored fields
 * and return the same builder. build constructs the button from those fields and attaches the
 * tooltip. Unset values default to position 0,0, size 150 by 20 and the narration field_40754.
 */
package net.belvezo.deesse_ui_port.util;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_7919;
import net.minecraft.class_8666;
import net.minecraft.class_9848;

import org.jetbrains.annotations.Nullable;

public class CustomRealmsButton extends class_4185 {

	/**
	 * Sprite ids for normal, disabled and highlighted states; the render passes field_22763 and
	 * method_25367 to method_52729 to choose among them.
	 */
	private static final class_8666 SPRITES = new class_8666(
			class_2960.method_60656("widget/realms_button"),
			class_2960.method_60656("widget/button_disabled"),
			class_2960.method_60656("widget/realms_button_highlighted"));


	public CustomRealmsButton(int x, int y, int width, int height, class_2561 message, class_4185.class_4241 onPress, class_4185.class_7841 narrationSupplier) {
		super(x, y, width, height, message, onPress, narrationSupplier);
	}

	public static CustomRealmsBuilder customRealmsBuilder(class_2561 message, class_4185.class_4241 onPress) {
		return new CustomRealmsBuilder(message, onPress);
	}

	@Override
	public void method_48579(class_332 context, int mouseX, int mouseY, float deltaTicks) {
		class_310 minecraftClient = class_310.method_1551();
		// Draws the selected sprite across the whole button area, tinted by field_22765 through
		// method_61317.
		context.method_52707(class_10799.field_56883, SPRITES.method_52729(this.field_22763, this.method_25367()), this.method_46426(), this.method_46427(), this.method_25368(), this.method_25364(), class_9848.method_61317(this.field_22765));
		// White when field_22763 is true, 0xFFA0A0A0 when false; method_71346 then folds
		// field_22765 into that colour before the label is drawn.
		int textColor = class_9848.method_71346(this.field_22765, this.field_22763 ? 0xFFFFFFFF : 0xFFA0A0A0);
		this.method_48589(context, minecraftClient.field_1772, textColor);
	}

	@Environment(value = EnvType.CLIENT)
	public static class CustomRealmsBuilder {

		private final class_2561 message;
		private final class_4185.class_4241 onPress;

		/**
		 * Null by default and passed unchanged to method_47400 by build, so a button built without
		 * calling tooltip gets null there.
		 */
		@Nullable
		private class_7919 tooltip;

		private int x;
		private int y;
		private int width = 150;
		private int height = 20;
		private class_4185.class_7841 createNarration = field_40754;

		public CustomRealmsBuilder(class_2561 message, class_4185.class_4241 onPress) {
			this.message = message;
			this.onPress = onPress;
		}

		public CustomRealmsBuilder pos(int x, int y) {
			this.x = x;
			this.y = y;
			return this;
		}

		/**
		 * Sets the width alone; the height stays at 20 unless size or bounds changed it.
		 */
		public CustomRealmsBuilder width(int width) {
			this.width = width;
			return this;
		}

		public CustomRealmsBuilder size(int width, int height) {
			this.width = width;
			this.height = height;
			return this;
		}

		/**
		 * Runs pos and then size, so it sets all four values in one call; later single setters
		 * still win.
		 */
		public CustomRealmsBuilder bounds(int x, int y, int width, int height) {
			return this.pos(x, y).size(width, height);
		}

		public CustomRealmsBuilder tooltip(@Nullable class_7919 tooltip) {
			this.tooltip = tooltip;
			return this;
		}

		public CustomRealmsBuilder createNarration(class_4185.class_7841 createNarration) {
			this.createNarration = createNarration;
			return this;
		}

		/**
		 * A fresh button is made on every call from the builder's current fields; the builder
		 * itself is not reset.
		 */
		public CustomRealmsButton build() {
			CustomRealmsButton customRealmsButton = new CustomRealmsButton(this.x, this.y, this.width, this.height, this.message, this.onPress, this.createNarration);
			customRealmsButton.method_47400(this.tooltip);
			return customRealmsButton;
		}
	}
}
