// Stand-in for Minecraft's screen element interface.
package net.minecraft;

public interface class_364 {
}
