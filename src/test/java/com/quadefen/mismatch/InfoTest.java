/*
 * In a level, the info button shows info1.png, each NEXT moves on through info2.png to info4.png,
 * and one more NEXT closes the pages.
 */
package com.quadefen.mismatch;

import com.quadefen.mismatch.game.states.PlayState;
import org.junit.Test;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The info button in a level shows four pages in turn with NEXT. */
public class InfoTest {

    @Test
    public void infoPagesComeInTurn() {
        PlayState ps = Game.start(true);
        Game.tap(Game.button("START"));
        Game.tap(ps.infoButton.getButton());
        assertNotNull(Game.showing("info1.png"));
        for (String page : new String[]{"info2.png", "info3.png", "info4.png"}) {
            Game.tap(Game.button("NEXT"));
            assertNotNull(page, Game.showing(page));
        }
        // The fourth NEXT tap closes the info, so neither the last page nor a NEXT button is left.
        Game.tap(Game.button("NEXT"));
        assertNull(Game.showing("info4.png"));
        assertNull(Game.button("NEXT"));
    }
}
