// Stand-in for Minecraft's creative inventory screen; the mod only names it as a mixin target.
package net.minecraft;

public class class_481 extends class_437 {
    public class_481() {
        super(class_2561.method_43471("itemGroup.search"));
    }
}
