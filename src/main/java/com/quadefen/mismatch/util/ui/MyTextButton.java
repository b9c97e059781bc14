/*
 * Extends TextButton so the button slides and fades in and out of the shared stage. show moves it
 * from hiddenPosY (y + moveBy) to y while fading to full alpha. hide moves it back and fades it,
 * and the fade's sequence then removes it from the stage. Touch follows visibility: it is off at
 * start alpha 0 and on every hide, and on again in showAlpha. A click runs the given
 * RunnableAction only if the pointer is still over the button on release.
 */
package com.quadefen.mismatch.util.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;
import com.quadefen.mismatch.managers.systems.StageSystem;

public class MyTextButton extends TextButton {

	private MoveToAction moveOut, hideOut;
	private AlphaAction show, alphaHide;
	private SequenceAction sa;
	private boolean isTouched;

	/**
	 * With y 100 and moveBy -50, the hidden position is 50.
	 */
	private float posX, y, hiddenPosY;
	
	public MyTextButton(final TextButtonStyle style, String text, final RunnableAction ra, float x, float y, float startAlpha, float moveBy) {
		super(text, style);
		moveOut = new MoveToAction();
		hideOut = new MoveToAction();
		show = new AlphaAction();
		alphaHide = new AlphaAction();
		
		setPosition(x, y);
		 this.posX = x;
		 this.y = y;
		 hiddenPosY = y+moveBy;
		 setOrigin(Align.center);
		 setColor(1, 1, 1, startAlpha);
		 
		 // A button that starts invisible ignores input until showAlpha.
		 if(startAlpha == 0) {
			 setTouchable(Touchable.disabled);
		 }
		 
		 addListener(ra);
	}
	public MyTextButton(final TextButtonStyle style, String text, final RunnableAction ra, float x, float y, float startAlpha, float moveBy, int align) {
		this(style,text,ra,x,y,startAlpha,moveBy);
		setOrigin(align);
	}
	@Override
	public void setText(String text) {
		super.setText(text);
		// Resizes to the new label so the hit area fits the text.
		setSize(getPrefWidth(), getPrefHeight());
	}
	public void moveBy(float by) {
		posX += by;
		setX(posX);
		moveOut.setX(posX);
		hideOut.setX(posX);
	}
	public void show() {
		showMove();
		showAlpha();
	}
	public void hide() {
		hideMove();
		hideAlpha();
	}
	public void removeAction() {
		hideAlpha();
	}
	/**
	 * Removing sa cancels a pending fade-out and removal, so an earlier hideAlpha cannot remove a
	 * button shown again.
	 */
	public void showAlpha() {
		StageSystem.stage.addActor(this);
		toFront();
		setTouchable(Touchable.enabled);
		show.setAlpha(1);
		show.setDuration(0.2f);
		show.restart();
		
    	removeAction(sa);
    	removeAction(show);
		addAction(show);
	}
	public void setPosX(float posX) {
		setPosition(posX, getY());
		this.posX = posX;
	}
	
	/**
	 * Snaps to the hidden y first, so each show slides the full 0.2 s.
	 */
	private void showMove() {
		setPosition(posX, hiddenPosY);
		moveOut.setPosition(posX, y);
		moveOut.setDuration(0.2f);
		moveOut.setInterpolation(Interpolation.sineOut);
		moveOut.restart();
		removeAction(moveOut);
		addAction(moveOut);
	}
	/**
	 * Touch is turned off at once so a fading button cannot be clicked. The sequence removes the
	 * button from the stage once the 0.2 s fade ends.
	 */
	public void hideAlpha() {
		removeAction(sa);
		sa = new SequenceAction();
		RunnableAction ra = new RunnableAction();
		ra.setRunnable(new Runnable() {
			public void run() {
				MyTextButton.this.remove();
			}
		});
		setTouchable(Touchable.disabled);
		alphaHide.setAlpha(0);
		alphaHide.setDuration(0.2f);
		alphaHide.restart();
		removeAction(show);
		sa.addAction(alphaHide);
		sa.addAction(ra);
		
		addAction(sa);
	}
	/**
	 * Only moves; the removal comes from hideAlpha.
	 */
	private void hideMove() {
		hideOut.setPosition(posX, hiddenPosY);
		hideOut.setDuration(0.2f);
		hideOut.setInterpolation(Interpolation.sineIn);
		hideOut.restart();
		removeAction(hideOut);
		addAction(hideOut);
	}
	
	public void setColors(Color color, Color text) {
	    setColor(color);
	    getStyle().fontColor = text;
	}
	
	/**
	 * isTouched is set on press, cleared when the pointer leaves and set again when it re-enters.
	 * Dragging off before release therefore skips ra.
	 */
	public void addListener(final RunnableAction ra) {
		this.addListener(new InputListener() {
	        @Override
	        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
	        	isTouched = true;
	        	return true;
	        }
	        
	        @Override
	    	public void touchUp(InputEvent event, float x, float y, int pointer, int button){
	        	if(isTouched) {
	        		// Restart lets the same action instance run again on every click.
	        		ra.restart();
	        		addAction(ra);
	    		}
	        }
	        
	        @Override
	        public void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
	        	isTouched = false;
	        }
	        
	        @Override
	        public void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
	        	isTouched = true;
	        }
	    });
	}
}
