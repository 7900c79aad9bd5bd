package org.cybelor.cobblemon_fullness;

import net.fabricmc.api.ModInitializer;

public final class CobblemonFullness implements ModInitializer {
    /** Mod identifier. */
    public static final String MOD_ID = "cobblemonfullness";

    /**
     * Nothing is registered at startup; this class only exposes MOD_ID.
     */
    @Override
    public void onInitialize() {
    }
}
