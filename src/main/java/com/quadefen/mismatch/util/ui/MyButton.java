/*
 * Wraps a scene2d Button that slides between a shown and a hidden y, can fade in and out, and runs
 * a caller-supplied RunnableAction when released over it. Each constructor builds the button
 * style, one MoveToAction for showing (move), one for hiding (hide), and an input listener. The
 * public start and hide methods retarget and re-queue those same action instances. Each of them
 * removes an action before adding it again. The alpha actions exist only when built by the fade
 * constructor, so every use of show and alphaHide is null-checked. The y values worked out in the
 * constructor are where moveUp, moveDown and the *Up methods place the button and its targets.
 */
package com.quadefen.mismatch.util.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.quadefen.mismatch.managers.systems.StageSystem;
import com.quadefen.mismatch.util.Constants;

public class MyButton {

	private Button myButton;
	/**
	 * True while the pointer is over the button: set on enter, and on touchDown in most
	 * constructors, and cleared on exit. touchUp fires the action only while it is still true, so
	 * dragging off before release cancels the tap.
	 */
	private boolean isTouched;
	/**
	 * Vertical shift used by moveDown; every down* field is its normal counterpart minus this 70.
	 */
	private float moveDownBy = 70.0f;
	private RunnableAction runnableAction;
	private RunnableAction runnableAction2;
	private MoveToAction move;
	private MoveToAction hide;
	/**
	 * Button y at construction; downY and the *Up methods are measured from it.
	 */
	private float normalY;
	private float downY;
	private float normalMoveY;
	private float normalHideY;
	private Button.ButtonStyle style;
	/**
	 * Fade-then-remove sequence built by hide(); showAction removes it so a pending removal cannot
	 * take off a button that was just shown again.
	 */
	private SequenceAction sa;
	/**
	 * Created only by the fade constructor, as is alphaHide; both stay null otherwise.
	 */
	private AlphaAction show;
	private AlphaAction alphaHide;
	/**
	 * Centred x tracked by moveBy; only the fade constructor initialises it, so otherwise it
	 * starts at 0.
	 */
	private float posX;
	private boolean isPressed;
	private float posToShowY;
	private float posToHideY;
	private float downMoveY;
	private float downHideY;

