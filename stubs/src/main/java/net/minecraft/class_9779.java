// Stand-in for Minecraft's frame tick counter, handed to HUD elements.
package net.minecraft;

public class class_9779 {
}
