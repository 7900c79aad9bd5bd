// Stand-in for Minecraft's MinecraftClient, class_310 (not served here): the one client, its local
// player, its integrated server (singleplayer only), its screen and its queued tasks.
package net.minecraft;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class class_310 {
	private static class_310 instance;

	public final class_1657 field_1724;
	private final class_1132 integratedServer;
	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
	private class_437 screen;

	/**
	 * Each construction replaces what method_1551 returns, unlike Minecraft's single client per
	 * game.
	 */
	public class_310(class_1657 player, class_1132 integratedServer) {
		this.field_1724 = player;
		this.integratedServer = integratedServer;
		instance = this;
	}

	public static class_310 method_1551() {
		return instance;
	}

	public class_1132 method_1576() {
		return integratedServer;
	}

	public void method_1507(class_437 screen) {
		this.screen = screen;
	}

	public class_437 getScreen() {
		return screen;
	}

	public void execute(Runnable task) {
		tasks.add(task);
	}

	public void runTasks() {
		for (Runnable task; (task = tasks.poll()) != null; ) {
			task.run();
		}
	}
}
