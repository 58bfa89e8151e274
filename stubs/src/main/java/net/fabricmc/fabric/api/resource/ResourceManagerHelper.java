// Stand-in for Fabric API's resource manager helper: a mod's built-in resource pack is registered
// (and printed) when the mod holds resourcepacks/<name>/pack.mcmeta.
package net.fabricmc.fabric.api.resource;

import net.fabricmc.loader.api.ModContainer;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

public final class ResourceManagerHelper {
    private ResourceManagerHelper() {
    }

    public static boolean registerBuiltinResourcePack(class_2960 id, ModContainer container, class_2561 displayName, ResourcePackActivationType activationType) {
        if (container.findResource("resourcepacks/" + id.getPath() + "/pack.mcmeta") == null) {
            System.out.println("No built-in resource pack " + id + " in mod " + container.getId());
            return false;
        }
        System.out.println("Registered built-in resource pack " + id + " \"" + displayName.getString() + "\" (" + activationType + ")");
        return true;
    }
}
