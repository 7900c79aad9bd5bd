package org.cybelor.cobblemon_fullness;

import net.fabricmc.api.ModInitializer;

public final class CobblemonFullness implements ModInitializer {
	public static final String MOD_ID = "cobblemon_fullness";

	/**
	 * Nothing is registered at startup, so all behavior comes from the mixins alone.
	 */
	@Override
	public void onInitialize() {
		// Intentionally empty. Cobblemon's fullness behavior is adjusted via Mixins targeting
		// Cobblemon's Pokemon and PokemonEntity classes, which reset fullness after feeding and on tick.
	}
}
