/*
 * Draws a textured tile whose movement and fades run as scene2d actions. Movable tiles answer
 * fling gestures: the target cell one spacing away comes from PlayState's ss.getCollision, and on
 * success the tile animates there, a step is scored and ss.checkForSquare runs once it arrives.
 * initialX/initialY track the tile's logical cell, while the stored alpha is the opacity that show
 * fades return to.
 */
package com.quadefen.mismatch.util;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.ColorAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.Align;
import com.quadefen.mismatch.game.states.PlayState;
import com.quadefen.mismatch.managers.systems.StageSystem;

public class MyActor extends Image {

	private boolean touchDown = false;
	private boolean resetPos = false;
	private Vector3 testPoint = new Vector3();
	/**
	 * initialX/initialY follow the tile's logical cell and are moved by channelTo; posX/posY keep
	 * the constructor position.
	 */
	private float posX, posY, initialX, initialY;
	/**
	 * Opacity of the color given to the constructor and the target of show fades; the Sprite-only
	 * constructor never sets it, so it stays 0 there.
	 */
	private float alpha;
	private PlayState ps;
	private boolean movable;

	/**
	 * Doubles the bounds and starts fully transparent; the listener is attached, but movable stays
	 * false, so its handlers return early.
	 */
	public MyActor(Sprite sprite) {
		super(sprite);
		this.setBounds(this.getX(), this.getY(), this.getWidth() * 2, this.getHeight() * 2);
		this.setColor(1f, 1f, 1f, 0f);
		addListener();
	}

	/**
	 * Leaves ps null, attaches no listener and keeps movable false, so channelTo and
	 * removeVisually do nothing for this actor.
	 */
	public MyActor(Sprite sprite, float x, float y, float scale, Color color) {
		super(sprite.getTexture());
		this.setPosition(x, y);
		posX = x;
		posY = y;
		initialX = x;
		initialY = y;
		this.setScale(scale);
		this.setColor(color);
		this.setOrigin(Align.center);
		alpha = this.getColor().a;
	}

	public MyActor(Sprite sprite, float x, float y, float scale, Color color, PlayState ps) {
		super(sprite.getTexture());
		this.setPosition(x, y);
		posX = x;
		posY = y;
		initialX = x;
		initialY = y;
		this.setScale(scale);
		this.setColor(color);
		this.setOrigin(Align.center);
		alpha = this.getColor().a;
		this.ps = ps;
	}

	/**
	 * Only this constructor can produce a movable actor, and the gesture listener is attached only
	 * when it is.
	 */
	public MyActor(Sprite sprite, float x, float y, float scale, Color color, boolean movable, PlayState ps) {
		this(sprite, x, y, scale, color, ps);
		if (movable)
			addListener();
		this.movable = movable;
	}

	public void setColorAndA(Color color, float alpha) {
		this.setColor(color.r, color.g, color.b, alpha);
	}

	/**
	 * Keeps the current alpha, so recoloring during a fade does not undo it.
	 */
	public void setColorOldA(Color color) {
		this.setColor(color.r, color.g, color.b, this.getColor().a);
	}

	/**
	 * Instant version of hideAction: no animation, and the actor stays on the stage.
	 */
	public void hide() {
		this.setTouchable(Touchable.disabled);
		this.setColor(this.getColor().r, this.getColor().g, this.getColor().b, 0);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
	}

	public void reposition(float x, float y) {
		this.setPosition(x, y);
	}

