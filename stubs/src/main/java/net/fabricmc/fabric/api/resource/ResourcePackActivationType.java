// Stand-in for Fabric API's built-in resource pack activation types.
package net.fabricmc.fabric.api.resource;

public enum ResourcePackActivationType {
    /**
     * Fabric API also has NORMAL and ALWAYS_ENABLED.
     */
    DEFAULT_ENABLED
}
