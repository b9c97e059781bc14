/*
 * Game screen contract: per-frame update with delta time, drawing, and cleanup.
 */
package com.quadefen.mismatch.util;

public abstract class  State {
	
	public abstract void update(float dt);
	public abstract void render();
	public abstract void dispose();
}
