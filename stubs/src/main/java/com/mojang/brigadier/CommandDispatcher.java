// Stand-in for Brigadier's CommandDispatcher (not served here): runs argument-less literal commands.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
	private final Map<String, Command<S>> commands = new HashMap<>();

	/**
	 * Returns nothing here, while Brigadier's register returns the LiteralCommandNode it built.
	 */
	public void register(LiteralArgumentBuilder<S> command) {
		commands.put(command.getLiteral(), command.getCommand());
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		String[] words = input.split(" ", 2);
		Command<S> command = commands.get(words[0]);
		if (command == null) {
			throw new CommandSyntaxException("Unknown command: " + words[0]);
		}
		if (words.length > 1) {
			throw new CommandSyntaxException("Incorrect argument for command: " + words[1]);
		}
		return command.run(new CommandContext<>());
	}
}
