// Stand-in for Minecraft's server: starts the mods as Fabric Loader does and runs one player's chat commands from standard input.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2168;
import net.minecraft.class_2170;

public class MinecraftServer {
	private final class_2170 commandManager;

	public MinecraftServer() throws Exception {
		// Runs the main entrypoints and then the client ones in the same process, whereas a
		// dedicated server never runs client entrypoints; only plain class names are handled.
		try (Reader reader = new InputStreamReader(MinecraftServer.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
			JsonObject entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
			for (JsonElement name : entrypoints.getAsJsonArray("main")) {
				((ModInitializer) create(name)).onInitialize();
			}
			for (JsonElement name : entrypoints.getAsJsonArray("client")) {
				((ClientModInitializer) create(name)).onInitializeClient();
			}
		}
		commandManager = new class_2170();
	}

	private static Object create(JsonElement name) throws ReflectiveOperationException {
		return Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
	}

	public class_2170 method_3734() {
		return commandManager;
	}

	public static void main(String[] args) throws Exception {
		MinecraftServer server = new MinecraftServer();
		class_2168 player = new class_2168(server, message -> System.out.println(message.string().replaceAll("§.", "")), 0);
		CommandDispatcher<class_2168> dispatcher = server.method_3734().method_9235();
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = input.readLine(); line != null; line = input.readLine()) {
			line = line.startsWith("/") ? line.substring(1) : line;
			try {
				if (line.endsWith("\t")) {
					System.out.println(String.join(" ", dispatcher.getCompletionSuggestions(line.substring(0, line.length() - 1), player).getList()));
				} else {
					dispatcher.execute(line, player);
				}
			} catch (CommandSyntaxException e) {
				System.out.println(e.getMessage());
			}
		}
	}
}
