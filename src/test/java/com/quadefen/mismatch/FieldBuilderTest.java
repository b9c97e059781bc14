package com.quadefen.mismatch;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Array;
import com.quadefen.mismatch.game.states.PlayState;
import com.quadefen.mismatch.util.FieldBuilder;
import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/** The shuffle keeps the pattern's count of each colour and every tile inside the grid. */
public class FieldBuilderTest {

    @Test
    public void shuffleKeepsColourCounts() {
        PlayState ps = Game.start(true);
        FieldBuilder builder = new FieldBuilder(ps);
        Color[] tiles = {ps.ss.tile1Color, ps.ss.tile2Color, ps.ss.tile3Color};
        int[][] counts = {{3, 3, 3}, {4, 6, 6}, {8, 8, 9}};
        for (int row = 3; row <= 5; row++)
            for (int trial = 0; trial < 200; trial++) {
                Array<Color> colours = builder.getColors(row);
                assertEquals(row * row, colours.size);
                int[] count = new int[3];
                for (Color c : colours) count[Arrays.asList(tiles).indexOf(c)]++;
                Arrays.sort(count);
                assertArrayEquals(counts[row - 3], count);
            }
    }
}
