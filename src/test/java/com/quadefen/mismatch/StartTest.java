package com.quadefen.mismatch;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.quadefen.mismatch.game.Main;
import com.quadefen.mismatch.game.states.PlayState;
import com.quadefen.mismatch.game.states.SplashState;
import com.quadefen.mismatch.managers.GameStateManager;
import com.quadefen.mismatch.managers.systems.StageSystem;
import com.quadefen.mismatch.util.MyActor;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The logo, then the menu. */
public class StartTest {

    @Test
    public void splashLeadsToTheMenu() {
        // The first time flag is written and flushed before Main exists, so the preferences
        // already hold it when create runs.
        Game.backend().putBoolean("first time", false).flush();
        Game.main = new Main(Game.handler);
        Game.main.create();
        // After two seconds the logo is still showing; one more second reaches the menu.
        Game.seconds(2);
        assertTrue(GameStateManager.states.peek() instanceof SplashState);

        Game.seconds(1);
        assertTrue(GameStateManager.states.peek() instanceof PlayState);
        assertNotNull(Game.button("START"));
        assertNotNull(Game.button("total: 0"));
        int slots = 0, dots = 0;
        for (Actor a : StageSystem.stage.getActors()) {
            // Slots are 80-wide MyActors strictly between x 0 and 480; 16 are expected.
            if (a instanceof MyActor && a.getWidth() == 80 && a.getX() > 0 && a.getX() < 480) slots++;
            // Any MyActor 25 wide counts as a dot, whatever its position; 4 are expected.
            if (a instanceof MyActor && a.getWidth() == 25) dots++;
        }
        assertEquals(16, slots);
        assertEquals(4, dots);
    }
}
