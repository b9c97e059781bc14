/*
 * Carries no data; only its presence on an entity can matter.
 */
package com.quadefen.mismatch.managers.components;

import com.badlogic.ashley.core.Component;

public class ParallaxComponent implements Component{

}
