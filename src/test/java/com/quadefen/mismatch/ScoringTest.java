package com.quadefen.mismatch;

import com.quadefen.mismatch.game.states.PlayState;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The level's rule: its points less 2 for each step above the target, never below 0; the total never falls below 0. */
public class ScoringTest {

    @Test
    public void stepsAboveTargetCostTwoPointsEach() {
        PlayState ps = Game.start(true);
        Game.tap(Game.button("START"));

        Game.finishLevel(Game.target(ps) + 2);
        assertEquals(11, ps.score.getHighScore());

        Game.finishLevel(Game.target(ps) + 8);
        assertEquals(11, ps.score.getHighScore());

        ps.score.addScore(-12);
        assertEquals(11, ps.score.getHighScore());
        ps.score.addScore(-11);
        assertEquals(0, ps.score.getHighScore());
    }
}
