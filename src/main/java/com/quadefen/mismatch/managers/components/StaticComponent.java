/*
 * An empty marker with no fields; any meaning comes only from whether an entity has it.
 */
package com.quadefen.mismatch.managers.components;

import com.badlogic.ashley.core.Component;

public class StaticComponent implements Component{
	
	
	public StaticComponent() {
		
	}

}
