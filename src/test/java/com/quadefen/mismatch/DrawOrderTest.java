/*
 * Checks draw order on the stage, where a later place in the actor array is drawn on top. Private
 * actors are reached by reflection.
 */
package com.quadefen.mismatch;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.quadefen.mismatch.game.states.PlayState;
import com.quadefen.mismatch.managers.systems.StageSystem;
import com.quadefen.mismatch.util.MyPreferences;
import org.junit.Test;

import java.lang.reflect.Field;

import static org.junit.Assert.assertTrue;

/** What is shown again comes to the front: the options over START, the rate prompt's text over its panel. */
public class DrawOrderTest {

    /**
     * Reads the named private field of owner and returns that actor's place in the stage's actor
     * array, or -1 if it is not there.
     */
    private static int index(Object owner, String field) throws Exception {
        Field f = owner.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return StageSystem.stage.getActors().indexOf((Actor) f.get(owner), true);
    }

    @Test
    public void shownAgainComesToTheFront() throws Exception {
        PlayState ps = Game.start(true);
        // Opening and closing the options, then entering and leaving a level, means the options
        // are shown a second time after START was put back on the stage.
        Game.tap(ps.gear.getButton());
        Game.tap(Game.button("BACK"));
        Game.tap(Game.button("START"));
        Game.tap(Game.button("BACK"));
        Game.seconds(2);
        Game.tap(ps.gear.getButton());
        assertTrue(index(ps, "menuBackground") > index(ps, "start"));

        Game.tap(Game.button("BACK"));
        Game.tap(Game.button("START"));
        // With the count at 11, the next finished level is the twelfth, which brings up the rate
        // prompt that RateTest also opens this way.
        MyPreferences.setInt(MyPreferences.GAME_COUNT_FOR_RATE, 11);
        Game.finishLevel(0);
        assertTrue(index(ps.rateState, "rate") > index(ps.rateState, "bg"));
    }
}
