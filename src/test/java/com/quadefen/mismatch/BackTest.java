/*
 * Enters a level with START, leaves it with BACK and, two seconds on, checks the teardown: no
 * shapes left, no tile actors on the stage, START touchable again with no BACK, and the white page
 * dot fully opaque.
 */
package com.quadefen.mismatch;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.quadefen.mismatch.game.states.PlayState;
import com.quadefen.mismatch.managers.systems.StageSystem;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** BACK during a level takes the tiles away and brings the menu back. */
public class BackTest {

    @Test
    public void backLeavesTheLevel() {
        PlayState ps = Game.start(true);
        Game.tap(Game.button("START"));
        Game.tap(Game.button("BACK"));
        Game.seconds(2);

        assertEquals(0, ps.ss.shapes.size);
        int tiles = 0;
        // Tiles are counted as 80-wide actors that have listeners, so this catches tile actors
        // left on the stage even after ss.shapes has been emptied.
        for (Actor a : StageSystem.stage.getActors()) if (a.getListeners().size > 0 && a.getWidth() == 80) tiles++;
        assertEquals(0, tiles);
        assertNotNull(Game.button("START"));
        assertNull(Game.button("BACK"));
        assertEquals(1, ps.whitePoint.getColor().a, 0);
    }
}
