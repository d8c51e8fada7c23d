// Stand-in for Brigadier's CommandDispatcher: runs and completes command lines word by word from its root.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;

import java.util.Arrays;

public class CommandDispatcher<S> {
	private final CommandNode<S> root = new CommandNode<>("", null);

	public LiteralCommandNode<S> register(CommandNode<S> command) {
		root.then(command);
		return (LiteralCommandNode<S>) command;
	}

	public int execute(String line, S source) throws CommandSyntaxException {
		CommandContext<S> context = new CommandContext<>(source);
		CommandNode<S> node = walk(line.split(" ", -1), context);
		if (node.getCommand() == null) {
			throw new CommandSyntaxException("Incomplete command: " + line);
		}
		return node.getCommand().run(context);
	}

	/**
	 * Returns Suggestions directly, where Brigadier returns a CompletableFuture of them.
	 */
	public Suggestions getCompletionSuggestions(String line, S source) throws CommandSyntaxException {
		String[] words = line.split(" ", -1);
		CommandContext<S> context = new CommandContext<>(source);
		CommandNode<S> node = walk(Arrays.copyOf(words, words.length - 1), context);
		SuggestionsBuilder builder = new SuggestionsBuilder(words[words.length - 1]);
		for (CommandNode<S> child : node.getChildren()) {
			child.suggest(context, builder);
		}
		return builder.build();
	}

	private CommandNode<S> walk(String[] words, CommandContext<S> context) throws CommandSyntaxException {
		CommandNode<S> node = root;
		for (String word : words) {
			CommandNode<S> next = null;
			// Takes the first matching child in registration order and never backtracks, whereas
			// Brigadier weighs every fitting branch.
			for (CommandNode<S> child : node.getChildren()) {
				if (child.matches(word, context)) {
					next = child;
					break;
				}
			}
			if (next == null) {
				throw new CommandSyntaxException("Unknown command word: " + word);
			}
			node = next;
		}
		return node;
	}
}
