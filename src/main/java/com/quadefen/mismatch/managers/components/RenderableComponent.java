/*
 * An empty marker. RenderSystem tracks only entities that carry it together with a
 * SpriteComponent.
 */
package com.quadefen.mismatch.managers.components;

import com.badlogic.ashley.core.Component;

public class RenderableComponent implements Component{
	      
    public RenderableComponent() {
    	
    }

}
