/*
 * onInitialize calls ModSounds.registerSounds and then builds a /mj command tree, with
 * /michaeljackson redirected to it. Its branches play a song by dispatching stopsound and
 * playsound lines, add up to three names to a queue, stop music and clear the queue, set a volume,
 * or list the queue. songQueue and currentVolume are static, so every command source shares them.
 * The shown commands only append to, list and clear the queue. SUGGESTED_SONGS feeds tab
 * completion and is also the list queue entries are checked against.
 */
package mj;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.LiteralCommandNode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_7157;

public class disc implements ModInitializer {
	/**
	 * ModSounds builds its ids from this value, and playSongDirectly hardcodes the same "mj:"
	 * prefix, so the two must change together.
	 */
	public static final String MOD_ID = "mj";

	// Queue, volume, and song tracking system
	private static final List<String> songQueue = new ArrayList<>();
	/**
	 * Starts at full volume and stays inside 0..1 because the volume argument is bounded. It is
	 * static, so one value applies to all players.
	 */
	private static float currentVolume = 1.0f;

	/**
	 * Entries are lowercase so the lowercased prefix in getSongSuggestions can match them, and
	 * addSongToQueue accepts only these exact strings.
	 */
	private static final String[] SUGGESTED_SONGS = {
			"beat_it",
			"dangerous",
			"dont_stop_till_you_get_enough",
			"earth_song",
			"human_nature",
			"smooth_criminal",
			"thriller",
			"bad",
			"billie_jean"
	};

	@Override
	public void onInitialize() {
		System.out.println("Michael Jackson Audio Engine Initializing...");

		ModSounds.registerSounds();

		CommandRegistrationCallback.EVENT.register((CommandDispatcher<class_2168> dispatcher, class_7157 registryAccess, class_2170.class_5364 environment) -> {

			// 1. Create the primary "mj" command
			LiteralCommandNode<class_2168> mainCommand = dispatcher.register(
					class_2170.method_9247("mj")

							// If someone just types "/mj", show the help text
							.executes(context -> {
								// Runs only for a bare /mj with no subcommand. Returning 1 reports
								// one success to the dispatcher.
								context.getSource().method_45068(class_2561.method_43470("§6[MJ] §eCommands: /mj play [song], /mj queue [song1] [song2], /mj stop, /mj volume [0-1], /mj viewqueue"));
								return 1;
							})

							// --- PLAY COMMAND ---
							.then(class_2170.method_9247("play")
									.then(class_2170.method_9244("song", StringArgumentType.string())
											.suggests(disc::getSongSuggestions) // <-- Enables Tab-completion!
											.executes(context -> {
												// StringArgumentType.string() accepts one unquoted
												// word or a quoted string. A quoted name with a
												// space is parsed here and then rejected by the
												// regex in playSongDirectly.
												String song = StringArgumentType.getString(context, "song");
												playSongDirectly(context.getSource(), song);
												return 1;
											})
									)
							)

							// --- QUEUE COMMAND (Supports up to 3 songs at once!) ---
							.then(class_2170.method_9247("queue")

									// Catch 1 song
									.then(class_2170.method_9244("song1", StringArgumentType.string())
											.suggests(disc::getSongSuggestions)
											.executes(context -> {
												addSongToQueue(context.getSource(), StringArgumentType.getString(context, "song1"));
												return 1;
											})

											// Catch 2 songs
											.then(class_2170.method_9244("song2", StringArgumentType.string())
													.suggests(disc::getSongSuggestions)
													.executes(context -> {
														// Each deeper node's executes runs on its own, so it
														// re-reads the earlier arguments. For example, /mj
														// queue bad thriller on an empty queue adds bad at
														// #1, then thriller at #2.
														addSongToQueue(context.getSource(), StringArgumentType.getString(context, "song1"));
														addSongToQueue(context.getSource(), StringArgumentType.getString(context, "song2"));
														return 1;
													})

													// Catch 3 songs
													.then(class_2170.method_9244("song3", StringArgumentType.string())
															.suggests(disc::getSongSuggestions)
															.executes(context -> {
																addSongToQueue(context.getSource(), StringArgumentType.getString(context, "song1"));
																addSongToQueue(context.getSource(), StringArgumentType.getString(context, "song2"));
																addSongToQueue(context.getSource(), StringArgumentType.getString(context, "song3"));
																return 1;
															})
													)
											)
									)
							)

							// --- STOP COMMAND ---
							.then(class_2170.method_9247("stop")
									.executes(context -> {
										stopMusic(context.getSource());
										return 1;
									})
							)

							// --- VOLUME COMMAND ---
							.then(class_2170.method_9247("volume")
									.then(class_2170.method_9244("level", FloatArgumentType.floatArg(0.0f, 1.0f))
											.executes(context -> {
												// floatArg(0.0f, 1.0f) makes the parser reject
												// values outside 0..1, so setVolume never receives
												// them.
												float level = FloatArgumentType.getFloat(context, "level");
												setVolume(context.getSource(), level);
												return 1;
											})
									)
							)

							// --- VIEW QUEUE COMMAND ---
							.then(class_2170.method_9247("viewqueue")
									.executes(context -> {
										viewQueue(context.getSource());
										return 1;
									})
							)
			);

			// 2. Register the alias so both /mj and /michaeljackson work
			dispatcher.register(class_2170.method_9247("michaeljackson").redirect(mainCommand));
		});
	}

