/*
 * Central numeric settings for the game: mode codes, spawn positions, physics material values,
 * collision filter values, speeds, vibration timing, screen sizes for several aspect ratios,
 * gravity vectors and layout sizes. Almost all are final; WIDTH and HEIGHT can be reassigned at
 * runtime.
 */
package com.quadefen.mismatch.util;

import com.badlogic.gdx.math.Vector2;

public class Constants
{
	/**
	 * Mode codes held as bytes; NO_MODE (0) means no mode is selected.
	 */
	public static final byte NO_MODE = 0;
	public static final byte BASKETBALL = 1;
	public static final byte HOCKEY = 2;
	public static final byte FOOTBALL = 3;
	
	
	public static final float PUCK_SPAWN_X = 0;
	public static final float PUCK_SPAWN_Y = -15;
	public static final float CONE_SPAWN_X_LEFT = 0;
	public static final float CONE_SPAWN_Y_LEFT1 = 4;
	public static final float CONE_SPAWN_Y_LEFT2 = 36;
	public static final float CONE_SPAWN_X_RIGHT = 0;
	public static final float CONE_SPAWN_Y_RIGHT1 = 20;
	public static final float BALL_SPAWN_X = 1f;
	public static final float BALL_SPAWN_Y = 1f;
	
	
	/**
	 * Density, restitution and friction for the ball; the puck has much lower friction (0.05
	 * against 1) so it slides further.
	 */
	public static final float BALL_DENSITY = .01f;
	public static final float BALL_RESTITUTION = .7f;
	public static final float BALL_FRICTION = 1f;
	
	public static final float PUCK_RESTITUTION = .4f;
	public static final float PUCK_DENSITY = .01f;
	public static final float PUCK_FRICTION = .05f;
	
	/**
	 * Two distinct short values for enabling and disabling collision filtering.
	 */
	public static final short FILTER_ENABLED = 1;
	public static final short FILTER_DISABLED = 10;
	
	public static final float CAM_POS_X = 0;
	public static final float CAM_POS_Y = 0;
	public static final float BALL_JUMP = 20f;
	public static final float FOOTBALL_JUMP = 35f;
	
	public static final float CONES_SPEED = -17f;
	/**
	 * Per-level speed values rise from 1.2 to 2 across five levels.
	 */
	public static final float LEVEL_1_SPEED = 1.2f;
	public static final float LEVEL_2_SPEED = 1.4f;
	public static final float LEVEL_3_SPEED = 1.6f;
	public static final float LEVEL_4_SPEED = 1.9f;
	public static final float LEVEL_5_SPEED = 2f;
	public static final float VIBRATE_INTERVAL = .2f;
	public static final int VIBRATE_AMOUNT = 25;
	
	/**
	 * Not final: starts at the 480 by 800 pair and can be replaced with one of the pairs below to
	 * match the device.
	 */
	public static float WIDTH = 480f, HEIGHT = 800f;
	
	// Aspect ratios
	public static final float WIDTH_16x10 = 480f, HEIGHT_16x10 = 800f;
	/**
	 * Each pair is portrait width then height; for example 854 / 480 is about 1.78, which is 16:9.
	 */
	public static final float WIDTH_16x9 = 480f, HEIGHT_16x9 = 854f;
	public static final float WIDTH_4x3 = 768f, HEIGHT_4x3 = 1024f;
	public static final float WIDTH_3x2 = 640f, HEIGHT_3x2 = 960f;
	public static final float WIDTH_17x10 = 600f, HEIGHT_17x10 = 1024f;
	
	/** Gravity vector **/
	public static final Vector2 WORLD_GRAVITY = new Vector2(0,-100);
	/**
	 * Zero vector, so bodies in this world feel no gravity.
	 */
	public static final Vector2 HOCKEY_GRAVITY = new Vector2(0,0);
	
	public static final float MOVE_OUT_BY = 25;
	private static final float correction = 16;
	
	/**
	 * Vertical space in pixels kept for a banner.
	 */
	public static final int BANNER_HEIGHT = 70;
	
	public static final int SECONDS_TO_SPLASH = 10;
}
