// Stand-in for Brigadier's CommandNode: a literal word, or a typed argument when it has a type.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

public class CommandNode<S> {
	private final String name;
	private final ArgumentType<?> type;
	private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
	private Command<S> command;
	private SuggestionProvider<S> suggestions;
	private CommandNode<S> redirect;
	private Predicate<S> requirement = source -> true;

	public CommandNode(String name, ArgumentType<?> type) {
		this.name = name;
		this.type = type;
	}

	public CommandNode<S> then(CommandNode<S> child) {
		children.put(child.name, child);
		return this;
	}

	public CommandNode<S> executes(Command<S> command) {
		this.command = command;
		return this;
	}

	public CommandNode<S> suggests(SuggestionProvider<S> suggestions) {
		this.suggestions = suggestions;
		return this;
	}

	public CommandNode<S> redirect(CommandNode<S> target) {
		this.redirect = target;
		return this;
	}

	public CommandNode<S> requires(Predicate<S> requirement) {
		this.requirement = requirement;
		return this;
	}

	public boolean matches(String word, CommandContext<S> context) throws CommandSyntaxException {
		if (!requirement.test(context.getSource())) {
			return false;
		}
		if (type == null) {
			return name.equals(word);
		}
		// A failed parse throws at once here, where Brigadier records it and keeps trying sibling
		// branches.
		context.putArgument(name, type.parse(word));
		return true;
	}

	public Command<S> getCommand() {
		return command;
	}

	public void suggest(CommandContext<S> context, SuggestionsBuilder builder) throws CommandSyntaxException {
		if (!requirement.test(context.getSource())) {
			return;
		}
		if (type == null && name.startsWith(builder.getRemaining())) {
			builder.suggest(name);
		} else if (suggestions != null) {
			suggestions.getSuggestions(context, builder);
		}
	}

	public Collection<CommandNode<S>> getChildren() {
		return (redirect == null ? this : redirect).children.values();
	}
}
