/*
 * Data generation entrypoint with an empty body, so a datagen run adds nothing from this mod.
 */
package net.belvezo.deesse_ui_port;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

public class DeesseUIPackDataGenerator implements DataGeneratorEntrypoint {
    @Override
    public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {

    }
}
