/*
 * Sets the screen size on the Game helper, builds Main and checks the derived Constants: a 1080 by
 * 1920 screen gives 480 by 854, then 480 by 800 stays as is.
 */
package com.quadefen.mismatch;

import com.quadefen.mismatch.game.Main;
import com.quadefen.mismatch.util.Constants;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Screens taller than 900 px take the nearest reference size, others keep their own. */
public class ResolutionTest {

    @Test
    public void tallScreenTakesTheNearestReferenceSize() {
        Game.width = 1080;
        Game.height = 1920;
        // Runs once here; the second create reuses it.
        Game.backend();
        new Main(Game.handler).create();
        // A zero tolerance means the values must match exactly.
        assertEquals(480, Constants.WIDTH, 0);
        assertEquals(854, Constants.HEIGHT, 0);

        Game.width = 480;
        Game.height = 800;
        // A new Main is created so that create runs again with the 480 by 800 size.
        new Main(Game.handler).create();
        assertEquals(480, Constants.WIDTH, 0);
        assertEquals(800, Constants.HEIGHT, 0);
    }
}
