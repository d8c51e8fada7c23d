// Stand-in for Brigadier's FloatArgumentType: a number within its bounds.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public record FloatArgumentType(float minimum, float maximum) implements ArgumentType<Float> {
	public static FloatArgumentType floatArg(float min, float max) {
		return new FloatArgumentType(min, max);
	}

	public static float getFloat(CommandContext<?> context, String name) {
		return (Float) context.getArgument(name);
	}

	@Override
	public Float parse(String word) throws CommandSyntaxException {
		float value;
		try {
			// Float.parseFloat also accepts forms such as 1e3 or 2f, which Brigadier's number
			// reader refuses.
			value = Float.parseFloat(word);
		} catch (NumberFormatException e) {
			throw new CommandSyntaxException("Expected a number, found: " + word);
		}
		if (!(value >= minimum && value <= maximum)) {
			throw new CommandSyntaxException("Number must be from " + minimum + " to " + maximum + ", found: " + word);
		}
		return value;
	}
}
