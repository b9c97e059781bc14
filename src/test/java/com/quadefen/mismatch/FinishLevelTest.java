package com.quadefen.mismatch;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.quadefen.mismatch.game.states.PlayState;
import com.quadefen.mismatch.util.FieldBuilder;
import com.quadefen.mismatch.util.MyPreferences;
import com.quadefen.mismatch.util.ui.SquareShapes;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A 4x4 level finished within its target adds its 15 points, updates the rank and brings a new
 * grid; a new grid that comes out already mismatched is built again.
 */
public class FinishLevelTest {

    @Test
    public void finishedLevelAddsPointsAndRefills() throws Exception {
        PlayState ps = Game.start(true);
        MyPreferences.setInt(MyPreferences.HIGH_SCORE, 90);

        // Finds a seed for FieldBuilder's random with which the next 4x4 grid is built already mismatched.
        Field rand = FieldBuilder.class.getDeclaredField("rand");
        rand.setAccessible(true);
        FieldBuilder probe = new FieldBuilder(ps);
        long seed = 0;
        Array<Color> colours;
        do {
            rand.set(probe, new Random(++seed));
            colours = probe.getColors(4);
        } while (!Game.solved(ids(colours), 4));

        Game.tap(Game.button("START"));
        Field builder = SquareShapes.class.getDeclaredField("fieldBuilder");
        builder.setAccessible(true);
        rand.set(builder.get(ps.ss), new Random(seed));
        Game.finishLevel(0);

        assertEquals(105, ps.score.getHighScore());
        assertEquals("ROOKIE", ps.titleButton.getText().toString());
        assertEquals("total: 105", ps.totalScore.getText().toString());
        assertEquals(16, ps.ss.shapes.size);
        assertFalse(Game.solved(Game.cells(ps, new ArrayList<Vector2>()), 4));
        assertEquals(0, ps.score.getSteps());
        assertTrue(Game.target(ps) >= 4);
    }

    private static int[] ids(Array<Color> colours) {
        int[] ids = new int[colours.size];
        for (int i = 0; i < ids.length; i++) ids[i] = colours.indexOf(colours.get(i), true);
        return ids;
    }
}
