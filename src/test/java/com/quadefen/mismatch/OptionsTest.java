/*
 * The gear opens the options with all six buttons. Each arrow tap changes and saves the style, and
 * the background, tile and menu colours follow it. BACK closes the options. A PlayState that
 * replaces the first one after a 10001 s frame builds its colours from the saved style.
 */
package com.quadefen.mismatch;

import com.quadefen.mismatch.game.states.PlayState;
import com.quadefen.mismatch.util.ColorChooser;
import com.quadefen.mismatch.util.MyPreferences;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/** The gear opens the options, the arrows change and save the style, BACK closes them. */
public class OptionsTest {

    /**
     * Taps the arrow and checks the style index saved in the preferences.
     */
    private static void style(String arrow, int expected) {
        Game.tap(Game.button(arrow));
        assertEquals(expected, MyPreferences.getInt(MyPreferences.CURRENT_STYLE));
    }

    @Test
    public void optionsChangeTheStyle() {
        PlayState ps = Game.start(true);
        Game.tap(ps.gear.getButton());
        for (String b : new String[]{"BACK", "RATE", "MORE APPS", "GUIDE", "<", ">"}) assertNotNull(b, Game.button(b));

        style(">", ColorChooser.SEA_SAND);
        assertSame(ColorChooser.whiteYellow, ps.wu.backgroundColor);
        assertSame(ColorChooser.coolOrange, ps.ss.tile1Color);
        assertSame(ColorChooser.black, ps.ss.menuShapes.get(0).getColor());
        // Each > moves one style forward and < moves one back, and each change is saved at once.
        style(">", ColorChooser.SKY_BLUE);
        style(">", ColorChooser.HAZARD);
        style("<", ColorChooser.SKY_BLUE);
        // lolWhite is the background that comes with SKY_BLUE.
        assertSame(ColorChooser.lolWhite, ps.wu.backgroundColor);

        Game.tap(Game.button("BACK"));
        assertNull(Game.button("RATE"));
        assertNull(Game.button(">"));

        // A single frame reports a delta of 10001 s, then normal frames resume. After that the
        // test expects a new PlayState on top that uses the SKY_BLUE colours saved earlier.
        Game.delta = 10001;
        Game.frames(1);
        Game.delta = 1 / 60f;
        Game.seconds(3);
        assertNotSame(ps, Game.play());
        assertSame(ColorChooser.lolWhite, Game.play().wu.backgroundColor);
        assertSame(ColorChooser.lolOrange, Game.play().ss.tile1Color);
    }
}
