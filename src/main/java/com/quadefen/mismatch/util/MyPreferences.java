/*
 * Gives static access to one libGDX Preferences store named "preferences", with shared key
 * constants. Every getter supplies a default for a missing key. The store is fetched at class
 * load, so Gdx.app must exist before this class is first touched.
 */
package com.quadefen.mismatch.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class MyPreferences {

	public static Preferences prefs = Gdx.app.getPreferences("preferences");

	// level highScore
	public static String HIGH_SCORE = "high timer";
	public static String LEVEL_1 = "level 1";
	public static String LEVEL_2 = "level 2";
	public static String LEVEL_3 = "level 3";
	public static String LEVEL_4 = "level 4";
	public static String LEVEL_5 = "level 5";

	// settings
	public static String VIBRO = "vibro";
	public static String SOUND = "music";

	//game
	public static String SCORE = "score";
	public static String GAME_COUNT = "game count";
	public static String GAME_COUNT_FOR_RATE = "game count 2";

	// misc
	public static String FIRST_TIME = "first time";
	public static String CURRENT_STYLE = "current style";
	public static String NOT_RATED = "not rated";

	public static String getString(String key) {
		// Missing keys read as "no".
		return prefs.getString(key, "no");
	}

	public static void setString(String key, String value) {
		prefs.putString(key, value);
	}

	public static int getInt(String key) {
		return prefs.getInteger(key, 0);
	}

	/**
	 * setInt and setBool write to disk at once. setString, setModeBool and setFloat only stage a
	 * value, which is saved by the next flush from either of those calls.
	 */
	public static void setInt(String key, int value) {
		prefs.putInteger(key, value);
		prefs.flush();
	}

	public static boolean getModeBool(String key) {
		// Same stored boolean as getBool but defaulting to false, so a missing key reads
		// differently through each.
		return prefs.getBoolean(key, false);
	}

	public static void setModeBool(String key, boolean value) {
		prefs.putBoolean(key, value);
	}

	public static boolean getBool(String key) {
		return prefs.getBoolean(key, true);
	}

	public static void setBool(String key, boolean value) {
		prefs.putBoolean(key, value);
		prefs.flush();
	}

	public static float getFloat(String key) {
		return prefs.getFloat(key, 0);
	}

	public static void setFloat(String key, float value) {
		prefs.putFloat(key, value);
	}
}
