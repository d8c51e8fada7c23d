/*
 * Starts the stub server, which runs the entrypoints listed in fabric.mod.json and builds the
 * command tree, then drives the mj commands through its dispatcher as one player and checks the
 * chat lines and completions they produce. The server, dispatcher, player and chat list are static
 * and shared by every test. run clears the chat before each command, so each assertion sees only
 * that command's output.
 */
package mj;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2168;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class discTest {
	private static final List<String> chat = new ArrayList<>();
	private static CommandDispatcher<class_2168> dispatcher;
	private static class_2168 player;

	@BeforeAll
	static void startGame() throws Exception {
		MinecraftServer server = new MinecraftServer();
		// An ordinary player, not an operator
		player = new class_2168(server, message -> chat.add(message.string().replaceAll("§.", "")), 0);
		dispatcher = server.method_3734().method_9235();
	}

	// Runs one command line and returns what the player's chat got from it
	private static List<String> run(String line) throws CommandSyntaxException {
		chat.clear();
		dispatcher.execute(line, player);
		// Returns a copy because the shared list is cleared by the next call.
		return List.copyOf(chat);
	}

	private static List<String> complete(String line) throws CommandSyntaxException {
		return dispatcher.getCompletionSuggestions(line, player).getList();
	}

	@Test
	void startUpRegistersTheNineSongs() {
		assertEquals(9, class_7923.field_41172.entries.size());
		class_7923.field_41172.entries.forEach((id, sound) -> {
			assertEquals("mj", id.namespace());
			assertEquals(id, sound.id());
		});
	}

	@Test
	void mjAloneAnswersHelp() throws Exception {
		assertEquals(List.of("[MJ] Commands: /mj play [song], /mj queue [song1] [song2], /mj stop, /mj volume [0-1], /mj viewqueue"), run("mj"));
	}

	@Test
	void playStopsRecordsAndPlaysAtTheSetVolume() throws Exception {
		// 0.53 appears as 53% here and, in the next command, as volume 0.53, the text of the float
		// the stub's playsound read.
		assertEquals(List.of("[MJ Mod] Volume set to: 53%", "(Volume settings will apply to the next song played)"), run("mj volume 0.53"));
		assertEquals(List.of("Stopped record sounds", "Played sound mj:dont_stop_till_you_get_enough (record) at volume 0.53",
				"[MJ Mod] Now playing: Don't Stop 'Til You Get Enough"), run("mj play dont_stop_till_you_get_enough"));
		// With capitals the line holds only the failure message, with no 'Stopped record sounds'
		// line as the lowercase id gave.
		assertEquals(List.of("[MJ Mod] Failed to play audio track."), run("mj play Beat_It"));
	}

	@Test
	void volumeAboveOneIsRefused() {
		// Above 1 the line is refused with CommandSyntaxException instead of a chat message.
		assertThrows(CommandSyntaxException.class, () -> run("mj volume 2"));
	}

	@Test
	void queueListsSongsInOrderUntilStopped() throws Exception {
		// Starts from a stop, and the positions asserted below then count from #1.
		run("mj stop");
		assertEquals(List.of("[MJ Mod] Added to queue: Beat It (Position #1)", "[MJ Mod] Added to queue: Bad (Position #2)",
				"[MJ Mod] 'nope' is not a recognized song name."), run("mj queue beat_it bad nope"));
		assertEquals(List.of("[MJ Mod] Added to queue: Thriller (Position #3)"), run("mj queue thriller"));
		assertEquals(List.of("\n=== Current Music Queue ===", "1. Beat It", "2. Bad", "3. Thriller", "=========================="), run("mj viewqueue"));
		assertEquals(List.of("Stopped record sounds", "[MJ Mod] Music stopped and queue cleared."), run("mj stop"));
		// michaeljackson reaches the same viewqueue as mj.
		assertEquals(List.of("\n=== Current Music Queue ===", "The queue is empty!", "=========================="), run("michaeljackson viewqueue"));
	}

	@Test
	void songNamesComplete() throws Exception {
		assertEquals(List.of("thriller"), complete("mj play th"));
		// The finished beat_it selects the next song slot. The stub builder keeps suggestions in
		// the order they were added and does not sort them, so this list is in the order the mod
		// offers them.
		assertEquals(List.of("beat_it", "bad", "billie_jean"), complete("mj queue beat_it b"));
	}
}
