/*
 * Checks CobblemonFullnessCompat's reflection. It finds an entity's pokemon through getPokemon,
 * else through a field. It clears fullness by passing zero to numeric one-argument setters and by
 * zeroing primitive fields. Each nested class is built so that one assertion shows one rule.
 */
package org.cybelor.cobblemon_fullness.compat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.jupiter.api.Test;

class CobblemonFullnessCompatTest {
	/**
	 * The getter and the field hold different strings, so the result shows that the getter is
	 * preferred.
	 */
	static class EntityWithGetter {
		private final Object pokemonField = "field";
		Object getPokemon() { return "getter"; }
	}

	static class EntityWithField {
		private final Object ownedPokemon = "field";
	}

	static class BaseFullness {
		private int baseFullness = 1;
		int baseFullness() { return baseFullness; }
	}

	static class Fullness extends BaseFullness {
		final List<Object> received = new ArrayList<>();
		long longFullness = 2;
		Integer boxedFullness = 7;
		int level = 8;
		void setIntFullness(int value) { received.add(value); }
		void setLongFullness(Long value) { received.add(value); }
		void setFloatFullness(float value) { received.add(value); }
		void setDoubleFullness(Double value) { received.add(value); }
		void setShortFullness(short value) { received.add(value); }
		void setByteFullness(Byte value) { received.add(value); }
		/**
		 * Throws on purpose; since received still ends with six entries, clearFullness must carry
		 * on past a failing setter.
		 */
		void failFullness(int value) { throw new IllegalStateException("setter fails"); }
		/**
		 * Neither this nor mergeFullness is called: a String parameter or a second parameter rules
		 * a setter out, or received would exceed six.
		 */
		void describeFullness(String value) { received.add(value); }
		void mergeFullness(int first, int second) { received.add(first); }
	}

	@Test
	void readsThePokemonThroughGetPokemonElseAPokemonField() {
		assertEquals("getter", CobblemonFullnessCompat.tryGetPokemonFromEntity(new EntityWithGetter()));
		assertEquals("field", CobblemonFullnessCompat.tryGetPokemonFromEntity(new EntityWithField()));
		assertNull(CobblemonFullnessCompat.tryGetPokemonFromEntity(new Object()));
		assertNull(CobblemonFullnessCompat.tryGetPokemonFromEntity(null));
		CobblemonFullnessCompat.clearFullness(null);
	}

	@Test
	void zeroesNumericFullnessSettersThenPrimitiveFields() {
		Fullness pokemon = new Fullness();
		CobblemonFullnessCompat.clearFullness(pokemon);

		assertEquals(6, pokemon.received.size());
		// Compared as a set because the order of reflected methods isn't fixed; the six boxed
		// zeros are all unequal, so none collapse.
		assertEquals(Set.of(0, 0L, 0.0f, 0.0d, (short) 0, (byte) 0), new HashSet<>(pokemon.received));
		// The inherited private int and the long field drop to 0, while the Integer field keeps 7
		// and level keeps 8.
		assertEquals(List.of(0, 0L, 7, 8), List.of(pokemon.baseFullness(), pokemon.longFullness, pokemon.boxedFullness, pokemon.level));
	}
}
