/*
 * Root config that AutoConfig builds, saves and shows under the mod id. As a
 * PartitioningSerializer.GlobalData, each field is serialized on its own, and the Category and
 * TransitiveObject annotations put each field's options inline on its own screen tab.
 * HudRenderingEntrypoint registers it at client start.
 */
package net.belvezo.deesse_ui_port;

import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;
import me.shedaniel.autoconfig.serializer.PartitioningSerializer;

import net.belvezo.deesse_ui_port.config.HudModuleConfig;
import net.belvezo.deesse_ui_port.config.MainOptionsConfig;

@Config(name = DeesseUIPack.MOD_ID)
public class DeesseUIPackConfig extends PartitioningSerializer.GlobalData {
    @ConfigEntry.Category("main_options")
    @ConfigEntry.Gui.TransitiveObject
    MainOptionsConfig mainOptions = new MainOptionsConfig();
    @ConfigEntry.Category("hud_module")
    @ConfigEntry.Gui.TransitiveObject
    HudModuleConfig hudModule = new HudModuleConfig();

    public MainOptionsConfig getMainOptions() {
        return mainOptions;
    }

    public HudModuleConfig getHudModule() {
        return hudModule;
    }
}
