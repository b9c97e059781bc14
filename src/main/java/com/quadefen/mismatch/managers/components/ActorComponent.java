/*
 * Holds the scene2d actor that ActorManager.addActor puts on the stage when the entity is added.
 */
package com.quadefen.mismatch.managers.components;

import com.badlogic.ashley.core.Component;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class ActorComponent implements Component {
	
	public Actor actor;
	
	public ActorComponent(Actor actor) {
		this.actor = actor;
	}
	
}
