// Stand-in for the game's client main (not served here): singleplayer, the mod, then the README's input.
package net.minecraft.client.main;

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.Scanner;
import java.util.UUID;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.loader.impl.launch.knot.Knot;
import net.minecraft.class_1132;
import net.minecraft.class_1657;
import net.minecraft.class_1702;
import net.minecraft.class_310;

public final class Main {
	/** Starts the mod, then fires client command registration as on joining a world. */
	public static CommandDispatcher<FabricClientCommandSource> joinWorld() throws ReflectiveOperationException {
		Knot.runEntrypoints("main");
		Knot.runEntrypoints("client");
		CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
		ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, null);
		return dispatcher;
	}

	/**
	 * Unlike Minecraft's client Main, which parses launch options and starts the game, this one
	 * loops over standard input. There, /command, tick and feed N lines drive the stub client,
	 * hunger and pokemon directly.
	 */
	public static void main(String[] args) throws Exception {
		class_1657 player = new class_1657(UUID.randomUUID());
		class_310 client = new class_310(player, new class_1132());
		class_1702 hunger = new class_1702();
		Pokemon pokemon = new Pokemon();
		PokemonEntity entity = new PokemonEntity(pokemon);
		CommandDispatcher<FabricClientCommandSource> dispatcher = joinWorld();

		for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
			String line = in.nextLine();
			if (line.startsWith("/")) {
				try {
					dispatcher.execute(line.substring(1), null);
				} catch (CommandSyntaxException e) {
					System.out.println(e.getMessage());
				}
				client.runTasks();
				System.out.println("screen: " + (client.getScreen() == null ? "none" : client.getScreen().getTitle().getString()));
			} else if (line.equals("tick")) {
				hunger.update(player);
				entity.tick();
				System.out.println("food level: " + hunger.getFoodLevel() + ", fullness: " + pokemon.getCurrentFullness());
			} else if (line.startsWith("feed ")) {
				pokemon.feedPokemon(Integer.parseInt(line.substring(5).trim()));
				System.out.println("fullness: " + pokemon.getCurrentFullness() + ", full: " + pokemon.isFull());
			}
		}
	}
}
