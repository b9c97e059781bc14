/*
 * With the saved count at 3, the first finished level makes four and shows no ad. The second makes
 * five, asks for one interstitial and resets the count to 0.
 */
package com.quadefen.mismatch;

import com.quadefen.mismatch.util.MyPreferences;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Every fifth finished level asks for an interstitial. */
public class InterstitialTest {

    @Test
    public void fifthLevelShowsAnInterstitial() {
        Game.start(true);
        MyPreferences.setInt(MyPreferences.GAME_COUNT, 3);
        Game.tap(Game.button("START"));
        Game.finishLevel(0);
        assertEquals(0, Game.handler.interstitials);
        Game.finishLevel(0);
        assertEquals(1, Game.handler.interstitials);
        assertEquals(0, MyPreferences.getInt(MyPreferences.GAME_COUNT));
    }
}
