/*
 * Holds the game's single scene2d stage as a static field on an ExtendViewport. EntityManager can
 * therefore add actors to it before any StageSystem exists. Each engine update runs the stage's
 * actions for dt and then draws it. EntityManager gives this system priority 11, so it runs after
 * RenderSystem.
 */
package com.quadefen.mismatch.managers.systems;

import com.badlogic.ashley.core.Engine;
import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.EntitySystem;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.utils.ImmutableArray;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.quadefen.mismatch.managers.components.ActorComponent;
import com.quadefen.mismatch.managers.components.PositionComponent;
import com.quadefen.mismatch.managers.components.SpriteComponent;
import com.quadefen.mismatch.util.Constants;

public class StageSystem extends EntitySystem{

    public static ShapeRenderer shapeRenderer = new ShapeRenderer();

    public static StretchViewport viewport = new StretchViewport(Constants.WIDTH, Constants.HEIGHT);
    /**
     * The other three viewports are built as well, but only this one is passed to the stage.
     */
    public static ExtendViewport viewport2 = new ExtendViewport(Constants.WIDTH, Constants.HEIGHT); //use this
    public static FitViewport viewport3 = new FitViewport(Constants.WIDTH, Constants.HEIGHT);
    public static FillViewport viewport4 = new FillViewport(Constants.WIDTH, Constants.HEIGHT);

    public static Stage stage = new Stage(viewport2);
    private ImmutableArray<Entity> entities;

    public StageSystem() {

    }

    @Override
    public void addedToEngine(Engine engine) {
        // Tracks entities that have a sprite, a position and an actor together.
        entities = engine.getEntitiesFor(Family.all(SpriteComponent.class, PositionComponent.class, ActorComponent.class).get());
    }

    @Override
    public void update(float dt) {
        stage.act(dt);
        stage.draw();

        for(Entity entity: entities) {
        }
    }
}
