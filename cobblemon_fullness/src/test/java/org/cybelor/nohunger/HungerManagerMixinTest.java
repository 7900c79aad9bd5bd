/*
 * Checks class_1702.update as the mod changes it. With NoHungerState on, food stays put only for
 * the current client's own player, and only while that client has an integrated server; otherwise
 * it drops as usual.
 */
package org.cybelor.nohunger;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;
import net.minecraft.class_1132;
import net.minecraft.class_1657;
import net.minecraft.class_1702;
import net.minecraft.class_310;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class HungerManagerMixinTest {
	private final class_1657 player = new class_1657(UUID.randomUUID());

	@AfterEach
	void turnOff() {
		// The switch is static and would carry into later tests, so each test ends by resetting
		// it.
		NoHungerState.reset();
	}

	@Test
	void freezesTheLocalPlayersHungerInSingleplayerWhileOn() {
		new class_310(player, new class_1132());
		assertTrue(updateLowersFood(player));

		NoHungerState.setPreventHungerDecrease(true);
		assertFalse(updateLowersFood(player));
		assertTrue(updateLowersFood(new class_1657(UUID.randomUUID())));

		NoHungerState.reset();
		assertTrue(updateLowersFood(player));
	}

	@Test
	void hungerDropsWithoutIntegratedServerOrLocalPlayer() {
		NoHungerState.setPreventHungerDecrease(true);
		new class_310(player, null);
		assertTrue(updateLowersFood(player));
		new class_310(null, new class_1132());
		assertTrue(updateLowersFood(player));
	}

	/**
	 * A fresh class_1702 per call starts at 20, so true means this one update lowered it.
	 */
	private static boolean updateLowersFood(class_1657 player) {
		class_1702 hunger = new class_1702();
		int before = hunger.getFoodLevel();
		hunger.update(player);
		return hunger.getFoodLevel() < before;
	}
}
