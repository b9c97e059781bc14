/*
 * Colors a square field of 3, 4 or 5 tiles per side for a puzzle round. getColors takes one of two
 * pattern tables for the size and maps each code to a color through decifer. shuffle then
 * scrambles the result with a random number of neighbor swaps and reports that number to
 * PlayState. build writes the finished colors into the given shapes in order. The decifer mode,
 * the table choice and the swap targets all draw on the shared rand.
 */
package com.quadefen.mismatch.util;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.DelayedRemovalArray;
import com.quadefen.mismatch.game.states.PlayState;
import com.quadefen.mismatch.util.ui.MyShape;

import java.util.Random;

public class FieldBuilder {
	private Array<Integer> steps;
	private Array<Color> initialColor;
	private DelayedRemovalArray<MyShape> shapes = new DelayedRemovalArray<MyShape>();
	private Random rand = new Random();
	/**
	 * Swap count chosen by the most recent shuffle, the same value passed to ps.setStepsToFinish.
	 */
	private int numOfSteps = 0;
	/**
	 * Row-major tables of color codes 1 to 3, one entry per tile; getColors picks one of two per
	 * field size at random.
	 */
	private int[] array4x4_1 = { 1, 3, 1, 2, 3, 1, 2, 1, 1, 2, 1, 2, 2, 3, 2, 3 };
	private int[] array4x4_2 = { 1, 2, 1, 2, 2, 3, 2, 3, 3, 1, 3, 1, 1, 3, 1, 3 };
	private int[] array3x3_1 = { 3, 1, 3, 1, 3, 1, 2, 1, 2 };
	private int[] array3x3_2 = { 1, 3, 2, 2, 1, 3, 3, 2, 1 };
	private int[] array3x3_3 = { 1, 3, 1, 3, 1, 2, 1, 2, 1 };
	private int[] array5x5_1 = { 3, 2, 3, 2, 3, 2, 3, 2, 1, 3, 3, 2, 1, 2, 1, 2, 1, 3, 1, 2, 1, 3, 1, 3, 1 };
	private int[] array5x5_2 = { 3, 2, 3, 2, 3, 2, 3, 2, 1, 3, 3, 2, 1, 2, 1, 2, 1, 3, 1, 2, 1, 3, 1, 3, 1 };
	private PlayState ps;

	public FieldBuilder(PlayState ps) {
		this.ps = ps;
	}

	/**
	 * Needs at least row*row shapes in array; shape i gets color i, and the same array is returned
	 * after its shapes are recolored.
	 */
	public DelayedRemovalArray<MyShape> build(float row, DelayedRemovalArray<MyShape> array) {
		Array<Color> colors = getColors(row);
		System.out.println(array.size);
		for (int i = 0; i < row * row; i++) {
			array.get(i).setColor(colors.get(i));

		}
		return array;
	}

	public void build4() {

	}

	/**
	 * Only sizes 3, 4 and 5 add any colors; for any other size the list stays empty before shuffle
	 * runs.
	 */
	public Array<Color> getColors(float row) {
		Array<Color> colors = new Array<Color>();
		int[] matrix;
		if (row == 5) {
			// Mode 1 to 3 picked once per field, so every tile of the field is decoded with the
			// same color rotation.
			int x = rand.nextInt(3) + 1;
			if (rand.nextInt(2) + 1 == 1)
				matrix = array5x5_1;
			else
				matrix = array5x5_2;
			for (int i = 0; i < row * row; i++) {
				int n = matrix[i];
				colors.add(decifer(n, x));
			}
		}

		else if (row == 4) {
			int x = rand.nextInt(3) + 1;
			if (rand.nextInt(2) + 1 == 1)
				matrix = array4x4_1;
			else
				matrix = array4x4_2;
			for (int i = 0; i < row * row; i++) {
				int n = matrix[i];
				colors.add(decifer(n, x));
			}
		}

		else if (row == 3) {
			int x = rand.nextInt(3) + 1;
			if (rand.nextInt(2) + 1 == 1)
				matrix = array3x3_1;
			else
				matrix = array3x3_2;
			for (int i = 0; i < row * row; i++) {
				int n = matrix[i];
				colors.add(decifer(n, x));
			}
		}
		// Scrambling happens in place on the solved layout, so the field is always some number of
		// neighbor swaps away from the pattern.
		shuffle(colors, (int) row);
		return colors;
	}

