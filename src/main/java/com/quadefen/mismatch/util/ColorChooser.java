/*
 * Holds fixed palettes and applies one of three colour styles to a PlayState. A style code is
 * wrapped into range, checked against the styles list, then setColorsTo() stores it in
 * CURRENT_STYLE and in MyPreferences, picks the background, button, three tile, background-tile
 * and font colours, and pushes them to the PlayState and its ss member. getStyleName() applies the
 * same wrapping to give a display name. The palette colours are shared statics built by
 * convertColor() from 0 to 255 channel values.
 */
package com.quadefen.mismatch.util;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Array;
import com.quadefen.mismatch.game.states.PlayState;

public class ColorChooser {

	private PlayState ps;

	// a new style must be added to the styles array to be selectable
	public static int CURRENT_STYLE;
	public static int SEA_SAND = 1;
	public static int SKY_BLUE = 2;
	public static int HAZARD = 0;

	/**
	 * Entries are style codes, stored in the order 0, 2, 1; the wrapping code treats codes as
	 * running from 0 to size - 1, so codes must stay contiguous from zero.
	 */
	public static Array<Integer> styles = new Array<Integer>(new Integer[] { HAZARD, SKY_BLUE, SEA_SAND });

	public static Color whiteYellow = convertColor(255, 244, 217, 1);
	public static Color redish = new Color(.93f, .36f, .32f, 1f);
	public static Color lightBlue = convertColor(142, 210, 201, 0);
	public static Color greenBlue = convertColor(0, 170, 160, 1);
	public static Color coolOrange = convertColor(255, 122, 90, 0);
	public static Color lightOrange = convertColor(255, 184, 95, 0);
	public static Color pink = convertColor(70, 32, 102, 1);
	public static Color whiteish = convertColor(254, 246, 235, 1);
	public static Color blue = new Color(.34f, .65f, .83f, 1f);
	public static Color darkBlue = new Color(.12f, .22f, .23f, 1f);
	public static Color green = new Color(.09f, .96f, .58f, 0f);
	public static Color yellow = new Color(.96f, .90f, .09f, 0f);
	public static Color orange = new Color(.96f, .36f, .09f, 0f);
	public static Color backgroundTileWhite = new Color(1f, 1f, 1f, .4f);
	public static Color newWhite = convertColor(254, 246, 235, 0);
	public static Color blue2 = convertColor(150, 192, 206, 1);
	public static Color white = new Color(1f, 1f, 1f, 1f);
	public static Color black = new Color(0, 0, 0, .2f);
	// funny
	public static Color funnyYellow = convertColor(242, 194, 73, 0);
	public static Color funnyYellow2 = convertColor(242, 194, 73, 1);
	public static Color coolYellow = convertColor(245, 193, 98, 1);
	public static Color funnyBlue = convertColor(77, 179, 179, 0);
	public static Color funnyRed = convertColor(230, 74, 69, 0);
	public static Color funnyBlack = convertColor(61, 76, 83, 1);
	// leads_of_luck
	public static Color lolBlue = convertColor(68, 179, 194, 0);
	public static Color lolBlue2 = convertColor(68, 179, 194, 1);
	public static Color lolYellow = convertColor(241, 169, 78, 0);
	public static Color lolOrange = convertColor(228, 86, 65, 0);
	public static Color lolBrown = convertColor(93, 76, 70, 1);
	public static Color lolGrey = convertColor(123, 141, 142, 1);
	public static Color lolWhite = convertColor(242, 237, 216, 1);
	public static Color lolGreen = convertColor(115, 182, 107, 1);
	public static Color lolPink = convertColor(239, 89, 123, 1);

	/**
	 * setColorsTo() replaces these with references to the shared static colours rather than
	 * copying them, so changing one through this object changes the static palette entry too.
	 */
	public Color background = new Color(), buttons = new Color(), tile1 = new Color(), tile2 = new Color(), tile3 = new Color(), backgroundTile = new Color(),
			fonts = new Color();

	public ColorChooser(PlayState ps) {
		this.ps = ps;
	}

	/**
	 * Wraps out-of-range codes: with three styles, 3 becomes 0 and gives "hazard", and -1 becomes
	 * 2 and gives "royal". Only one step of wrapping is done, so 5 also becomes 0.
	 */
	public static String getStyleName(int style) {
		if (style > styles.size - 1) {
			style = 0;
		} else if (style < 0) {
			style = styles.size - 1;
		}

		return style == SEA_SAND ? "classic" : (style == SKY_BLUE ? "royal" : style == HAZARD ? "hazard" : "error");
	}

	/**
	 * Wraps the code the same way as getStyleName(), then applies it only if it appears in styles,
	 * so a wrapped code missing from the list changes nothing.
	 */
	public void checkColor(int style) {
		if (style > styles.size - 1) {
			style = 0;
		} else if (style < 0) {
			style = styles.size - 1;
		}

		for (int i = 0; i < styles.size; i++) {
			// The Integer element is unboxed for the comparison with the int, so this compares
			// values.
			if (styles.get(i) == style) {
				setColorsTo(style);
			}
		}
	}

	/**
	 * The code is saved to preferences before the branch, so an unknown code is still stored even
	 * though no colours change.
	 */
	public void setColorsTo(int STYLE) {
		CURRENT_STYLE = STYLE;
		MyPreferences.setInt(MyPreferences.CURRENT_STYLE, STYLE);

		if (STYLE == SEA_SAND) {
			background = whiteYellow;
			buttons = redish;
			tile1 = coolOrange;
			tile2 = lightBlue;
			tile3 = lightOrange;
			backgroundTile = black;
			fonts = redish;

			// The same four PlayState calls close every branch; only the chosen colours differ.
			ps.changeSettingsColors(background, buttons, background);
			ps.changeColors(background, fonts, buttons, background);
			ps.ss.setColorsInstantly(tile1, tile2, tile3, backgroundTile);
			ps.changePointsColors(fonts);
		} else if (STYLE == SKY_BLUE) {
			background = lolWhite;
			buttons = lolBlue2;
			tile1 = lolOrange;
			tile2 = lolBlue;
			tile3 = lolYellow;
			backgroundTile = black;
			fonts = buttons;

			ps.changeSettingsColors(background, buttons, background);
			ps.changeColors(background, fonts, buttons, background);
			ps.ss.setColorsInstantly(tile1, tile2, tile3, backgroundTile);
			ps.changePointsColors(fonts);
		} else if (STYLE == HAZARD) {
			background = funnyBlack;
			buttons = funnyYellow2;
			tile1 = funnyBlue;
			tile2 = funnyRed;
			tile3 = funnyYellow;
			backgroundTile = backgroundTileWhite;
			fonts = buttons;

			ps.changeSettingsColors(background, buttons, background);
			ps.changeColors(background, fonts, buttons, background);
			ps.ss.setColorsInstantly(tile1, tile2, tile3, backgroundTile);
			ps.changePointsColors(fonts);
		}
	}

	/**
	 * Channels are divided by 255f, while alpha is taken as is, so 0 gives transparent and 1
	 * opaque: (255, 122, 90, 0) yields roughly (1.0, 0.478, 0.353, 0).
	 */
	public static Color convertColor(int r, int g, int b, int a) {
		return new Color(r / 255f, g / 255f, b / 255f, a);
	}
}
