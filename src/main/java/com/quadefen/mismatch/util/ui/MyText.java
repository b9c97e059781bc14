/*
 * Draws one text actor with a bitmap font and animates it on and off the shared stage with cached
 * move and fade actions. At draw time it picks one text source: an explicit string, the text2
 * fallback when it was built with null text, the three parts of a TextHolder wrapped to
 * targetWidth, or else a score value read from the PlayState by CODE. The entrance methods add the
 * actor to the stage, bring it to the front, fade it in and raise it to posY plus
 * Constants.MOVE_OUT_BY. The hide methods end with a runnable that removes it. posX and posY are
 * the resting position, and moveBy keeps the cached actions' x in step with them.
 */
package com.quadefen.mismatch.util.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.quadefen.mismatch.game.states.PlayState;
import com.quadefen.mismatch.managers.systems.StageSystem;
import com.quadefen.mismatch.util.Constants;

public class MyText extends Actor {
	
	/**
	 * Horizontal slide distance used by resetPosition and the slide methods; it is static, so
	 * changing it affects every instance.
	 */
	public static float moveTextBy = 200;
	private String text, text2 = "Error";
	private BitmapFont font;
	private MoveToAction move, hide;
	private AlphaAction show, alphaHide;
	private RunnableAction ra;
	private float posX, posY;
	private Color colorAfter, colorBefore;
	private int align;
	private boolean textNull = false;
	private boolean wrap = false;
	private float finalX = 0;
	private float targetWidth = 0;
	private TextHolder textHolder = null;
	private PlayState ps;
	private int CODE;
	private SequenceAction sa;

	/**
	 * Base constructor that builds the reused actions around (x, y). move returns to (x, y) in 0.2
	 * s, hide drops 20 units lower and alphaHide fades to 0 in 0.1 s. show fades to startAlpha, or
	 * to 1 when startAlpha is 0, so a text starting at 0.5 fades to 0.5 and one starting at 0
	 * fades to full.
	 */
	public MyText(BitmapFont font, float x, float y, int align, float startAlpha, boolean touchable, RunnableAction ra) {
		this.font = font;
		this.align = align;
		setOrigin(align);
		setX(x);
		setY(y);
		setColor(1, 1, 1, startAlpha);
		// Only the RGB of colorAfter is used in draw; the alpha always comes from the actor's
		// current color, so fades show.
		colorAfter = new Color(1, 1, 1, startAlpha);
		
		move = new MoveToAction();
		move.setPosition(x, y);
		move.setDuration(0.2f);
		move.setInterpolation(Interpolation.sineOut);
		
		hide = new MoveToAction();
		hide.setPosition(x, y - 20);
		hide.setDuration(0.2f);
		hide.setInterpolation(Interpolation.sineIn);
		
		show = new AlphaAction();
		show.setAlpha(startAlpha == 0 ? 1 : startAlpha);
		show.setDuration(0.2f);
		
		alphaHide = new AlphaAction();
		alphaHide.setAlpha(0);
		alphaHide.setDuration(0.1f);
		
		if(ra != null) {
			this.ra = ra;
		}
		if(touchable) {
			addListener();
		}
		
		this.posX = x;
		this.posY = y;
	}
	
	/**
	 * Treats x as the centre of a wrapped block: with x 400 and width 300 the left edge is 250. A
	 * positive width turns on wrapping.
	 */
	public MyText(BitmapFont font, float x, float y, int align, float startAlpha, boolean touchable, RunnableAction ra, TextHolder textHolder, float targetWidth, PlayState ps) {
		this(font, x - targetWidth/2, y, align, startAlpha, touchable, ra);
		this.textHolder = textHolder;
		this.targetWidth = targetWidth;
		if(targetWidth > 0) {
			wrap = true;
		}
		this.ps = ps;
	}
	
	/**
	 * CODE is read only by draw's last branch, which is reached when text is null, textNull is
	 * false and there is no holder.
	 */
	public MyText(BitmapFont font, String text, float x, float y, int align, float startAlpha, boolean touchable, RunnableAction ra, int CODE, PlayState ps) {
		this(font, x, y, align, startAlpha, touchable, ra);
		if(text != null) {
			this.text = text;
		} else {
			textNull = true;
		}
		this.CODE = CODE;
		this.ps = ps;
	}
	
	public void setTextHolder(String str) {
		if(textHolder != null) {
			textHolder.setRightText(str);
		}
	}
	
	public void setTextHolderLeft(String str) {
		if(textHolder != null) {
			textHolder.setLeftText(str);
		}
	}
	
	public String getTextHolder() {
		return textHolder != null ? textHolder.getRightText() : null;
	}
	
