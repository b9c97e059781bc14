/*
 * Runs the libGDX application. create picks the logical screen size, loads assets, builds the
 * world and starts on the splash state. Each frame, render drives the game-state and entity
 * managers unless the static pause flag is set. The static helpers pass banner, interstitial,
 * text, share and exit requests to the platform handler, and do nothing when that handler is null.
 * pause and resume release and rebuild the reload system's resources.
 */
package com.quadefen.mismatch.game;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.quadefen.mismatch.game.states.SplashState;
import com.quadefen.mismatch.managers.EntityManager;
import com.quadefen.mismatch.managers.GameStateManager;
import com.quadefen.mismatch.managers.systems.ReloadSystem;
import com.quadefen.mismatch.managers.systems.RenderSystem;
import com.quadefen.mismatch.util.AndroidHandler;
import com.quadefen.mismatch.util.Assets;
import com.quadefen.mismatch.util.Constants;
import com.quadefen.mismatch.util.WorldUtils;

import java.util.Timer;
import java.util.TimerTask;

public class Main extends ApplicationAdapter implements InputProcessor {

    /**
     * Set once by the constructor. Each static helper checks it for null, so on a platform without
     * a handler those calls do nothing.
     */
    private static AndroidHandler ad;

    /**
     * Set by shareAction and read by render, so the handler's share call happens inside the next
     * frame rather than in the caller.
     */
    public static boolean allowToShare = false;

    /**
     * While true, render skips clearing and all updates, but elapsedTime keeps growing.
     */
    public static boolean pause = false;
    private static float elapsedTime = 0;
    public static InputMultiplexer im = new InputMultiplexer();

    private ReloadSystem reloadSystem;

    public Main(AndroidHandler ad){ Main.ad = ad; }
    public static void showBannerTop(){if(ad != null) ad.showTopBanner(true);}
    public static void hideBannerTop(){if(ad != null) ad.showTopBanner(false);}
    public static void showBannerBot(){if(ad != null) ad.showBotBanner(true);}
    public static void hideBannerBot(){if(ad != null) ad.showBotBanner(false);}
    public static void showInterstitial(){
        if(ad != null) ad.showInterstitial();
        System.out.println("wow");
    }

    @Override
    public void create() {
        // Only screens taller than 900 pixels are snapped to a preset ratio. Smaller screens use
        // their real pixel size as the logical size.
        if(Gdx.graphics.getHeight() > 900) checkResolution();
        else{
            Constants.WIDTH = Gdx.graphics.getWidth();
            Constants.HEIGHT = Gdx.graphics.getHeight();
        }

        // Must come before reloadSystem.reload below, because createUtil is what assigns
        // reloadSystem.
        createUtil();

        GameStateManager.set(new SplashState());

        // The back key is caught only when a platform handler exists, so keyUp can show the exit
        // prompt instead of the system handling the key.
        if(ad != null) Gdx.input.setCatchBackKey(true);


        RenderSystem.initSB();
        reloadSystem.reload();


        im.addProcessor(this);
        Gdx.input.setInputProcessor(im);

    }
    public static void exit(){if(ad != null) ad.exit();}

    private void checkResolution(){
        float width = Gdx.graphics.getWidth();
        float height = Gdx.graphics.getHeight();

        // Each vector holds (height, width), so x/y is the height-to-width quotient that the loop
        // compares.
        Vector2 currentRatio = new Vector2(height,width);
        Vector2 ratio3x2 = new Vector2(Constants.HEIGHT_3x2, Constants.WIDTH_3x2);
        Vector2 ratio4x3 = new Vector2(Constants.HEIGHT_4x3, Constants.WIDTH_4x3);
        Vector2 ratio16x9 = new Vector2(Constants.HEIGHT_16x9, Constants.WIDTH_16x9);
        Vector2 ratio16x10 = new Vector2(Constants.HEIGHT_16x10, Constants.WIDTH_16x10);
        Vector2 ratio17x10 = new Vector2(Constants.HEIGHT_17x10, Constants.WIDTH_17x10);

        Vector2 bestRatio = currentRatio;
        // Starting at 1 means a preset wins only if its quotient is within 1 of the screen's.
        // Otherwise bestRatio stays the real screen size.
        float lesserToZero = 1;

        Array<Vector2> ratios = new Array<Vector2>();

        ratios.add(ratio3x2);
        ratios.add(ratio4x3);
        ratios.add(ratio16x9);
        ratios.add(ratio16x10);
        ratios.add(ratio17x10);

        // The strict < keeps the earlier preset on a tie. Example: a screen 1920 high and 1080
        // wide gives 1920/1080 ≈ 1.778, and the preset with the nearest height/width quotient
        // replaces it.
        for (int i = 0; i < ratios.size; i++) {
            if(Math.abs(currentRatio.x/currentRatio.y - ratios.get(i).x/ratios.get(i).y) < lesserToZero){
                lesserToZero = Math.abs(currentRatio.x/currentRatio.y - ratios.get(i).x/ratios.get(i).y);
                bestRatio = ratios.get(i);
            }
        }

        System.out.println(bestRatio);

        // The logical size becomes the preset's dimensions, not the device's pixels. x holds the
        // height and y the width.
        Constants.HEIGHT = bestRatio.x;
        Constants.WIDTH = bestRatio.y;
    }

    @Override
    public void render() {
        float dt = Gdx.graphics.getDeltaTime();
        elapsedTime += dt;

        if(!pause){
            Gdx.gl.glClearColor(0, 0, 0, 1);
            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

            GameStateManager.update(dt);
            GameStateManager.render();

            EntityManager.update(dt);
        }

        // getDeltaTime is in seconds, so this fires once the total passes 10000 seconds.
        // elapsedTime then starts again from 0, so the splash is set once each time.
        if(elapsedTime/1000 > Constants.SECONDS_TO_SPLASH){ GameStateManager.set(new SplashState()); elapsedTime = 0;}
        // The flag is cleared right after the call, so one shareAction request triggers one share.
        if(allowToShare){ share(); allowToShare = false;}
    }

    @Override
    public void pause() {reloadSystem.dispose();super.pause();}
    @Override
    public void resume() {reloadSystem.reload();super.resume();}

    private void createUtil(){
        Assets.load();
        reloadSystem = WorldUtils.create();
    }

    @Override
    public void dispose() {
        GameStateManager.dispose();
        reloadSystem.dispose();
    }

    public static void cancelText(){if(ad != null) ad.cancelText();}
    public static void printAndroidText(String text, boolean length){
        if(ad != null) ad.androidText(text,length);
    }

    public static void shareAction(){allowToShare = true;}
    private static void share(){if(ad != null) ad.share();}

    /**
     * Counts back presses inside the two-second window: 0 means none is pending, and 1 means the
     * next press exits.
     */
    public byte countBack = 0;
    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        // Checked before the increment below, so the first press cannot also exit in the same
        // call.
        if(keycode == Input.Keys.BACK && countBack == 1) exit();
        if(keycode == Input.Keys.BACK && countBack == 0){
            printAndroidText("Press back once again to exit",false);
            countBack++;
            // Each first press makes a new timer that resets the counter after 2000 ms and then
            // cancels itself. The timer runs on its own thread.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() { countBack = 0; timer.cancel(); }
            },2000);
        }
        // Every handler in this class returns false, so each event continues to the multiplexer's
        // other processors.
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        return false;

    }
}
