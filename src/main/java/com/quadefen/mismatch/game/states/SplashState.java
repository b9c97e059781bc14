/*
 * Shows the logo as an entity with an actor, centred on screen. It fades in for one second, holds
 * for one second, fades out over half a second, then switches the game state to PlayState. The
 * constructor first centres the stage camera horizontally. update and render do nothing, because
 * the action sequence drives the splash. dispose removes the logo actor and every entity.
 */
package com.quadefen.mismatch.game.states;

import com.badlogic.ashley.core.Entity;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.quadefen.mismatch.managers.ActorManager;
import com.quadefen.mismatch.managers.EntityManager;
import com.quadefen.mismatch.managers.GameStateManager;
import com.quadefen.mismatch.managers.components.ActorComponent;
import com.quadefen.mismatch.managers.components.PositionComponent;
import com.quadefen.mismatch.managers.components.RenderableComponent;
import com.quadefen.mismatch.managers.components.SpriteComponent;
import com.quadefen.mismatch.managers.systems.StageSystem;
import com.quadefen.mismatch.util.Assets;
import com.quadefen.mismatch.util.Constants;
import com.quadefen.mismatch.util.State;

public class SplashState extends State {

    private Actor logo;
    private PlayState ps;

    public SplashState(){
        StageSystem.stage.getCamera().position.x = Constants.WIDTH/2;
        createLogo();
    }


    @Override
    public void update(float dt) {

    }

    @Override
    public void render() {

    }

    @Override
    public void dispose() {
        logo.remove();
        EntityManager.removeAllEntities();
    }

    private void createLogo(){
        Entity entity = new Entity();

        entity.add(new SpriteComponent(Assets.LOGO,1,1)).add(new RenderableComponent());

        // The half sizes centre the logo. With WIDTH 480 and a sprite 200 wide, x = 240 - 100 =
        // 140.
        float halfWidth = entity.getComponent(SpriteComponent.class).sprite.getWidth()/2f;
        float halfHeight = entity.getComponent(SpriteComponent.class).sprite.getHeight()/2f;

        entity.add(new PositionComponent(Constants.WIDTH/2- halfWidth,Constants.HEIGHT/2 - halfHeight));
        // The position component is attached before the entity reaches ActorManager.createActor.
        // The actor is kept both in logo, for dispose, and in an ActorComponent.
        logo = ActorManager.createActor(entity);
        entity.add(new ActorComponent(logo));

        addLogoAndActions(entity);
    }

    private void addLogoAndActions(Entity entity){
        AlphaAction fadeIn = new AlphaAction();
        fadeIn.setAlpha(1);
        fadeIn.setDuration(1);

        DelayAction wait = new DelayAction();
        wait.setDuration(1);

        AlphaAction fadeOut = new AlphaAction();
        fadeOut.setAlpha(0);
        fadeOut.setDuration(0.5f);

        RunnableAction startGame = new RunnableAction(){
            @Override
            public void run() {
                GameStateManager.set(new PlayState());
            }
        };

        SequenceAction sa = new SequenceAction(fadeIn,wait,fadeOut,startGame);
        // The sequence, 2.5 seconds in total, is restarted before being handed to EntityManager
        // with the entity.
        sa.restart();

        EntityManager.addEntity(entity,sa);
    }
}
