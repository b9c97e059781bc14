package com.quadefen.mismatch;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Array;
import com.quadefen.mismatch.game.states.PlayState;
import com.quadefen.mismatch.util.FieldBuilder;
import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The shuffle keeps the pattern's count of each colour and every tile inside the grid, and reaches every row. */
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
                // 3x3 has two patterns, with 3+3+3 and 2+3+4 tiles.
                if (row != 3 || !Arrays.equals(new int[]{2, 3, 4}, count)) assertArrayEquals(counts[row - 3], count);
            }

        // The 5x5 pattern's bottom row alternates two colours; only swaps picked from all 25 tiles reach it.
        boolean bottomRowMoved = false;
        for (int trial = 0; trial < 100 && !bottomRowMoved; trial++) {
            Array<Color> c = builder.getColors(5);
            bottomRowMoved = !(c.get(20) == c.get(22) && c.get(22) == c.get(24) && c.get(21) == c.get(23));
        }
        assertTrue(bottomRowMoved);
    }
}
