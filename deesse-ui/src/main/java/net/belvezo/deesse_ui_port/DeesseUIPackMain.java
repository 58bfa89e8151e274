/*
 * At common startup, registers the built-in resource pack deesse_ui_compat from this mod's own
 * container, with a translated name and enabled by default. orElseThrow stops startup with an
 * exception if no mod with this id is loaded.
 */
package net.belvezo.deesse_ui_port;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.ResourcePackActivationType;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

public class DeesseUIPackMain implements ModInitializer {

    @Override
    public void onInitialize() {
        ResourceManagerHelper.registerBuiltinResourcePack(class_2960.method_60655(DeesseUIPack.MOD_ID, "deesse_ui_compat"),
                FabricLoader.getInstance().getModContainer(DeesseUIPack.MOD_ID).orElseThrow(),
                class_2561.method_43471("pack.deesse-ui.compat"), ResourcePackActivationType.DEFAULT_ENABLED);
    }
}
