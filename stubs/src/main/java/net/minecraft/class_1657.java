// Stand-in for Minecraft's PlayerEntity, class_1657 (not served here).
package net.minecraft;

import java.util.UUID;

public class class_1657 {
	private final UUID uuid;

	/**
	 * Takes only a UUID here; Minecraft's PlayerEntity constructor takes a world, position, yaw
	 * and GameProfile.
	 */
	public class_1657(UUID uuid) {
		this.uuid = uuid;
	}

	public UUID method_5667() {
		return uuid;
	}
}
