/*
 * The prompt after the twelfth finished level: LATER opens nothing and keeps the game marked not
 * rated. RATE opens the game's store page and clears that mark, and once rated the prompt does not
 * come back. The options' RATE and MORE APPS open the store and developer pages.
 */
package com.quadefen.mismatch;

import com.badlogic.gdx.Gdx;
import com.quadefen.mismatch.game.states.PlayState;
import com.quadefen.mismatch.util.MyPreferences;
import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.ArgumentMatchers.contains;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

/** The rate prompt after the twelfth level, and the store links. */
public class RateTest {

    /**
     * With the count at 11, the next finished level is the twelfth.
     */
    private static void finishTwelfth() {
        MyPreferences.setInt(MyPreferences.GAME_COUNT_FOR_RATE, 11);
        Game.finishLevel(0);
    }

    @Test
    public void ratePromptAndStoreLinks() {
        PlayState ps = Game.start(true);
        Game.tap(Game.button("START"));

        finishTwelfth();
        // LATER closes the prompt without opening any link, and the game stays marked not rated.
        Game.tap(Game.button("LATER"));
        assertNull(Game.button("RATE"));
        verify(Gdx.net, never()).openURI(anyString());
        assertTrue(MyPreferences.getBool(MyPreferences.NOT_RATED));

        finishTwelfth();
        // RATE opens the store details page for the game's package and marks the game as rated.
        Game.tap(Game.button("RATE"));
        verify(Gdx.net).openURI(contains("details?id=com.quadefen.mismatch"));
        assertNull(Game.button("LATER"));
        assertFalse(MyPreferences.getBool(MyPreferences.NOT_RATED));
        // Once rated, a twelfth level brings no prompt.
        finishTwelfth();
        assertNull(Game.button("RATE"));

        // Back in the menu, the options' RATE opens the same store page again, making two calls in
        // all. MORE APPS opens the developer page and the options stay open.
        Game.tap(Game.button("BACK"));
        Game.tap(ps.gear.getButton());
        Game.tap(Game.button("RATE"));
        verify(Gdx.net, times(2)).openURI(contains("details?id=com.quadefen.mismatch"));
        Game.tap(Game.button("MORE APPS"));
        verify(Gdx.net).openURI(contains("developer?id="));
        assertNotNull(Game.button("GUIDE"));
    }
}
