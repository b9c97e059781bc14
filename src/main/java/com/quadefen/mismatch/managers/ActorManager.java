/*
 * Builds scene2d actors from an entity's sprite and position components, and puts an entity's
 * existing actor on the shared stage. The create methods read sprite, x, y, scale and colour when
 * they are called and pass them to MyActor by value. An actor made before EntityManager.addEntity
 * centres the entity therefore keeps the uncentred coordinates, which are -1000 if no position was
 * given.
 */
package com.quadefen.mismatch.managers;

import com.badlogic.ashley.core.Entity;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.quadefen.mismatch.game.states.PlayState;
import com.quadefen.mismatch.managers.components.ActorComponent;
import com.quadefen.mismatch.managers.components.PositionComponent;
import com.quadefen.mismatch.managers.components.SpriteComponent;
import com.quadefen.mismatch.util.MyActor;

public class ActorManager {

    /**
     * The entity must have an ActorComponent. The action, if any, is attached before the actor
     * joins the stage.
     */
    public static void addActor(Entity entity, Action action, Stage stage) {
        Actor actor = entity.getComponent(ActorComponent.class).actor;
        if (action != null) entity.getComponent(ActorComponent.class).actor.addAction(action);

        stage.addActor(actor);
    }

    /**
     * Same as createActor with a PlayState, except that it also hands the movable flag to MyActor.
     */
    public static MyActor createActorMovable(Entity entity, boolean movable, PlayState ps) {
        return new MyActor(
                entity.getComponent(SpriteComponent.class).sprite,
                entity.getComponent(PositionComponent.class).x,
                entity.getComponent(PositionComponent.class).y,
                entity.getComponent(SpriteComponent.class).scale,
                entity.getComponent(SpriteComponent.class).color,
                movable,
                ps);
    }

    public static Actor createActor(Entity entity, PlayState ps) {
        return new MyActor(
                entity.getComponent(SpriteComponent.class).sprite,
                entity.getComponent(PositionComponent.class).x,
                entity.getComponent(PositionComponent.class).y,
                entity.getComponent(SpriteComponent.class).scale,
                entity.getComponent(SpriteComponent.class).color,
                ps);
    }

    public static Actor createActor(Entity entity) {
        return new MyActor(
                entity.getComponent(SpriteComponent.class).sprite,
                entity.getComponent(PositionComponent.class).x,
                entity.getComponent(PositionComponent.class).y,
                entity.getComponent(SpriteComponent.class).scale,
                entity.getComponent(SpriteComponent.class).color);
    }
}
