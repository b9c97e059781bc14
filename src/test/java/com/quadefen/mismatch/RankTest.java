/*
 * For each saved total, opening the options shows the matching rank as text and as an image. Each
 * total is exactly a threshold or one below it.
 */
package com.quadefen.mismatch;

import com.quadefen.mismatch.game.states.PlayState;
import com.quadefen.mismatch.util.MyPreferences;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The rank follows the saved total: NEWBIE under 100, then ROOKIE, PRO, EXPERT, MASTER and LEGEND from 100000. */
public class RankTest {

    @Test
    public void rankThresholds() {
        PlayState ps = Game.start(true);
        int[] totals = {99, 100, 1000, 10000, 50000, 100000};
        String[] ranks = {"NEWBIE", "ROOKIE", "PRO", "EXPERT", "MASTER", "LEGEND"};
        for (int i = 0; i < totals.length; i++) {
            MyPreferences.setInt(MyPreferences.HIGH_SCORE, totals[i]);
            // The rank is read on opening the options, so the gear is tapped again after each
            // total is set.
            Game.tap(ps.gear.getButton());
            assertEquals(ranks[i], ps.titleButton.getText().toString());
            // The rank image file is the rank in lower case plus .png.
            assertNotNull(Game.showing(ranks[i].toLowerCase() + ".png"));
            Game.tap(Game.button("BACK"));
        }
    }
}
