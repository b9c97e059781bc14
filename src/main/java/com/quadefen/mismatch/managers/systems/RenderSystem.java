/*
 * Keeps a static orthographic camera sized in metres at 16 pixels per metre, and a static
 * SpriteBatch, both reachable through static getters. Each engine update applies the zoom keys,
 * updates the camera and gives the batch its projection before a begin/end pass. initSB must run
 * before the first update, because until then the batch is null.
 */
package com.quadefen.mismatch.managers.systems;

import com.badlogic.ashley.core.Engine;
import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.EntitySystem;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.utils.ImmutableArray;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.quadefen.mismatch.managers.components.RenderableComponent;
import com.quadefen.mismatch.managers.components.SpriteComponent;
import com.quadefen.mismatch.util.Constants;

public class RenderSystem extends EntitySystem {

    public static final float PIXELS_TO_METRES = 1.0f / 16.0f;

    static final float PPM = 16;
    // 16 pixels in a Meter

    public static final float FRUSTUM_WIDTH = Constants.WIDTH / PPM;
    public static final float FRUSTUM_HEIGHT = Constants.HEIGHT / PPM;
    private static SpriteBatch batch;
    private static OrthographicCamera camera;
    private ImmutableArray<Entity> entities;
    private static Vector2 meterDimensions = new Vector2();
    private static Vector2 pixelDimensions = new Vector2();


    /**
     * Returns one shared vector that the next call overwrites, so a caller that keeps the size
     * must copy it. getScreenSizeInPixels works the same way.
     */
    public static Vector2 getScreenSizeInMeters() {
        meterDimensions.set(
                Gdx.graphics.getWidth() * PIXELS_TO_METRES,
                Gdx.graphics.getHeight() * PIXELS_TO_METRES);
        return meterDimensions;
    }

    public static Vector2 getScreenSizeInPixels() {
        pixelDimensions.set(
                Gdx.graphics.getWidth(),
                Gdx.graphics.getHeight());
        return pixelDimensions;
    }

    /**
     * For example, 32 pixels become 2 metres.
     */
    public static float PixelsToMeters(float pixelValue) {
        return pixelValue * PIXELS_TO_METRES;
    }

    public RenderSystem() {
        // Each new RenderSystem replaces the static camera, so getCamera and resetCam act on the
        // one made by the latest instance.
        camera = new OrthographicCamera(FRUSTUM_WIDTH, FRUSTUM_HEIGHT);
        camera.position.set(0, 0, 0);
    }

    public static void resetCam() {
        camera.position.set(0, 0, 0);
    }

    @Override
    public void addedToEngine(Engine engine) {
        entities = engine.getEntitiesFor(Family.all(RenderableComponent.class, SpriteComponent.class).get());
    }

    @Override
    public void update(float dt) {
        // Zoom changes by a whole step on every frame the key is held, not once per press.
        if(Gdx.input.isKeyPressed(Input.Keys.NUM_0)) {
            camera.zoom -= 1;
        }
        if(Gdx.input.isKeyPressed(Input.Keys.NUM_1)) {
            camera.zoom += 1;
        }
        camera.update();
        batch.setProjectionMatrix(camera.combined);

        updateEntities();
    }


    private void updateEntities() {
        batch.begin();



        batch.end();
    }


    public static OrthographicCamera getCamera() {
        return camera;
    }

    public static SpriteBatch getBatch() {
        return batch;
    }

    public static void initSB() {
        batch = new SpriteBatch();
    }

}
