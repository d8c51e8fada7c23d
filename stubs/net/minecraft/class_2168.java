// Stand-in for Minecraft's ServerCommandSource: the player a command runs for, at a permission level.
package net.minecraft;

import java.util.function.Consumer;

import net.minecraft.server.MinecraftServer;

public record class_2168(MinecraftServer server, Consumer<class_2561> chat, int level) {
	public MinecraftServer method_9211() {
		return server;
	}

	public void method_45068(class_2561 message) {
		chat.accept(message);
	}

	public boolean method_9259(int level) {
		return this.level >= level;
	}

	public class_2168 method_9206(int level) {
		return new class_2168(server, chat, level);
	}
}
