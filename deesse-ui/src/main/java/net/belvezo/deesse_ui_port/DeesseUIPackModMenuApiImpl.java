/*
 * Gives Mod Menu a factory that builds the AutoConfig screen for DeesseUIPackConfig on top of the
 * given parent screen. It relies on that class already being registered, which
 * HudRenderingEntrypoint does at client start.
 */
package net.belvezo.deesse_ui_port;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.autoconfig.AutoConfig;

public class DeesseUIPackModMenuApiImpl implements ModMenuApi {
	@Override
	public ConfigScreenFactory<?> getModConfigScreenFactory() {
		return (parent -> AutoConfig.getConfigScreen(DeesseUIPackConfig.class, parent).get());
	}
}
