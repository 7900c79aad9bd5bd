/*
 * Runs the mod's entrypoints through Main.joinWorld and checks its client hunger command. With an
 * argument the command fails, and bare it returns 1. NoHungerScreen, titled No Hunger, appears
 * only after the client's queued tasks run.
 */
package org.cybelor.nohunger;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.UUID;
import net.minecraft.class_1132;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.client.main.Main;
import org.cybelor.nohunger.client.gui.NoHungerScreen;
import org.junit.jupiter.api.Test;

class NoHungerClientTest {
	@Test
	void startRegistersHungerWhichOpensTheScreenOnTheClientsNextTasks() throws Exception {
		// Created first, so it is the client method_1551 returns when the command runs.
		class_310 client = new class_310(new class_1657(UUID.randomUUID()), new class_1132());
		var dispatcher = Main.joinWorld();

		assertThrows(CommandSyntaxException.class, () -> dispatcher.execute("hunger x", null));
		client.runTasks();
		assertNull(client.getScreen());

		assertEquals(1, dispatcher.execute("hunger", null));
		// There is still no screen right after execute, since opening it is queued on the client.
		assertNull(client.getScreen());
		client.runTasks();
		NoHungerScreen screen = assertInstanceOf(NoHungerScreen.class, client.getScreen());
		assertEquals("No Hunger", screen.getTitle().getString());
	}
}
