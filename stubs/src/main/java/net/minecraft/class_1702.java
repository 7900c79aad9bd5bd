// Stand-in for Minecraft's HungerManager, class_1702 (not served here): update, as the mixin names
// it, lowers the food level by one, never under 0.
package net.minecraft;

public class class_1702 {
	private int foodLevel = 20;

	/**
	 * Drops food on every call and ignores player here; Minecraft's update spends exhaustion and
	 * saturation before food falls.
	 */
	public void update(class_1657 player) {
		if (foodLevel > 0) {
			foodLevel--;
		}
	}

	public int getFoodLevel() {
		return foodLevel;
	}
}
