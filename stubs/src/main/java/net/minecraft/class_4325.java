// Stand-in for Minecraft's Realms main screen: a plain screen with a title that goes back to its parent.
package net.minecraft;

public class class_4325 extends class_437 {
    public class_4325(class_437 parent) {
        super(class_2561.method_43471("menu.online"), parent);
    }
}
