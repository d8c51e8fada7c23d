// Stand-in for Brigadier's StringArgumentType: a word read as typed.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;

public class StringArgumentType implements ArgumentType<String> {
	public static StringArgumentType string() {
		return new StringArgumentType();
	}

	public static String getString(CommandContext<?> context, String name) {
		return (String) context.getArgument(name);
	}

	@Override
	public String parse(String word) {
		// Any word passes unchanged, whereas Brigadier's string() reads quoted text and limits
		// unquoted characters.
		return word;
	}
}
