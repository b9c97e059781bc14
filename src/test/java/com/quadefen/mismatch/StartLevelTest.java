/*
 * Starts a level on each menu page and checks the grid size, the reset steps counter, BACK and the
 * target range, using BACK to return to the menu after each one.
 */
package com.quadefen.mismatch;

import com.quadefen.mismatch.game.states.PlayState;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** START fills the page's grid with shuffled tiles and shows steps, target and BACK. */
public class StartLevelTest {

    private static void startAndCheck(PlayState ps, int row, int low, int high) {
        Game.tap(Game.button("START"));
        assertEquals(row * row, ps.ss.shapes.size);
        assertNotNull(Game.button("BACK"));
        assertEquals("steps\n0", ps.stepsButton.getText().toString());
        // A low value of 0 skips the range check, as the 3 by 3 page does because its target is 0.
        if (low > 0) assertTrue(Game.target(ps) >= low && Game.target(ps) <= high);
        Game.tap(Game.button("BACK"));
    }

    @Test
    public void eachPageStartsItsGrid() {
        PlayState ps = Game.start(true);
        startAndCheck(ps, 4, 4, 7);
        // A drag of minus 200 moves to the 5 by 5 page, and the two drags of 200 below reach the 3
        // by 3 page.
        Game.drag(-200);
        startAndCheck(ps, 5, 9, 11);
        Game.drag(200);
        Game.drag(200);
        startAndCheck(ps, 3, 0, 0);
        assertEquals("target\n0", ps.targetButton.getText().toString());
        assertTrue(PlayState.stepsToFinish.getTextHolder().contains("practice"));
    }
}
