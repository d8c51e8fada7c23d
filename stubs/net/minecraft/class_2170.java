// Stand-in for Minecraft's CommandManager: the game's stopsound and playsound, then the mods' commands.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public class class_2170 {
	public enum class_5364 {
		DEDICATED
	}

	private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

	public class_2170() {
		// Unlike the game's stopsound, both arguments are plain unchecked words and only the full
		// two-argument form runs.
		dispatcher.register(method_9247("stopsound").requires(source -> source.method_9259(2))
				.then(method_9244("targets", StringArgumentType.string())
						.then(method_9244("source", StringArgumentType.string())
								.executes(context -> {
									context.getSource().method_45068(class_2561.method_43470("Stopped " + StringArgumentType.getString(context, "source") + " sounds"));
									return 1;
								})
						)
				)
		);
		CommandNode<class_2168> volume = method_9244("volume", FloatArgumentType.floatArg(0.0f, Float.MAX_VALUE))
				.then(method_9244("pitch", FloatArgumentType.floatArg(0.0f, 2.0f))
						.executes(context -> {
							context.getSource().method_45068(class_2561.method_43470("Played sound " + StringArgumentType.getString(context, "sound")
									+ " (" + StringArgumentType.getString(context, "source") + ") at volume " + FloatArgumentType.getFloat(context, "volume")));
							return 1;
						})
				);
		// Wraps the volume node in six plain-word arguments, so only the full line ending in pitch
		// runs; the game also runs shorter forms.
		for (String argument : new String[] {"z", "y", "x", "targets", "source", "sound"}) {
			volume = method_9244(argument, StringArgumentType.string()).then(volume);
		}
		dispatcher.register(method_9247("playsound").requires(source -> source.method_9259(2)).then(volume));

		for (CommandRegistrationCallback listener : CommandRegistrationCallback.EVENT.getListeners()) {
			listener.register(dispatcher, new class_7157(), class_5364.DEDICATED);
		}
	}

	public static LiteralCommandNode<class_2168> method_9247(String name) {
		return new LiteralCommandNode<>(name);
	}

	public static CommandNode<class_2168> method_9244(String name, ArgumentType<?> type) {
		return new CommandNode<>(name, type);
	}

	public CommandDispatcher<class_2168> method_9235() {
		return dispatcher;
	}
}
