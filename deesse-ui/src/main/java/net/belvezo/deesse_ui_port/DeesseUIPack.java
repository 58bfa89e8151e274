/*
 * Client initializer that does nothing at startup; it holds the mod id, a logger named after it,
 * and id(), which builds a class_2960 from the mod id and a path.
 */
package net.belvezo.deesse_ui_port;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DeesseUIPack implements ClientModInitializer {
    public static final String MOD_ID = "deesse-ui";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public void onInitializeClient() {
    }


    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }
}
