// Stand-in for Minecraft's creative inventory screen; the mod only names it as a mixin target.
package net.minecraft;

public class class_481 {
}
