/*
 * Builds MyText actors through two factory methods and keeps each one in a static list that every
 * caller shares.
 */
package com.quadefen.mismatch.util.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.utils.Array;
import com.quadefen.mismatch.game.states.PlayState;

public class MyTextHandler {
	
	private static Array<MyText> texts = new Array<MyText>();
	
	public static void addMyText(BitmapFont font, String text, float x, float y, int align, float startAlpha, boolean touchable, RunnableAction ra, PlayState ps) {
		// Passes CODE 0 to the text constructor.
		texts.add(new MyText(font, text, x, y, align, startAlpha, touchable, ra, 0, ps));
	}
	public static void addMyText(BitmapFont font, float x, float y, int align, float startAlpha, boolean touchable, RunnableAction ra, PlayState ps) {
		texts.add(new MyText(font, x, y, align, startAlpha, touchable, ra));
	}
}