	// maps a pattern code to a tile color, with the color order depending on the mode
	private Color decifer(int n, int x) {
		// Each mode is a rotation of the same three colors: with x = 2, codes 1, 2, 3 become
		// tile3, tile1, tile2. Any code or mode outside 1 to 3 falls back to the background color.
		Color c;
		switch (n) {
		case 1:
			if (x == 1)
				c = ps.ss.tile1Color;
			else if (x == 2)
				c = ps.ss.tile3Color;
			else if (x == 3)
				c = ps.ss.tile2Color;
			else
				c = ps.ss.backgroundTileColor;
			break;
		case 2:
			if (x == 1)
				c = ps.ss.tile2Color;
			else if (x == 2)
				c = ps.ss.tile1Color;
			else if (x == 3)
				c = ps.ss.tile3Color;
			else
				c = ps.ss.backgroundTileColor;
			break;
		case 3:
			if (x == 1)
				c = ps.ss.tile3Color;
			else if (x == 2)
				c = ps.ss.tile2Color;
			else if (x == 3)
				c = ps.ss.tile1Color;
			else
				c = ps.ss.backgroundTileColor;
			break;
		default:
			c = ps.ss.backgroundTileColor;
		}
		return c;
	}

	public void shuffle(Array<Color> colors, int row) {
		// Swap count per size: 3 gives 3 to 5, 4 gives 4 to 7, 5 gives 9 to 11; any other size
		// keeps 1.
		int x = 1;
		if (row == 3)
			x = 3 + rand.nextInt(3);
		else if (row == 4)
			x = 4 + rand.nextInt(4);
		else if (row == 5)
			x = 9 + rand.nextInt(3);
		ps.setStepsToFinish(x);
		numOfSteps = x;
		Array<Integer> whichToSwap = new Array<Integer>();
		// pick distinct tile indices to swap
		for (int i = 0; i < x; i++) {
			// A draw equal to an earlier one is removed and i is stepped back, so the outer loop
			// draws that slot again.
			whichToSwap.add(rand.nextInt(row * row));
			for (int j = 0; j < i; j++)
				if (whichToSwap.get(i).equals(whichToSwap.get(j))) {
					whichToSwap.removeIndex(i);
					i--;
				}
		}
		// Swaps run in ascending tile index, each chosen index swapping once with a neighbor; a
		// later swap can move a color that an earlier one placed.
		for (int i = 0; i < colors.size; i++) {
			for (int j = 0; j < whichToSwap.size; j++)
				if (i == whichToSwap.get(j))
					swapper(colors, i, row);
		}
	}

