/*
 * A preference set without a flush reaches the saved file only after pause. Resume reads the sound
 * and vibration flags back into GameInput.
 */
package com.quadefen.mismatch;

import com.badlogic.gdx.Gdx;
import com.quadefen.mismatch.managers.systems.GameInput;
import com.quadefen.mismatch.util.MyPreferences;
import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Pause writes the preferences out, resume loads the saved sound and vibration settings. */
public class PauseResumeTest {

    private static String saved() {
        // The headless backend stores preferences under .prefs in external storage, in a file
        // named after the preferences.
        return Gdx.files.external(".prefs/preferences").readString();
    }

    @Test
    public void pauseWritesAndResumeLoads() {
        Game.start(true);
        assertTrue(GameInput.sound && GameInput.vibro);

        MyPreferences.setString(MyPreferences.LEVEL_1, "unflushed");
        // setString alone does not write the file; pause does.
        assertFalse(saved().contains("unflushed"));
        Game.main.pause();
        assertTrue(saved().contains("unflushed"));

        // Both flags are changed in the preferences only; GameInput keeps its values until resume
        // reloads them.
        MyPreferences.setBool(MyPreferences.SOUND, false);
        MyPreferences.setBool(MyPreferences.VIBRO, false);
        Game.main.resume();
        assertFalse(GameInput.sound);
        assertFalse(GameInput.vibro);
    }
}