	/**
	 * Three-state button; hide slides it back to 265 above pos with swingIn over 0.5 s, while move
	 * brings it down to pos with swingOut.
	 */
	public MyButton(Sprite notTouched, Sprite unEnabled, Sprite clicked, RunnableAction runnableAction, Vector2 pos) {

		this.runnableAction = runnableAction;

		SpriteDrawable notTouchedDrawable = new SpriteDrawable(notTouched);
		SpriteDrawable disabled = new SpriteDrawable(unEnabled);
		SpriteDrawable clickedDrawable = new SpriteDrawable(clicked);
		myButton = new Button(notTouchedDrawable);

		final Button.ButtonStyle style = new Button.ButtonStyle();

		style.up = notTouchedDrawable;
		style.down = clickedDrawable;
		style.disabled = disabled;
		style.checked = clickedDrawable;

		myButton.setStyle(style);

		myButton.setTransform(true);
		myButton.setSize(notTouched.getWidth(), notTouched.getHeight());
		// starts above its resting position and slides in
		myButton.setPosition(pos.x, pos.y + 265f);

		move = new MoveToAction();
		move.setPosition(pos.x, pos.y);
		move.setDuration(.5f);
		move.setInterpolation(Interpolation.swingOut);

		hide = new MoveToAction();
		hide.setPosition(pos.x, pos.y + 265f);
		hide.setDuration(.5f);
		hide.setInterpolation(Interpolation.swingIn);

		myButton.setOrigin(myButton.getWidth() / 2f, myButton.getWidth() / 2f);
		normalY = myButton.getY();
		downY = normalY - moveDownBy;
		normalMoveY = move.getY();
		normalHideY = hide.getY();
		downMoveY = normalMoveY - moveDownBy;
		downHideY = normalHideY - moveDownBy;

		myButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				isTouched = true;
				isPressed = true;
				// Returning true claims the touch so scene2d delivers the matching touchUp to this
				// listener.
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				isPressed = false;
				if (isTouched) {
					// restart clears the RunnableAction's ran flag, so the action runs on every
					// tap rather than only the first.
					MyButton.this.runnableAction.restart();
					myButton.addAction(MyButton.this.runnableAction);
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

	/**
	 * Toggle variant; the sprite order (clicked before unEnabled) differs from the first
	 * constructor. The button starts at pos, move targets 264 below it, and hide returns it to
	 * pos.
	 */
	public MyButton(Sprite notTouched, Sprite clicked, Sprite unEnabled, RunnableAction runnableAction,
			RunnableAction runnableAction2, Vector2 pos) {

		this.runnableAction = runnableAction;
		this.runnableAction2 = runnableAction2;

		SpriteDrawable notTouchedDrawable = new SpriteDrawable(notTouched);
		SpriteDrawable clickedDrawable = new SpriteDrawable(clicked);
		SpriteDrawable unEnabledDrawable = new SpriteDrawable(unEnabled);
		myButton = new Button(notTouchedDrawable);

		final Button.ButtonStyle style = new Button.ButtonStyle();
		// style2 shows the unEnabled sprite for both up and down; the listener swaps between the
		// two styles to show the toggle state.
		final Button.ButtonStyle style2 = new Button.ButtonStyle();

		style.up = notTouchedDrawable;
		style.down = notTouchedDrawable;
		style2.up = unEnabledDrawable;
		style2.down = unEnabledDrawable;

		this.style = style;
		myButton.setStyle(this.style);

		myButton.setTransform(true);
		myButton.setSize(notTouched.getWidth(), notTouched.getHeight());
		myButton.setPosition(pos.x, pos.y);

		move = new MoveToAction();
		move.setPosition(pos.x, pos.y - 264);
		move.setDuration(.5f);
		move.setInterpolation(Interpolation.swingOut);

		hide = new MoveToAction();
		hide.setPosition(pos.x, pos.y);
		hide.setDuration(.5f);
		hide.setInterpolation(Interpolation.swingIn);

		myButton.setOrigin(myButton.getWidth() / 2f, myButton.getWidth() / 2f);
		normalY = myButton.getY();
		downY = normalY - moveDownBy;
		normalMoveY = move.getY();
		normalHideY = hide.getY();
		downMoveY = normalMoveY - moveDownBy;
		downHideY = normalHideY - moveDownBy;

		myButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

				// touchDown here leaves isTouched alone, so firing depends only on enter and exit
				// having left the pointer inside.
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

				// Checked picks style2 and runnableAction; unchecked picks style and
				// runnableAction2, so the two actions follow the button's checked state.
				if (isTouched) {
					if (myButton.isChecked()) {
						myButton.setChecked(true);
						myButton.setStyle(style2);
						MyButton.this.runnableAction.restart();
						myButton.addAction(MyButton.this.runnableAction);
					} else {
						myButton.setChecked(false);
						myButton.setStyle(style);
						MyButton.this.runnableAction2.restart();
						myButton.addAction(MyButton.this.runnableAction2);
					}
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

	/**
	 * Places the left edge half a width left of pos.x, using integer division of the truncated
	 * width. For example, a 101.6 wide sprite gives (int)101 / 2 = 50, so x = pos.x - 50. The move
	 * and hide targets both use pos unchanged.
	 */
	public MyButton(Sprite notTouched, Sprite unEnabled, RunnableAction runnableAction, Vector2 pos) {

		this.runnableAction = runnableAction;

		SpriteDrawable notTouchedDrawable = new SpriteDrawable(notTouched);
		SpriteDrawable unEnabledDrawable = new SpriteDrawable(unEnabled);
		myButton = new Button(notTouchedDrawable);

		final Button.ButtonStyle style = new Button.ButtonStyle();

		style.up = notTouchedDrawable;
		style.down = unEnabledDrawable;
		style.checked = unEnabledDrawable;

		myButton.setStyle(style);

		myButton.setTransform(true);
		myButton.setSize(notTouched.getWidth(), notTouched.getHeight());
		myButton.setPosition(pos.x - (int) (notTouched.getWidth()) / 2, pos.y);

		move = new MoveToAction();
		move.setPosition(pos.x, pos.y);
		move.setDuration(.5f);
		move.setInterpolation(Interpolation.swingOut);

		hide = new MoveToAction();
		hide.setPosition(pos.x, pos.y);
		hide.setDuration(.5f);
		hide.setInterpolation(Interpolation.swingIn);

		normalY = myButton.getY();
		downY = normalY - moveDownBy;
		normalMoveY = move.getY();
		normalHideY = hide.getY();
		downMoveY = normalMoveY - moveDownBy;
		downHideY = normalHideY - moveDownBy;

		myButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				isTouched = true;
				isPressed = true;
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				isPressed = false;
				if (isTouched) {
					MyButton.this.runnableAction.restart();
					myButton.addAction(MyButton.this.runnableAction);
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

	/**
	 * Fade-and-slide variant. It starts at startPos with alpha startAlpha; move eases to endPos.y
	 * and hide back to startPos.y over 0.2 s. The show and alphaHide actions fade to 1 and 0 over
	 * the same time. x is centred as in the previous constructor and kept in posX for moveBy.
	 */
	public MyButton(Sprite notTouched, Sprite clicked, RunnableAction runnableAction, Vector2 startPos, Vector2 endPos,
			float startAlpha) {

		this.runnableAction = runnableAction;

		SpriteDrawable notTouchedDrawable = new SpriteDrawable(notTouched);
		SpriteDrawable clickedDrawable = new SpriteDrawable(clicked);
		myButton = new Button(notTouchedDrawable);

		final Button.ButtonStyle style = new Button.ButtonStyle();

		style.up = notTouchedDrawable;
		style.down = clickedDrawable;

		myButton.setStyle(style);

		myButton.setTransform(true);
		myButton.setTouchable(Touchable.enabled);
		myButton.setSize(notTouched.getWidth(), notTouched.getHeight());
		myButton.setPosition(startPos.x - (int) (notTouched.getWidth()) / 2, startPos.y);
		myButton.setOrigin(myButton.getWidth() / 2, myButton.getWidth() / 2);
		myButton.setColor(1, 1, 1, startAlpha);

		posX = startPos.x - (int) (notTouched.getWidth()) / 2;

		move = new MoveToAction();
		move.setPosition(posX, endPos.y);
		move.setDuration(.2f);
		move.setInterpolation(Interpolation.sineOut);

		hide = new MoveToAction();
		hide.setPosition(posX, startPos.y);
		hide.setDuration(.2f);
		hide.setInterpolation(Interpolation.sineIn);

		show = new AlphaAction();
		show.setAlpha(1);
		show.setDuration(.2f);

		alphaHide = new AlphaAction();
		alphaHide.setAlpha(0f);
		alphaHide.setDuration(.2f);

		posToShowY = myButton.getX();
		posToHideY = myButton.getY();

		normalY = myButton.getY();
		downY = normalY - moveDownBy;
		normalMoveY = move.getY();
		normalHideY = hide.getY();
		downMoveY = normalMoveY - moveDownBy;
		downHideY = normalHideY - moveDownBy;

		// A fully transparent button would otherwise still catch taps; the show methods enable it
		// again.
		if (startAlpha == 0) {
			myButton.setTouchable(Touchable.disabled);
		}

		myButton.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				isTouched = true;
				isPressed = true;
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				isPressed = false;
				if (isTouched) {
					MyButton.this.runnableAction.restart();
					myButton.addAction(MyButton.this.runnableAction);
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

	public Button getButton() {
		return myButton;
	}

	/**
	 * Keeps the current alpha, so recolouring does not undo a fade in progress or a hidden state.
	 */
	public void setColor(Color color) {
		myButton.setColor(color.r, color.g, color.b, myButton.getColor().a);
	}

	/**
	 * Moves both slide targets along with the button so a later show or hide does not snap back to
	 * the old column.
	 */
	public void moveBy(float f) {
		posX += f;
		myButton.setX(posX);
		move.setX(posX);
		hide.setX(posX);
	}

	/**
	 * Resets the button to MOVE_OUT_BY below normalY and slides it up to normalY, fading in when
	 * the alpha actions exist. Restarting, removing and re-adding each action makes a repeated
	 * call start it over instead of stacking a second copy.
	 */
	public void startActionUp() {
		myButton.setTouchable(Touchable.enabled);
		if (show != null) {
			show.restart();
			myButton.removeAction(show);
			myButton.addAction(show);
			myButton.setTouchable(Touchable.enabled);
		}

		myButton.setPosition(myButton.getX(), normalY - Constants.MOVE_OUT_BY);
		move.setPosition((myButton.getX()), normalY);
		move.restart();
		myButton.removeAction(move);
		myButton.addAction(move);
	}

	/**
	 * Slides MOVE_OUT_BY down from wherever the button is now, so repeated calls move it further
	 * each time.
	 */
	public void startAction() {
		myButton.setTouchable(Touchable.enabled);
		if (show != null) {
			show.restart();
			myButton.removeAction(show);
			myButton.addAction(show);
			myButton.setTouchable(Touchable.enabled);
		}

		move.setPosition((myButton.getX()), (myButton.getY() - Constants.MOVE_OUT_BY));
		move.restart();
		myButton.removeAction(move);
		myButton.addAction(move);
	}

	/**
	 * A new action each call rotates to 180 degrees over one second about the button's origin;
	 * once at 180, further calls show no change.
	 */
	public void startRotationAction() {
		RotateToAction rotationAction = new RotateToAction();
		rotationAction.setRotation(180);
		rotationAction.setTime(1.0f);
		myButton.addAction(rotationAction);
	}

	/**
	 * Disables touch first so the button cannot be tapped while it leaves. It then jumps to
	 * MOVE_OUT_BY below normalY and runs hide toward normalY.
	 */
	public void hideActionUp() {
		myButton.setTouchable(Touchable.disabled);
		if (alphaHide != null) {
			alphaHide.restart();
			myButton.removeAction(alphaHide);
			myButton.addAction(alphaHide);
			myButton.setTouchable(Touchable.disabled);
		}

		myButton.setPosition(myButton.getX(), normalY - Constants.MOVE_OUT_BY);
		hide.setPosition((myButton.getX()), normalY);
		hide.restart();
		myButton.removeAction(hide);
		myButton.addAction(hide);
	}

	/**
	 * Hides by sliding MOVE_OUT_BY downward from the current position, fading out when alphaHide
	 * exists.
	 */
	public void hideAction() {
		myButton.setTouchable(Touchable.disabled);
		if (alphaHide != null) {
			alphaHide.restart();
			myButton.removeAction(alphaHide);
			myButton.addAction(alphaHide);
			myButton.setTouchable(Touchable.disabled);
		}

		hide.setPosition((myButton.getX()), (myButton.getY() - Constants.MOVE_OUT_BY));
		hide.restart();
		myButton.removeAction(hide);
		myButton.addAction(hide);
	}

	/**
	 * Adds the button to the shared stage (scene2d takes it off any previous parent) and draws it
	 * on top. Touch is re-enabled only when a fade-in exists.
	 */
	public void showAction() {
		myButton.removeAction(sa);
		StageSystem.stage.addActor(myButton);
		myButton.toFront();
		if (show != null) {
			show.restart();
			myButton.removeAction(show);
			myButton.addAction(show);
			myButton.setTouchable(Touchable.enabled);
		}
	}

	public void hideAlphaAction() {

		if (alphaHide != null) {
			alphaHide.restart();
			myButton.removeAction(alphaHide);
			myButton.addAction(alphaHide);
			myButton.setTouchable(Touchable.disabled);
		}

	}

	/**
	 * Only an alpha of exactly zero counts as hidden; a button midway through a fade has nonzero
	 * alpha and is faded out.
	 */
	public void showOrHide() {
		if (myButton.getColor().a == 0f)
			showAction();
		else
			hideAlphaAction();
	}

	/**
	 * Fades out, then removes the button from its parent. If alpha is already 0 or there is no
	 * fade action, the new sequence stays empty and nothing is removed.
	 */
	public void hide() {
		RunnableAction ra = new RunnableAction();
		ra.setRunnable(new Runnable() {

			@Override
			public void run() {
				myButton.remove();
			}
		});

		myButton.removeAction(sa);
		sa = new SequenceAction();
		if (myButton.getColor().a != 0f) {
			if (alphaHide != null) {
				alphaHide.restart();
				sa.addAction(alphaHide);
				sa.addAction(ra);
				myButton.addAction(sa);
			}
		}
	}

	/**
	 * Unchecks the button and restores the unchecked look; style is assigned only by the toggle
	 * constructor.
	 */
	public void setChecked() {
		myButton.setChecked(false);
		myButton.setStyle(this.style);
	}

	/**
	 * Places the button 265 below downY and lowers both slide targets by moveDownBy. For example,
	 * normalY 500 gives y = 500 - 70 - 265 = 165. moveUp uses normalY - 265 = 235 and restores the
	 * targets.
	 */
	public void moveDown() {
		myButton.setPosition(myButton.getX(), downY - 265f);
		move.setPosition(move.getX(), downMoveY);
		hide.setPosition(hide.getX(), downHideY);
	}

	public void moveUp() {
		myButton.setPosition(myButton.getX(), normalY - 265f);
		move.setPosition(move.getX(), normalMoveY);
		hide.setPosition(hide.getX(), normalHideY);
	}

	public void set(boolean b) {
		myButton.setChecked(b);
	}

	public void remove() {
		myButton.remove();

	}

}
