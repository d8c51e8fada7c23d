// Stand-in for Minecraft's ServerCommandSource: the player a command runs for.
package net.minecraft;

import java.util.function.Consumer;

import net.minecraft.server.MinecraftServer;

public record class_2168(MinecraftServer server, Consumer<class_2561> chat) {
	public MinecraftServer method_9211() {
		return server;
	}

	public void method_45068(class_2561 message) {
		chat.accept(message);
	}
}