	// -----------------------------------------------------------------
	// AUTOCOMPLETE LOGIC
	// -----------------------------------------------------------------
	private static CompletableFuture<Suggestions> getSongSuggestions(CommandContext<class_2168> context, SuggestionsBuilder builder) {
		// Lowercasing lets "Thr" still match "thriller". An empty prefix matches every entry, so
		// Tab on an empty argument lists all nine.
		String remaining = builder.getRemaining().toLowerCase();

		for (String song : SUGGESTED_SONGS) {
			if (song.startsWith(remaining)) {
				builder.suggest(song);
			}
		}
		// Returns a future already completed with the collected suggestions.
		return builder.buildFuture();
	}

	// -----------------------------------------------------------------
	// HELPER FUNCTION TO FORMAT NAMES (Capitalizes the text)
	// -----------------------------------------------------------------
	private static String getCleanName(String songId) {
		// Returning early keeps charAt(0) from running on nothing.
		if (songId == null || songId.isEmpty()) return "";

		// Special case because the generic loop would give "Dont Stop Till You Get Enough" with no
		// apostrophes.
		if (songId.equalsIgnoreCase("dont_stop_till_you_get_enough")) {
			return "Don't Stop 'Til You Get Enough";
		}

		// For example, "billie_jean" splits into "billie" and "jean", and each first letter is
		// uppercased, giving "Billie Jean". Empty pieces from doubled underscores are skipped.
		String[] words = songId.split("_");
		StringBuilder sb = new StringBuilder();
		for (String word : words) {
			if (!word.isEmpty()) {
				sb.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1)).append(" ");
			}
		}
		// trim drops the space appended after the last word.
		return sb.toString().trim();
	}

	// -----------------------------------------------------------------
	// PLAY COMMAND LOGIC
	// -----------------------------------------------------------------
	private void playSongDirectly(class_2168 source, String songId) {
		// The dispatcher below is reached through method_9211(), so a null there returns without
		// any message.
		if (source.method_9211() == null) return;

		// Only identifier-path characters may go into the dispatched command line
		if (!songId.matches("[a-z0-9_./-]+")) {
			// A bad name gets the same text as a failed command. For example, "thriller" passes,
			// while "Thriller" fails because uppercase is not in the character class.
			source.method_45068(class_2561.method_43470("§c[MJ Mod] Failed to play audio track."));
			return;
		}

		CommandDispatcher<class_2168> dispatcher = source.method_9211().method_3734().method_9235();
		try {
			// Stopping the record category first keeps the new song from overlapping the old one.
			// Both lines run on source.method_9206(2) rather than on the caller's source itself.
			dispatcher.execute("stopsound @s record", source.method_9206(2));
			// For example, "bad" at volume 0.5 builds "playsound mj:bad record @s ~ ~ ~ 0.5 1",
			// where the trailing 1 is the pitch.
			dispatcher.execute("playsound mj:" + songId + " record @s ~ ~ ~ " + currentVolume + " 1", source.method_9206(2));
			// Sent only if both execute calls returned without throwing.
			source.method_45068(class_2561.method_43470("§6[MJ Mod] §aNow playing: §e§l" + getCleanName(songId)));
		} catch (Exception e) {
			source.method_45068(class_2561.method_43470("§c[MJ Mod] Failed to play audio track."));
		}
	}

	// -----------------------------------------------------------------
	// QUEUE COMMAND LOGIC
	// -----------------------------------------------------------------
	private void addSongToQueue(class_2168 source, String songId) {
		// Exact, case-sensitive match against SUGGESTED_SONGS, unlike the prefix match in
		// getSongSuggestions.
		boolean isValid = false;
		for (String validSong : SUGGESTED_SONGS) {
			if (validSong.equals(songId)) {
				isValid = true;
				break;
			}
		}

		if (isValid) {
			// Duplicates are allowed. The position shown is the new size, so adding to a queue of
			// two reports #3.
			songQueue.add(songId);
			source.method_45068(class_2561.method_43470("§6[MJ Mod] §bAdded to queue: §e§l" + getCleanName(songId) + " §7(Position #" + songQueue.size() + ")"));
		} else {
			// The typed name is echoed back as given.
			source.method_45068(class_2561.method_43470("§c[MJ Mod] '" + songId + "' is not a recognized song name."));
		}
	}

	// -----------------------------------------------------------------
	// STOP COMMAND LOGIC
	// -----------------------------------------------------------------
	private void stopMusic(class_2168 source) {
		if (source.method_9211() == null) return;
		CommandDispatcher<class_2168> dispatcher = source.method_9211().method_3734().method_9235();
		try {
			// The queue is cleared only after stopsound returns. If it throws, the queue stays as
			// it was.
			dispatcher.execute("stopsound @s record", source.method_9206(2));
			songQueue.clear();
			source.method_45068(class_2561.method_43470("§6[MJ Mod] §cMusic stopped and queue cleared."));
		} catch (Exception e) {
			source.method_45068(class_2561.method_43470("§c[MJ Mod] Failed to stop music."));
		}
	}

	// -----------------------------------------------------------------
	// VOLUME COMMAND LOGIC
	// -----------------------------------------------------------------
	private void setVolume(class_2168 source, float level) {
		// Only stored here. playSongDirectly reads it when building the next playsound line, so a
		// song already playing keeps its volume.
		currentVolume = level;
		// For example, a level of 0.333 gives 33.3, which rounds to 33%.
		int displayPercent = Math.round(level * 100);
		source.method_45068(class_2561.method_43470("§6[MJ Mod] §aVolume set to: §e" + displayPercent + "%"));
		source.method_45068(class_2561.method_43470("§7(Volume settings will apply to the next song played)"));
	}

	// -----------------------------------------------------------------
	// VIEW QUEUE LOGIC
	// -----------------------------------------------------------------
	private void viewQueue(class_2168 source) {
		// The leading \n puts a blank line before the header.
		source.method_45068(class_2561.method_43470("\n§d§l=== Current Music Queue ==="));

		if (songQueue.isEmpty()) {
			source.method_45068(class_2561.method_43470("§7The queue is empty!"));
		} else {
			// Numbered from 1 to match the #position that addSongToQueue prints.
			for (int i = 0; i < songQueue.size(); i++) {
				source.method_45068(class_2561.method_43470("§e" + (i + 1) + ". §7§l" + getCleanName(songQueue.get(i))));
			}
		}

		source.method_45068(class_2561.method_43470("§d=========================="));
	}
}