	/**
	 * Converts zero-based j to one-based i, sorts it into corner, edge or interior, and allows
	 * only directions whose neighbor lies inside the field. For row 4, i = 1 may go down or right,
	 * and i = 16 may go up or left.
	 */
	public void swapper(Array<Color> colors, int j, int row) {
		int i = j + 1;
		if (i == 1) // first
			direction(row, false, true, false, true, colors, i);
		else if (i == row) // last in row
			direction(row, false, true, true, false, colors, i);
		else if (i == row * row - row + 1) // last in column
			direction(row, true, false, false, true, colors, i);
		else if (i == row * row) // last in matrix
			direction(row, true, false, true, false, colors, i);
		else if (row == 3) {
			if (i == 2) // middle top
				direction(row, false, true, false, false, colors, i);
			else if (i == 4) // middle left
				direction(row, false, false, false, true, colors, i);
			else if (i == 6) // middle right
				direction(row, false, false, true, false, colors, i);
			else if (i == 8) // middle bottom
				direction(row, true, false, false, false, colors, i);
			else if (i == 5) // center
				direction(row, true, true, true, true, colors, i);
		} else if (row == 4) {
			if (i == 2 || i == 3) // middle top
				direction(row, false, true, false, false, colors, i);
			else if (i == 5 || i == 9) // middle left
				direction(row, false, false, false, true, colors, i);
			else if (i == 8 || i == 12) // middle right
				direction(row, false, false, true, false, colors, i);
			else if (i == 14 || i == 15) // middle bottom
				direction(row, true, false, false, false, colors, i);
			else if (i == 6 || i == 7 || i == 10 || i == 11) // center
				direction(row, true, true, true, true, colors, i);
		} else if (row == 5) {
			if (i == 2 || i == 3 || i == 4) // middle top
				direction(row, false, true, false, false, colors, i);
			else if (i == 6 || i == 11 || i == 16) // middle left
				direction(row, false, false, false, true, colors, i);
			else if (i == 10 || i == 15 || i == 20) // middle right
				direction(row, false, false, true, false, colors, i);
			else if (i == 22 || i == 23 || i == 24) // middle bottom
				direction(row, true, false, false, false, colors, i);
			else if (i == 7 || i == 8 || i == 9 || i == 12 || i == 13 || i == 14 || i == 17 || i == 18 || i == 19) // center
				direction(row, true, true, true, true, colors, i);
		}
	}

	/**
	 * Turns the allowed flags into a move code: 1 pairs with j - row, 2 with j + row, 3 with j -
	 * 1, 4 with j + 1. Where two or four directions are allowed, one is picked at random. Any flag
	 * mix not listed leaves x at 0, and no swap happens.
	 */
	private void direction(int row, boolean up, boolean down, boolean left, boolean right, Array<Color> colors, int i) {
		int x = 0;
		if (up && !down && !left && !right) // up
			x = 1;
		else if (!up && down && !left && !right) // down
			x = 2;
		else if (!up && !down && left && !right) // left
			x = 3;
		else if (!up && !down && !left && right) // right
			x = 4;
		else if (up && !down && left && !right) // up or left
			if (rand.nextInt(2) + 1 == 1) // up
				x = 1;
			else // left
				x = 3;
		else if (!up && down && !left && right) // down or right
			if (rand.nextInt(2) + 1 == 1) // down
				x = 2;
			else // right
				x = 4;
		else if (up && !down && !left && right) // up or right
			if (rand.nextInt(2) + 1 == 1) // up
				x = 1;
			else // right
				x = 4;
		else if (!up && down && left && !right) // down or left
			if (rand.nextInt(2) + 1 == 1) // down
				x = 2;
			else // left
				x = 3;
		else if (up && down && left && right) { // all
			x = rand.nextInt(4) + 1;
		}

		// Back to a zero-based index; for row 4 and i = 6, j = 5 and a move up swaps indices 5 and
		// 1.
		int j = i - 1;
		if (x == 1) {
			Color color1, color2;
			color1 = colors.get(j);
			color2 = colors.get(j - row);
			colors.set(j, color2);
			colors.set(j - row, color1);
		} else if (x == 2) {
			Color color1, color2;
			color1 = colors.get(j);
			color2 = colors.get(j + row);
			colors.set(j, color2);
			colors.set(j + row, color1);
		} else if (x == 3) {
			Color color1, color2;
			color1 = colors.get(j);
			color2 = colors.get(j - 1);
			colors.set(j, color2);
			colors.set(j - 1, color1);
		} else if (x == 4) {
			Color color1, color2;
			color1 = colors.get(j);
			color2 = colors.get(j + 1);
			colors.set(j, color2);
			colors.set(j + 1, color1);
		}
	}
}
