/*
 * Flinging a tile onto a differently coloured neighbour swaps the two shapes and counts one step,
 * and the steps button shows it. A fling off the grid's top edge moves nothing and leaves the
 * count as it was.
 */
package com.quadefen.mismatch;

import com.badlogic.gdx.math.Vector2;
import com.quadefen.mismatch.game.states.PlayState;
import com.quadefen.mismatch.util.ui.MyShape;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** A fling swaps the tile with its neighbour and counts a step; off the grid's edge nothing moves. */
public class MoveTest {

    /**
     * Returns the shape whose init position plus 40 matches the cell centre within 0.01, i.e. the
     * tile now in that cell, or null.
     */
    private static MyShape at(PlayState ps, Vector2 centre) {
        for (MyShape s : ps.ss.shapes)
            if (s.getInitPos().cpy().add(40, 40).epsilonEquals(centre, 0.01f)) return s;
        return null;
    }

    @Test
    public void flingSwapsNeighbours() {
        PlayState ps = Game.start(true);
        Game.tap(Game.button("START"));
        List<Vector2> centres = new ArrayList<Vector2>();
        int[] grid = Game.cells(ps, centres);
        int c = 0;
        // Finds the first pair of cells in the same row of the 4x4 grid whose colours differ and
        // whose swap does not already mismatch the whole grid. Solving the level would bring a new
        // grid and reset the steps.
        while (true) {
            int[] swapped = grid.clone();
            swapped[c] = grid[c + 1];
            swapped[c + 1] = grid[c];
            if (c % 4 < 3 && grid[c] != grid[c + 1] && !Game.solved(swapped, 4)) break;
            c++;
        }
        MyShape moved = at(ps, centres.get(c)), other = at(ps, centres.get(c + 1));

        Game.move(centres, c, c + 1);
        assertEquals(moved, at(ps, centres.get(c + 1)));
        assertEquals(other, at(ps, centres.get(c)));
        assertEquals(1, ps.score.getSteps());

        MyShape corner = at(ps, centres.get(0));
        // Stage y grows upward, so this swipe leaves cell 0, the top-left cell, over the grid's
        // top edge.
        Game.swipe(centres.get(0).x, centres.get(0).y, 0, 60);
        Game.seconds(0.4f);
        assertEquals(corner, at(ps, centres.get(0)));
        assertEquals(1, ps.score.getSteps());
        assertEquals("steps\n1", ps.stepsButton.getText().toString());
    }
}
