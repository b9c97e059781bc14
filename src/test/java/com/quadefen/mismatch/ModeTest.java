package com.quadefen.mismatch;

import com.quadefen.mismatch.game.states.PlayState;
import com.quadefen.mismatch.managers.systems.StageSystem;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** A drag on the menu snaps the camera to the next page and moves the white dot there. */
public class ModeTest {

    @Test
    public void dragChoosesThePage() {
        PlayState ps = Game.start(true);

        Game.drag(-200);
        assertEquals(ps.ss.rightPage, StageSystem.stage.getCamera().position.x, 1);
        assertEquals(ps.rightPoint.getX(), ps.whitePoint.getX(), 0);

        Game.drag(200);
        assertEquals(ps.ss.midPage, StageSystem.stage.getCamera().position.x, 1);
        Game.drag(200);
        assertEquals(ps.ss.leftPage, StageSystem.stage.getCamera().position.x, 1);
        assertEquals(ps.leftPoint.getX(), ps.whitePoint.getX(), 0);
    }
}
