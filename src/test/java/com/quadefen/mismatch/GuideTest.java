/*
 * A start without the saved "first time" flag opens the guide on tutor2.png and restricts input. A
 * drag must not move off the middle page. Three NEXT taps step through tutor3.png and tutor4.png
 * and then close the guide, lifting the restriction, and GUIDE in the options opens it again from
 * its first page.
 */
package com.quadefen.mismatch;

import com.quadefen.mismatch.game.states.PlayState;
import com.quadefen.mismatch.managers.systems.GameInput;
import com.quadefen.mismatch.managers.systems.StageSystem;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The guide on the first start, three pages with NEXT, swiping blocked until the last. */
public class GuideTest {

    @Test
    public void guideCoversTheFirstStartAndComesBackFromOptions() {
        PlayState ps = Game.start(false);
        assertNotNull(Game.showing("tutor2.png"));
        assertTrue(GameInput.restricted);

        Game.drag(-200);
        // 240 is half of the 480 wide screen, i.e. the camera is still on the middle page, within
        // 1 unit.
        assertEquals(240, StageSystem.stage.getCamera().position.x, 1);

        Game.tap(Game.button("NEXT"));
        assertNotNull(Game.showing("tutor3.png"));
        Game.tap(Game.button("NEXT"));
        assertNotNull(Game.showing("tutor4.png"));
        // Input is still restricted on the last page; only closing the guide lifts it.
        assertTrue(GameInput.restricted);
        Game.tap(Game.button("NEXT"));
        assertNull(Game.showing("tutor4.png"));
        assertNull(Game.button("NEXT"));
        assertFalse(GameInput.restricted);

        Game.tap(ps.gear.getButton());
        Game.tap(Game.button("GUIDE"));
        assertNotNull(Game.showing("tutor2.png"));
        assertTrue(GameInput.restricted);
    }
}
