/*
 * Checks the Pokemon classes as the mod changes them: feeding and each PokemonEntity tick leave
 * fullness at 0, and isFull stays false even at MAX_FULLNESS. On their own, the stub classes would
 * give 5, keep 7 and report full.
 */
package org.cybelor.cobblemon_fullness.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.Pokemon;
import org.junit.jupiter.api.Test;

class CobblemonFullnessMixinsTest {
	@Test
	void feedingLeavesNoFullnessAndAPokemonIsNeverFull() {
		Pokemon pokemon = new Pokemon();
		pokemon.feedPokemon(5);
		assertEquals(0, pokemon.getCurrentFullness());
		pokemon.feedPokemon(5, true);
		assertEquals(0, pokemon.getCurrentFullness());

		pokemon.setCurrentFullness(Pokemon.MAX_FULLNESS);
		assertFalse(pokemon.isFull());
	}

	@Test
	void entityTickClearsItsPokemonsFullness() {
		Pokemon pokemon = new Pokemon();
		pokemon.setCurrentFullness(7);
		new PokemonEntity(pokemon).tick();
		assertEquals(0, pokemon.getCurrentFullness());
	}
}