	private void addListener() {
		this.addListener(new ActorGestureListener() {
			@Override
			public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
				super.touchDown(event, x, y, pointer, button);
				if (movable) {
					touchDown = true;
					MyActor.this.toFront();
				}
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				touchDown = false;
			}

			@Override
			public void fling(InputEvent event, float velocityX, float velocityY, int button) {
				super.fling(event, velocityX, velocityY, button);
				if (!movable)
					return;
				// A swipe must pass 10 on its dominant axis. For velocity (30, -50), |-50| > |30|
				// makes it vertical, and -50 < -10 makes it a move down.
				int offSet = 10;
				if (Math.abs(velocityX) > Math.abs(velocityY)) {// right or left
					if (velocityX > offSet) {// right
						// Target is built from the logical cell, not the drawn position, so a
						// fling during a running move starts from the cell already claimed. A null
						// result means no move, and then nothing is scored.
						Vector2 pos = ps.ss.getCollision(new Vector2(initialX + ps.ss.spacing, initialY), new Vector2(initialX, initialY));
						if (pos != null && movable) {
							channelTo(pos);
							ps.score.addSteps(1);
							if (!ps.ss.sentBack)
								ps.ss.addShape();
						}
						// sentBack is cleared after every fling that passes the threshold, whether
						// or not a move happened.
						ps.ss.sentBack = false;

					} else if (velocityX < -offSet) { // left
						Vector2 pos = ps.ss.getCollision(new Vector2(initialX - ps.ss.spacing, initialY), new Vector2(initialX, initialY));
						if (pos != null && movable) {
							channelTo(pos);
							ps.score.addSteps(1);
							if (!ps.ss.sentBack)
								ps.ss.addShape();

						}
						ps.ss.sentBack = false;
					}
				} else { // up or down
					if (velocityY > offSet) {// up

						Vector2 pos = ps.ss.getCollision(new Vector2(initialX, initialY + ps.ss.spacing), new Vector2(initialX, initialY));
						if (pos != null && movable) {
							channelTo(pos);
							ps.score.addSteps(1);
							if (!ps.ss.sentBack)
								ps.ss.addShape();

						}
						ps.ss.sentBack = false;
					} else if (velocityY < -offSet) { // down
						Vector2 pos = ps.ss.getCollision(new Vector2(initialX, initialY - ps.ss.spacing), new Vector2(initialX, initialY));
						if (pos != null && movable) {
							channelTo(pos);
							ps.score.addSteps(1);
							if (!ps.ss.sentBack)
								ps.ss.addShape();

						}
						ps.ss.sentBack = false;
					}
				}
				// Timer is started after any fling on a movable actor, even one below the
				// threshold or one that found no target.
				ps.startTime();

			}

			@Override
			public void pan(InputEvent event, float x, float y, float deltaX, float deltaY) {
				super.pan(event, x, y, deltaX, deltaY);
			}
		});
	}

	public Vector2 getInitPos() {
		return new Vector2(initialX, initialY);
	}

	/**
	 * The logical cell is updated before the 0.2 s move starts. checkForSquare is sequenced after
	 * the move so it sees the final layout.
	 */
	public void channelTo(Vector2 pos) {
		if (movable) {

			initialX = pos.x;
			initialY = pos.y;
			MoveToAction m = new MoveToAction();
			m.setPosition(pos.x, pos.y);
			m.setInterpolation(Interpolation.fade);
			m.setDuration(getTime());
			RunnableAction run = new RunnableAction();
			run.setRunnable(new Runnable() {
				@Override
				public void run() {
					ps.ss.checkForSquare(false);
				}
			});
			SequenceAction sa = new SequenceAction();
			sa.addAction(m);
			sa.addAction(run);
			this.addAction(sa);
		}
	}

	/**
	 * After delay, runs the remove effects and then detaches the actor from its stage; this does
	 * nothing for non-movable actors.
	 */
	public void removeVisually(float time, float delay) {
		if (movable) {
			this.addAction(Actions.sequence(Actions.delay(delay, getRemoveVisuallyAction(time)), Actions.removeActor(this)));
		}
	}

	/**
	 * All four effects run together from the logical cell: a drop of 10 units, a 180-degree bounce
	 * rotation, a shrink to 0.1 scale and a tint to white.
	 */
	public ParallelAction getRemoveVisuallyAction(float time) {

		ParallelAction pa = new ParallelAction();

		MoveToAction m = new MoveToAction();
		m.setPosition(initialX, initialY - 10);
		m.setInterpolation(Interpolation.fade);
		m.setDuration(time);

		RotateByAction rotate = new RotateByAction();
		rotate.setAmount(180f);
		rotate.setDuration(time);
		rotate.setInterpolation(Interpolation.bounceOut);

		ScaleToAction scale = new ScaleToAction();
		scale.setInterpolation(Interpolation.bounceOut);
		scale.setDuration(time);
		scale.setScale(.1f);

		ColorAction color = new ColorAction();
		// Tint finishes 0.3 s before the other effects; with time 0.5 it lasts 0.2 s.
		color.setDuration(time - 0.3f);
		color.setEndColor(Color.WHITE);

		pa.addAction(m);
		pa.addAction(rotate);
		pa.addAction(scale);
		pa.addAction(color);

		return pa;

	}

	/**
	 * Adds the actor to the shared static stage above its siblings, enables touch and fades to the
	 * stored alpha over 0.2 s.
	 */
	public void showActionAndAdd() {
		StageSystem.stage.addActor(this);
		toFront();
		this.setTouchable(Touchable.enabled);
		AlphaAction show = new AlphaAction();
		show.setAlpha(alpha);
		show.setDuration(0.2f);
		show.restart();
		this.removeAction(show);
		this.addAction(show);
	}

	/**
	 * Touch is disabled at once so the tile takes no input while fading. Removal runs only after
	 * the 0.2 s fade, through the sequence.
	 */
	public void hideActionAndRemove() {
		SequenceAction sa = new SequenceAction();
		RunnableAction ra = new RunnableAction();
		ra.setRunnable(new Runnable() {
			@Override
			public void run() {
				remove();
			}
		});

		this.setTouchable(Touchable.disabled);
		AlphaAction alphaHide = new AlphaAction();
		alphaHide.setAlpha(0f);
		alphaHide.setDuration(0.2f);
		alphaHide.restart();
		this.removeAction(alphaHide);
		sa.addAction(alphaHide);
		sa.addAction(ra);
		this.addAction(sa);
	}

	/**
	 * Same fade-in as showActionAndAdd for an actor already on the stage.
	 */
	public void showAction() {
		this.setTouchable(Touchable.enabled);
		AlphaAction show = new AlphaAction();
		show.setAlpha(alpha);
		show.setDuration(0.2f);
		show.restart();
		this.removeAction(show);
		this.addAction(show);
	}

	public void hideAction() {
		this.setTouchable(Touchable.disabled);
		AlphaAction alphaHide = new AlphaAction();
		alphaHide.setAlpha(0f);
		alphaHide.setDuration(0.2f);
		alphaHide.restart();
		this.removeAction(alphaHide);
		this.addAction(alphaHide);
	}

	/**
	 * Duration of the channelTo move, in seconds.
	 */
	public float getTime() {
		return 0.2f;
	}
}
