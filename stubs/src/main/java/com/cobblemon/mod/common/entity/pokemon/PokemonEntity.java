// Stand-in for Cobblemon's PokemonEntity (not served here).
package com.cobblemon.mod.common.entity.pokemon;

import com.cobblemon.mod.common.pokemon.Pokemon;

public class PokemonEntity {
	private final Pokemon pokemon;

	public PokemonEntity(Pokemon pokemon) {
		this.pokemon = pokemon;
	}

	public Pokemon getPokemon() {
		return pokemon;
	}

	/**
	 * Does nothing in this stub, unlike Cobblemon's entity, whose tick runs its per-tick updates.
	 */
	public void tick() {
	}
}
