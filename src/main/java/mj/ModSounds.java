/*
 * Declares nine sound ids under the "mj" namespace (disc.MOD_ID), one class_3414 entry per id
 * built with class_3414.method_47908, and registerSounds, which passes each id/entry pair to
 * class_2378.method_10230 along with class_7923.field_41172. disc.onInitialize calls
 * registerSounds once at startup. The id paths match the strings in disc.SUGGESTED_SONGS, and the
 * play command sends "mj:" plus the typed name to playsound.
 */
package mj;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

/**
 * Holds only static members, so the ids and entries are built once when the class is first loaded.
 */
public class ModSounds {
	// IDs
	public static final class_2960 BEAT_IT_ID = class_2960.method_60655(disc.MOD_ID, "beat_it");
	public static final class_2960 DANGEROUS_ID = class_2960.method_60655(disc.MOD_ID, "dangerous");
	/**
	 * This path must stay spelled exactly as in disc.SUGGESTED_SONGS, because /mj play and /mj
	 * queue use that text as typed.
	 */
	public static final class_2960 DONT_STOP_ID = class_2960.method_60655(disc.MOD_ID, "dont_stop_till_you_get_enough");
	public static final class_2960 EARTH_SONG_ID = class_2960.method_60655(disc.MOD_ID, "earth_song");
	public static final class_2960 HUMAN_NATURE_ID = class_2960.method_60655(disc.MOD_ID, "human_nature");
	public static final class_2960 SMOOTH_CRIMINAL_ID = class_2960.method_60655(disc.MOD_ID, "smooth_criminal");
	public static final class_2960 THRILLER_ID = class_2960.method_60655(disc.MOD_ID, "thriller");
	public static final class_2960 BAD_ID = class_2960.method_60655(disc.MOD_ID, "bad");
	public static final class_2960 BILLIE_JEAN_ID = class_2960.method_60655(disc.MOD_ID, "billie_jean");

	// Entries
	public static final class_3414 BEAT_IT = class_3414.method_47908(BEAT_IT_ID);
	/**
	 * Each entry is built from the id above it, so renaming an id also changes the name playsound
	 * has to use.
	 */
	public static final class_3414 DANGEROUS = class_3414.method_47908(DANGEROUS_ID);
	public static final class_3414 DONT_STOP = class_3414.method_47908(DONT_STOP_ID);
	public static final class_3414 EARTH_SONG = class_3414.method_47908(EARTH_SONG_ID);
	public static final class_3414 HUMAN_NATURE = class_3414.method_47908(HUMAN_NATURE_ID);
	public static final class_3414 SMOOTH_CRIMINAL = class_3414.method_47908(SMOOTH_CRIMINAL_ID);
	public static final class_3414 THRILLER = class_3414.method_47908(THRILLER_ID);
	public static final class_3414 BAD = class_3414.method_47908(BAD_ID);
	public static final class_3414 BILLIE_JEAN = class_3414.method_47908(BILLIE_JEAN_ID);

	// Registration
	public static void registerSounds() {
		// There is one call per id/entry pair. A new song needs a new id, a new entry, a new line
		// here and a new SUGGESTED_SONGS string in disc.
		class_2378.method_10230(class_7923.field_41172, BEAT_IT_ID, BEAT_IT);
		class_2378.method_10230(class_7923.field_41172, DANGEROUS_ID, DANGEROUS);
		class_2378.method_10230(class_7923.field_41172, DONT_STOP_ID, DONT_STOP);
		class_2378.method_10230(class_7923.field_41172, EARTH_SONG_ID, EARTH_SONG);
		class_2378.method_10230(class_7923.field_41172, HUMAN_NATURE_ID, HUMAN_NATURE);
		class_2378.method_10230(class_7923.field_41172, SMOOTH_CRIMINAL_ID, SMOOTH_CRIMINAL);
		class_2378.method_10230(class_7923.field_41172, THRILLER_ID, THRILLER);
		class_2378.method_10230(class_7923.field_41172, BAD_ID, BAD);
		class_2378.method_10230(class_7923.field_41172, BILLIE_JEAN_ID, BILLIE_JEAN);
	}
}
