// Stand-in for Minecraft's multiplayer warning screen: a plain screen with a title that goes back to its parent.
package net.minecraft;

public class class_4749 extends class_437 {
    public class_4749(class_437 parent) {
        super(class_2561.method_43471("multiplayerWarning.header"), parent);
    }
}