	public void setText(String text) {
		this.text = text;
	}

	/**
	 * Keeps the current alpha so a recolour does not break a running fade.
	 */
	public void setTextColor(Color color) {
		setColor(color.r, color.g, color.b, getColor().a);
		colorAfter = new Color(color.r, color.g, color.b, getColor().a);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		colorBefore = font.getColor().cpy();
		font.setColor(colorAfter.r, colorAfter.g, colorAfter.b, getColor().a);	
		if(text != null) {
			font.draw(batch, text, getX(), getY(), 0, align, false);
		} else if(textNull) {
			font.draw(batch, text2, getX(), getY(), 0, align, false);
		} else if(textHolder != null) {
			font.draw(batch, (textHolder.getLeftText() + textHolder.getMiddleText() + textHolder.getRightText()), getX(), getY(), targetWidth, align, wrap);
		} else {
			font.draw(batch, Integer.toString(ps.score.get(CODE)), getX(), getY(), 0, align, false);
		}
		font.setColor(colorBefore);
		super.draw(batch, 0);
	}
	
	/**
	 * restart rewinds the reused action, and removing it before adding stops one instance from
	 * sitting twice in the action list.
	 */
	public void startAlphaAction() {
		if(show != null) {
			show.restart();
			removeAction(show);
			addAction(show);
		}
	}
	
	public void hideAlphaAction() {
		alphaHide.reset();
		removeAction(alphaHide);
		addAction(alphaHide);
	}
	
	public String getText() {
		return text;
	}
	
	/**
	 * Sets x to the camera centre when main is true, or moveTextBy to its right otherwise, so
	 * camera x 240 gives 240 or 440. y is kept.
	 */
	public void resetPosition(boolean main) {
		setPosition(main ? StageSystem.stage.getCamera().position.x : StageSystem.stage.getCamera().position.x + moveTextBy, getY());
	}

	/**
	 * Starts from an empty action list, fades in, rises, holds for 3 s, then runs hideAction. The
	 * sequence is kept in sa so startAction can cancel the pending hide.
	 */
	public void startActionDelayedRemove() {
		clearActions();
		sa = new SequenceAction();
		RunnableAction ra = new RunnableAction();
		ra.setRunnable(new Runnable() {
			public void run() {
				hideAction();
			}
		});
		DelayAction da = new DelayAction();
		da.setDuration(3);
		// addActor leaves an actor already on the stage where it is, so toFront moves it to the end
		// of the draw order.
		StageSystem.stage.addActor(this);
		toFront();
		if (show != null) {
			show.restart();
			removeAction(show);
			addAction(show);
		}
		// The target is based on posY rather than the current y, so repeated calls stop at the
		// same height.
		move.setPosition(getX(), posY + Constants.MOVE_OUT_BY);
		move.restart();
		
		sa.addAction(move);
		sa.addAction(da);
		sa.addAction(ra);
		
		addAction(sa);
	}
	
	/**
	 * Same entrance as the delayed version but with no automatic hide.
	 */
	public void startAction() {
		StageSystem.stage.addActor(this);
		toFront();
		if (show != null) {
			show.restart();
			removeAction(show);
			addAction(show);
		}
		move.setPosition(getX(), posY + Constants.MOVE_OUT_BY);
		move.restart();
		 // Removes the delayed-hide sequence so an earlier startActionDelayedRemove cannot hide
		 // this text later.
		 removeAction(sa);
		 removeAction(move);
		addAction(move);
	}
	
	/**
	 * An AlphaAction with no duration finishes on its first act, so this blanks the text at once,
	 * then removes it and clears its actions.
	 */
	public void hideActionSpec() {
		setPosition(getX(), getY());
		SequenceAction sa = new SequenceAction();
		AlphaAction aa = new AlphaAction();
		aa.setAlpha(0);
		RunnableAction ra = new RunnableAction();
		ra.setRunnable(new Runnable() {
			public void run() {
				remove();
				clearActions();
			}
		});
		sa.addAction(aa);
		sa.addAction(ra);
		removeAction(sa);
		addAction(sa);
	}
	
	/**
	 * Snaps to the raised position, then in parallel slides down to posY over 0.2 s and runs the
	 * 0.1 s fade followed by removal. hide's target is reset to posY here, replacing the 20-unit
	 * drop set in the constructor.
	 */
	public void hideAction() {
		setPosition(getX(), posY + Constants.MOVE_OUT_BY);
	     ParallelAction pa = new ParallelAction();
	     sa = new SequenceAction();

	     RunnableAction ra = new RunnableAction();
	     ra.setRunnable(new Runnable() {
	           public void run() {
	                remove();
	                clearActions();
	           }
	     });

	     alphaHide.reset();

	     hide.setPosition(getX(), posY);
	     hide.restart();

	     sa.addAction(alphaHide);

	     sa.addAction(ra);

	     pa.addAction(hide);
	     pa.addAction(sa);
	     removeAction(pa);
	     addAction(pa);
	}
	
