// Stand-in for Fabric API's HUD element registry: the HUD layers in drawing order, the vanilla
// ones (which the stand-in game leaves blank) among them.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2960;

public final class HudElementRegistry {
    /**
     * Chat is the only vanilla layer here; Fabric API knows every vanilla HUD element.
     */
    private static final List<Map.Entry<class_2960, HudElement>> LAYERS = new ArrayList<>(List.of(
            Map.entry(VanillaHudElements.CHAT, (context, tickCounter) -> {
            })));

    private HudElementRegistry() {
    }

    public static void attachElementBefore(class_2960 beforeThis, class_2960 id, HudElement element) {
        for (int i = 0; i < LAYERS.size(); i++) {
            if (LAYERS.get(i).getKey().equals(beforeThis)) {
                LAYERS.add(i, Map.entry(id, element));
                return;
            }
        }
        throw new IllegalArgumentException("No HUD element " + beforeThis);
    }

    public static void addLast(class_2960 id, HudElement element) {
        LAYERS.add(Map.entry(id, element));
    }

    /** The layers in the order an in-game frame draws them. */
    public static List<Map.Entry<class_2960, HudElement>> layers() {
        return Collections.unmodifiableList(LAYERS);
    }
}
