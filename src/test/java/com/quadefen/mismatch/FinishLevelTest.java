package com.quadefen.mismatch;

import com.quadefen.mismatch.game.states.PlayState;
import com.quadefen.mismatch.util.MyPreferences;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J6: a 4x4 level finished within its target adds its 15 points, updates the rank and brings a new grid. */
public class FinishLevelTest {

    @Test
    public void finishedLevelAddsPointsAndRefills() {
        PlayState ps = Game.start(true);
        MyPreferences.setInt(MyPreferences.HIGH_SCORE, 90);
        Game.tap(Game.button("START"));
        Game.finishLevel(0);

        assertEquals(105, ps.score.getHighScore());
        assertEquals("ROOKIE", ps.titleButton.getText().toString());
        assertEquals("total: 105", ps.totalScore.getText().toString());
        assertEquals(16, ps.ss.shapes.size);
        assertEquals(0, ps.score.getSteps());
        assertTrue(Game.target(ps) >= 4);
    }
}
