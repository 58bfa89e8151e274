// Stand-in for Minecraft's set of a button's sprites.
package net.minecraft;

public record class_8666(class_2960 enabled, class_2960 disabled, class_2960 enabledFocused) {
    /**
     * Minecraft also has a sprite for a disabled, focused button; this stub does not.
     */
    public class_2960 method_52729(boolean enabled, boolean focused) {
        return !enabled ? disabled : focused ? enabledFocused : this.enabled;
    }
}
