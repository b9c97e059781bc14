/*
 * Runs one 10001-second frame on the menu and expects SplashState on top of the state stack; three
 * more seconds of normal frames bring back the PlayState menu.
 */
package com.quadefen.mismatch;

import com.quadefen.mismatch.game.states.PlayState;
import com.quadefen.mismatch.game.states.SplashState;
import com.quadefen.mismatch.managers.GameStateManager;
import org.junit.Test;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Past 10000 seconds the splash is shown once, then the menu comes back. */
public class SplashReturnTest {

    @Test
    public void splashIsSetOnceWhenTheTimePasses() {
        Game.start(true);
        Game.delta = 10001;
        Game.frames(1);
        assertTrue(GameStateManager.states.peek() instanceof SplashState);

        // This is one frame at 60 per second; the f suffix matters, because 1 / 60 in integer math
        // is 0.
        Game.delta = 1 / 60f;
        Game.seconds(3);
        assertTrue(GameStateManager.states.peek() instanceof PlayState);
        assertNotNull(Game.button("START"));
    }
}
