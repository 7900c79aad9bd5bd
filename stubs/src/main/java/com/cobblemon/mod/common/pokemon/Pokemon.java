// Stand-in for Cobblemon's Pokemon (not served here).
package com.cobblemon.mod.common.pokemon;

public class Pokemon {
	public static final int MAX_FULLNESS = 100;

	private int currentFullness;

	public void feedPokemon(int amount) {
		setCurrentFullness(Math.min(MAX_FULLNESS, currentFullness + amount));
	}

	public void feedPokemon(int amount, boolean unused) {
		setCurrentFullness(Math.min(MAX_FULLNESS, currentFullness + amount));
	}

	public boolean isFull() {
		return currentFullness >= MAX_FULLNESS;
	}

	public int getCurrentFullness() {
		return currentFullness;
	}

	public void setCurrentFullness(int fullness) {
		currentFullness = fullness;
	}
}
