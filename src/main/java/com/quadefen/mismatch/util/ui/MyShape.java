/*
 * Builds one coloured shape as an Ashley entity with sprite and position components and gets its
 * movable actor from ActorManager. It stores that actor back on the entity in an ActorComponent
 * and registers the entity with EntityManager. Static helpers derive sprite scale and grid spacing
 * from screen height and game size, and instance methods pass moves, fades and removal on to the
 * actor.
 */
package com.quadefen.mismatch.util.ui;

import com.badlogic.ashley.core.Entity;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.quadefen.mismatch.game.states.PlayState;
import com.quadefen.mismatch.managers.ActorManager;
import com.quadefen.mismatch.managers.EntityManager;
import com.quadefen.mismatch.managers.components.ActorComponent;
import com.quadefen.mismatch.managers.components.PositionComponent;
import com.quadefen.mismatch.managers.components.SpriteComponent;
import com.quadefen.mismatch.util.Assets;
import com.quadefen.mismatch.util.Constants;
import com.quadefen.mismatch.util.MyActor;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MyShape{
	
	private MyActor shape;
	private Color color;
	private Entity entity;
	private Vector2 posit = new Vector2();
	
	public MyShape (Color color, Vector2 pos, boolean action, float duration, float delay, int size, PlayState p) {
		this.color = color;
		// Sprite height is 10% of screen height, multiplied by this scale.
		float scale = getScale(size);
		this.entity = new Entity();
		this.entity.add(new SpriteComponent(Assets.SHAPE, Constants.HEIGHT * 0.1f, scale, 1 , color))
			  .add(new PositionComponent(pos));
		
		shape = ActorManager.createActorMovable(this.entity, action, p);
		// With action set, the shape waits delay seconds, then fades alpha to 1 over duration.
		if (action) 
			shape.addAction(addFillAction(duration, delay));
		this.entity.add(new ActorComponent(shape));
		EntityManager.addEntity(this.entity);
	}
	
	private static AlphaAction AlphaToZero(){
		AlphaAction a = new AlphaAction();
		a.setAlpha(0);
		return a;
	}
	
	public void setColor (Color color) {
		shape.setColor(color);
		this.color = color;
	}
	
	/**
	 * Outside a screen height of 800 to 900, the size factor is multiplied by HEIGHT/800 * 0.9;
	 * inside that range it is used as is. Size 0 always gives 1. Example: HEIGHT 720 and size 3
	 * give 0.9 * 0.9 * 1.5 = 1.215, rounded to 1.2.
	 */
	public static float getScale(int size) {
		if (Constants.HEIGHT < 800f) {
			if (size != 0)
				return round((Constants.HEIGHT / 800f) * 0.9f * getGameSizeScale(size), 1);
			else 
				return round(1, 1);
		} else if (Constants.HEIGHT > 900f){
			if (size != 0)
				return round((Constants.HEIGHT / 800f) * 0.9f * getGameSizeScale(size), 1);
			else
				return round(1, 1);
		}
		else {
			if (size != 0)
				return round(1 * getGameSizeScale(size), 1);
			else
				return round(1, 1);
		}
		
	}
	
	/**
	 * Works on the float's exact binary value with HALF_UP, so 1.25, which is exact in binary,
	 * becomes 1.3; negative places are rejected.
	 */
	public static float round(float d, int decimalPlace) {
	    if (decimalPlace < 0) 
	    	throw new IllegalArgumentException();

		//Round
	    BigDecimal bd = new BigDecimal(d);
	    bd = bd.setScale(decimalPlace, RoundingMode.HALF_UP);
	    return bd.floatValue();
	}
	
	/**
	 * Size 3 gives 1.5, size 4 gives 1.3, and any other size gives 1.
	 */
	public static float getGameSizeScale(int size) {

		float scale = 1;
		if (size == 3) 
				scale = 1.5f;
		else if (size == 4)
				scale = 1.3f;
		
		return scale;
	}

	/**
	 * Sizes 3 to 5 get 90 units per unit of scale; e.g. HEIGHT 850 and size 4 give 1.3 * 90 = 117.
	 * Other sizes return 1.
	 */
	public static float getSpacing(int size) {

				if (size == 3) {
					return getScale(size) * 90f;
				}else if (size == 4) {
					return getScale(size) * 90f;
				} else if (size == 5) {
					return getScale(size) * 90f;
				}else
					return 1f;
			
	}
	
	public ParallelAction Fill(float duration) {
		ParallelAction pa = new ParallelAction();
		AlphaAction a = new AlphaAction();
		a.setAlpha(1);
		a.setDuration(duration);
		pa.addAction(a);
		return pa;
	}
	
	public Action addFillAction(float duration, float delay) {
		return Actions.sequence(Actions.delay(delay, Fill(duration)));
	}
	
	/**Remove the shape actor and drop the entity reference. */
	public void remove () {
		if (shape != null) 
			shape.remove();
		if (entity != null) 
			entity = null;
	}

	/**
	 * Returns a fresh vector, so editing it does not move the actor.
	 */
	public Vector2 getPos() {
		return new Vector2(shape.getX(), shape.getY());
	}
	
	public void setPos(Vector2 position) {
		shape.channelTo(position);
	}
	
	public Vector2 getInitPos() {
		if (shape != null)
			return shape.getInitPos();
		else
			return null;
	}

	public void removeVisually(float time, float delay) {
		shape.removeVisually(time, delay);
	}
	
	/**
	 * Returns the colour last passed in, not the actor's current colour, so alpha fades on the
	 * actor do not show here.
	 */
	public Color getColor() {
		return color;
	}

	public void move(float value) {
		shape.moveBy(value, 0);
	}
}
