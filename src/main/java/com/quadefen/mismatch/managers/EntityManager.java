/*
 * Owns one static Ashley engine for the whole game and prepares each entity before it joins.
 * addEntity first sizes and centres the sprite from the Position and Sprite components. It then
 * either puts the entity's actor on StageSystem's stage or applies the sprite's alpha, and only
 * then registers the entity. Systems come from createSystems.
 */
package com.quadefen.mismatch.managers;

import com.badlogic.ashley.core.Engine;
import com.badlogic.ashley.core.Entity;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.quadefen.mismatch.managers.components.ActorComponent;
import com.quadefen.mismatch.managers.components.PositionComponent;
import com.quadefen.mismatch.managers.components.SpriteComponent;
import com.quadefen.mismatch.managers.systems.ReloadSystem;
import com.quadefen.mismatch.managers.systems.RenderSystem;
import com.quadefen.mismatch.managers.systems.StageSystem;
import com.quadefen.mismatch.util.Constants;

public class EntityManager {
    public static Engine engine = new Engine();

    public static void update(float dt) {
        engine.update(dt);
    }

    public static ReloadSystem createSystems() {

        // Ashley updates systems in ascending priority, so RenderSystem (10) runs before
        // StageSystem (11) each frame, whatever order they are added in below.
        RenderSystem rs = new RenderSystem();
        rs.priority = 10;
        StageSystem ss = new StageSystem();
        ss.priority = 11;
        ReloadSystem res = new ReloadSystem();

        engine.addSystem(ss);
        engine.addSystem(rs);
        engine.addSystem(res);
        return res;
    }

    public static void createWorldSystems() {
        createDebugRenderer();
    }

    public static void createWorldSystemsFoot() {
        createDebugRenderer();
    }

    public static void createWorldSystemsBasket() {
        createDebugRenderer();
    }

    public static void createWorldSystemsHockey() {
        createDebugRenderer();
    }

    private static void createDebugRenderer() {

    }


    public static void addEntity(Entity entity, Action action) {
        engine.addEntity(handleType(entity, action));
    }

    public static void addEntity(Entity entity) {
        engine.addEntity(handleType(entity, null));
    }

    /**
     * Every entity added needs both a PositionComponent and a SpriteComponent, because
     * handleCentred dereferences both without a check.
     */
    private static Entity handleType(Entity entity, Action action) {
        handleCentred(entity);

        if (entity.getComponent(ActorComponent.class) != null) {
            ActorManager.addActor(entity, action, StageSystem.stage);
        } else if (entity.getComponent(SpriteComponent.class) != null) {
            // Only entities without an actor reach this branch. The tint is reset to white, so the
            // component's alpha is kept but SpriteComponent.color is not used here.
            entity.getComponent(SpriteComponent.class).sprite.setColor(1,1,1, entity
                    .getComponent(SpriteComponent.class).alpha);
        }
        return entity;
    }

    private static Entity handleCentred(Entity entity) {
        PositionComponent pc = entity.getComponent(PositionComponent.class);
        SpriteComponent sc = entity.getComponent(SpriteComponent.class);

        // A nonzero heightWidth makes the sprite square first, so the centring below uses the new
        // size.
        if(sc.heightWidth != 0){
            sc.sprite.setSize(sc.heightWidth, sc.heightWidth);
        }

        if (pc.centred) {
            // Centres the scaled size. For example, a sprite 100 wide at scale 2 is 200 wide,
            // which gives x = WIDTH/2 - 100.
            pc.x = Constants.WIDTH / 2 - sc.sprite.getWidth() * sc.scale / 2;
            pc.y = Constants.HEIGHT / 2 - sc.sprite.getHeight() * sc.scale / 2;
        }
        if (pc.xCentred) {
            pc.x = Constants.WIDTH / 2 - sc.sprite.getWidth() * sc.scale / 2;
        }
        return entity;
    }

    public static void removeAllEntities() {
        engine.removeAllEntities();
    }

}
