// Stand-in for Minecraft's button: bounds, label, press action, tooltip; drawn as its label.
package net.minecraft;

public class class_4185 implements class_364, class_4068 {
    public static final class_7841 field_40754 = new class_7841() {
    };

    protected final class_4241 field_22767;
    public boolean field_22763 = true;
    protected float field_22765 = 1.0F;
    private int x;
    private int y;
    private final int width;
    private final int height;
    private final class_2561 message;
    private class_7919 tooltip;
    private boolean hovered;

    /**
     * The narration supplier is ignored here, while Minecraft's button keeps it for narration.
     */
    public class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress, class_7841 narrationSupplier) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
        this.field_22767 = onPress;
    }

    public static Builder method_46430(class_2561 message, class_4241 onPress) {
        return new Builder(message, onPress);
    }

    public class_2561 method_25369() {
        return message;
    }

    public int method_46426() {
        return x;
    }

    public int method_46427() {
        return y;
    }

    public void method_46419(int y) {
        this.y = y;
    }

    public int method_25368() {
        return width;
    }

    public int method_25364() {
        return height;
    }

    public boolean method_25367() {
        return hovered;
    }

    public void method_47400(class_7919 tooltip) {
        this.tooltip = tooltip;
    }

    public class_7919 getTooltip() {
        return tooltip;
    }

    /** Presses the button, as a click on it does; an inactive button ignores it. */
    public void press() {
        if (field_22763) {
            field_22767.onPress(this);
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Unlike Minecraft, there is no visibility check here, and the tooltip is never drawn.
        hovered = mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
        method_48579(context, mouseX, mouseY, delta);
    }

    public void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        // Only the label is drawn, while Minecraft's button first draws its background sprite.
        method_48589(context, class_310.method_1551().field_1772, class_9848.method_71346(field_22765, field_22763 ? 0xFFFFFFFF : 0xFFA0A0A0));
    }

    /** Draws the label centred in the button. */
    public void method_48589(class_332 context, class_327 textRenderer, int color) {
        // Unlike Minecraft, this stub does not clip or scroll text that is wider than the button.
        context.method_51439(textRenderer, message, x + (width - textRenderer.method_27525(message)) / 2, y + (height - 8) / 2, color, true);
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public interface class_7841 {
    }

    public static class Builder {
        private final class_2561 message;
        private final class_4241 onPress;
        private int x;
        private int y;
        private int width = 150;
        private int height = 20;

        Builder(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public Builder method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(x, y, width, height, message, onPress, field_40754);
        }
    }
}
