/*
 * Holds a sprite looked up by number from Assets, along with scale, alpha and colour.
 * EntityManager uses heightWidth, scale and alpha when an entity is added. ActorManager passes
 * scale and colour to MyActor.
 */
package com.quadefen.mismatch.managers.components;

import com.badlogic.ashley.core.Component;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.quadefen.mismatch.util.Assets;

public class SpriteComponent implements Component{
    /**
     * Zero keeps the sprite's own size; any other value is set as both width and height.
     */
    public float heightWidth = 0;
    public Color color = new Color(1,1,1,1);
    public Sprite sprite;
    public float scale;
    public float alpha;
    public int spriteNumber;

    public SpriteComponent(int spriteNumber, float scale, float alpha) {
        this.sprite = Assets.getSprite(spriteNumber);
        this.heightWidth = 0;
        this.scale = scale;
        this.alpha = alpha;
        this.spriteNumber = spriteNumber;
    }

    public SpriteComponent(int spriteNumber, float heightAndWidth, float scale, float alpha) {
        this.sprite = Assets.getSprite(spriteNumber);
        this.heightWidth = heightAndWidth;
        this.scale = scale;
        this.alpha = alpha;
        this.spriteNumber = spriteNumber;
    }

    public SpriteComponent(int spriteNumber, float heightAndWidth, float scale, float alpha, Color color) {
        this(spriteNumber, heightAndWidth, scale, alpha);
        // Stores the caller's Color object itself, so later changes to that object show through
        // here.
        this.color = color;
    }

    public void setSprite(int sprite) {
        this.sprite = Assets.getSprite(sprite);
        this.spriteNumber = sprite;

    }
}