	/**
	 * Jumps moveTextBy to the side opposite the given direction and slides back to the current x
	 * over 0.5 s. With right true and x 240, it jumps to 40 and slides to 240. The local
	 * moveTextBy shadows the static field.
	 */
	public void show(boolean right) {
		float moveTextBy = right ? MyText.moveTextBy : -MyText.moveTextBy;
		setPosition(getX() - moveTextBy, getY());
		MoveToAction move = new MoveToAction();
		move.setPosition(getX() + moveTextBy, getY());
		move.setDuration(0.5f);
		move.setInterpolation(Interpolation.fade);
		move.restart();
		removeAction(move);
		addAction(move);
		Color color = getColor();
		setColor(color.r, color.g, color.b, 1);
	}
	
	/**
	 * Both actions are on the actor at once and act in the order added. The zero-duration move
	 * snaps to camera x + moveTextBy first, so the 0.5 s move starts from there; with camera x 240
	 * it slides from 440 to 240.
	 */
	public void moveFromRight() {
		setColor(getColor().r, getColor().g, getColor().b, 1);
		MoveToAction move = new MoveToAction();
		move.setPosition(StageSystem.stage.getCamera().position.x + moveTextBy, getY());
		addAction(move);
		addAction(move(StageSystem.stage.getCamera().position.x));
		finalX = StageSystem.stage.getCamera().position.x;
	}
	
	public void moveFromLeft() {
		setColor(getColor().r, getColor().g, getColor().b, 1);
		MoveToAction move = new MoveToAction();
		move.setPosition(StageSystem.stage.getCamera().position.x - moveTextBy, getY());
		addAction(move);
		addAction(move(StageSystem.stage.getCamera().position.x));
		finalX = StageSystem.stage.getCamera().position.x;
	}
	
	/**
	 * Snaps to the camera centre, slides moveTextBy to the left over 0.5 s, then blanks. The added
	 * order matters as in moveFromRight.
	 */
	public void moveToLeft() {
		MoveToAction move = new MoveToAction();
		move.setPosition(StageSystem.stage.getCamera().position.x, getY());
		addAction(move);
		SequenceAction sa = new SequenceAction();
		AlphaAction aa = new AlphaAction();
		aa.setAlpha(0);
		sa.addAction(move(StageSystem.stage.getCamera().position.x - moveTextBy));
		sa.addAction(aa);
		sa.restart();
		removeAction(sa);
		addAction(sa);
		finalX = StageSystem.stage.getCamera().position.x - moveTextBy;
	}
	
	/**
	 * Mirror of moveToLeft, leaving to the right.
	 */
	public void moveToRight() {
		MoveToAction move = new MoveToAction();
		move.setPosition(StageSystem.stage.getCamera().position.x, getY());
		addAction(move);
		SequenceAction sa = new SequenceAction();
		AlphaAction aa = new AlphaAction();
		aa.setAlpha(0);
		sa.addAction(move(StageSystem.stage.getCamera().position.x + moveTextBy));
		sa.addAction(aa);
		sa.restart();
		removeAction(sa);
		addAction(sa);
		finalX = StageSystem.stage.getCamera().position.x + moveTextBy;
	}
	
	/**
	 * The y is taken when the action is built, not when it runs.
	 */
	public MoveToAction move(float to) {
		MoveToAction move = new MoveToAction();
		move.setPosition(to, getY());
		move.setDuration(0.5f);
		move.setInterpolation(Interpolation.fade);
		return move;
	}
	
	/**
	 * setX uses posX, so any offset the actor has now is dropped, and the cached move and hide
	 * targets follow the new resting x.
	 */
	public void moveBy(float by) {
		posX += by;
		setX(posX);
		move.setX(posX);
		hide.setX(posX);
	}
	
	/**
	 * touchUp wraps the start call on the PlayState's ss member in a RunnableAction, so it runs in
	 * this actor's act pass rather than inside input handling.
	 */
	private void addListener() {
		setTouchable(Touchable.enabled);
		addListener(new InputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				MyText.this.addAction(new RunnableAction() {
					public void run() {
						ps.ss.start();
					}
				});
			}	
		});
	}

	/**
	 * Replaces the "Error" fallback shown for texts built with null text.
	 */
	public void setText2(String text) {
		this.text2 = text;
	}
}
