/*
 * Holds an entity's position in stage units, plus flags that EntityManager reads to recompute x,
 * or both x and y, from the scaled sprite size.
 */
package com.quadefen.mismatch.managers.components;

import com.badlogic.ashley.core.Component;
import com.badlogic.gdx.math.Vector2;

public class PositionComponent implements Component{

    /**
     * The -1000 defaults remain for any coordinate a constructor leaves unset, such as both
     * coordinates in the offset-only constructor.
     */
    public float x = -1000;
    public float y = -1000;
    public float offY = 0;
    public float acc = 0;
    public float angle = 0;
    public boolean centred = false;
    public boolean xCentred = false;

    public PositionComponent(float offSetY) {
        this.offY = offSetY;
    }

    public PositionComponent(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public PositionComponent(boolean centred) {
        this.centred = centred;
    }

    public PositionComponent(boolean xCentred, float y) {
        this.xCentred = xCentred;
        this.y = y;

    }

    public PositionComponent(Vector2 pos) {
        this(pos.x, pos.y);
    }


}
