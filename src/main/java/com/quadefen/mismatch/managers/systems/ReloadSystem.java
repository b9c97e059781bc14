package com.quadefen.mismatch.managers.systems;

import com.badlogic.ashley.core.EntitySystem;
import com.quadefen.mismatch.util.MyPreferences;

/**
 * Loads the saved settings when the game starts or resumes, and writes the preferences out when
 * it pauses or ends.
 */
public class ReloadSystem extends EntitySystem {

    public void reload() {
        GameInput.vibro = MyPreferences.getBool(MyPreferences.VIBRO);
        GameInput.sound = MyPreferences.getBool(MyPreferences.SOUND);
    }

    /**
     * The later flush that setString, setModeBool and setFloat wait for.
     */
    public void dispose() {
        MyPreferences.prefs.flush();
    }
}
