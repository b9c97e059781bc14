/*
 * Turns touch drags into horizontal panning of the stage camera across three pages, held as the
 * left, centre and right flags on PlayState. touchDown records the active page. touchDragged moves
 * the camera and menu by each scaled drag step. touchUp picks the page from where the camera
 * stopped, then lets the last step push it one page on. The setters write sound and vibro through
 * to MyPreferences.
 */
package com.quadefen.mismatch.managers.systems;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.quadefen.mismatch.game.Main;
import com.quadefen.mismatch.game.states.PlayState;
import com.quadefen.mismatch.util.Constants;
import com.quadefen.mismatch.util.MyPreferences;
import com.quadefen.mismatch.util.ui.Score;

public class GameInput implements InputProcessor {
    public static boolean sound;
    public static boolean vibro;

    public static byte count = 0;
    public static byte countBack = 0;

    public static Vector3 testPoint = new Vector3();
    public static Vector3 pointer = new Vector3();
    private PlayState ps;
    public static boolean gameOver = false;

    public static boolean restricted = false;

    private boolean allowed = true;
    private Vector2 lastTouch = new Vector2();
    private  Vector2 delta = new Vector2();
    private float ballJump = Constants.BALL_JUMP;
    /**
     * Set to 0 for left, 1 for centre and 2 for right in touchDown. If no page flag is set, it
     * keeps its previous value.
     */
    private int starter;
    private int death_count = 0;

    public GameInput(PlayState ps) {
        this.ps = ps;
    }

    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        lastTouch.set(screenX, screenY);
        // Stays false for as long as a finger is down; touchUp sets it back.
        ps.moveAllowed = false;
        
        if(ps.camToLeft){
            starter = 0;
        }
        else if(ps.camToCenter){
            starter = 1;
        }
        else if(ps.camToRight){
            starter = 2;
        }
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        ps.moveAllowed = true;

        // The bands are midPage ± half the viewport width. With midPage 1000 and a 480 viewport,
        // camera x 700 is left, 900 is centre and 1300 is right. A camera exactly at 760 or 1240
        // matches no band, so the flags stay as they were.
        if(StageSystem.stage.getCamera().position.x < (ps.ss.midPage - StageSystem.stage.getCamera().viewportWidth/2)) {
            ps.camToRight = false;
            ps.camToCenter = false;
            ps.camToLeft = true;
            ps.swipeToChange.hideAlphaAction();
        }
        else if(StageSystem.stage.getCamera().position.x > (ps.ss.midPage - StageSystem.stage.getCamera().viewportWidth/2)
                && StageSystem.stage.getCamera().position.x < (ps.ss.midPage + StageSystem.stage.getCamera().viewportWidth/2)) {
            ps.camToRight = false;
            ps.camToCenter = true;
            ps.camToLeft = false;
            ps.swipeToChange.hideAlphaAction();
        }
        else  if(StageSystem.stage.getCamera().position.x > (ps.ss.midPage + StageSystem.stage.getCamera().viewportWidth/2)) {
            ps.camToRight = true;
            ps.camToCenter = false;
            ps.camToLeft = false;
            ps.swipeToChange.hideAlphaAction();
        }

        // delta holds only the last drag step, not the whole swipe. A leftward step moves one page
        // right (centre to right, left to centre), and a rightward step does the reverse,
        // overriding the band choice.
        if(delta.x < -1) {
            if(starter == 1) {
                ps.camToRight = true;
                ps.camToCenter = false;
                ps.camToLeft = false;
            }
            else if(starter == 0) {
                ps.camToRight = false;
                ps.camToCenter = true;
                ps.camToLeft = false;
            }

        }
        else if(delta.x > 1) {
            if(starter == 2) {
                ps.camToRight = false;
                ps.camToCenter = true;
                ps.camToLeft = false;
            }
            else if(starter == 1) {
                ps.camToRight = false;
                ps.camToCenter = false;
                ps.camToLeft = true;
            }
        }
        // Reset so that a later tap with no drag does not reuse an old step.
        delta.x = 0;
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        if(!restricted) {
            int cap = 0;
            // Screen pixels per stage unit. On a 960-pixel screen with a 480-unit stage this is 2,
            // so a 40-pixel drag becomes 20 units. Only x is scaled.
            float value = (Gdx.graphics.getWidth() / Constants.WIDTH);
            Vector2 newTouch = (new Vector2(screenX, screenY));
            delta = newTouch.cpy().sub(lastTouch);
            delta.x = delta.x / value;

            lastTouch = newTouch;

            ps.ss.dX = screenX - ps.ss.dragX;
            ps.ss.dragX = screenX;

            // The camera moves against the finger, so the content follows it. With cap at 0, these
            // two branches together cover any step that is more horizontal than vertical.
            if (Math.abs(delta.x) > Math.abs(delta.y) && delta.x > cap) {
                StageSystem.stage.getCamera().position.add(-delta.x, 0, 0);
                ps.moveMenuBy(-delta.x);
            }
            if (Math.abs(delta.x) > Math.abs(delta.y) && delta.x < -cap) {
                StageSystem.stage.getCamera().position.add(-delta.x, 0, 0);
                ps.moveMenuBy(-delta.x);
            }
            if (Math.abs(delta.y) > Math.abs(delta.x) && delta.y > cap) {

            }
            if (Math.abs(delta.y) > Math.abs(delta.x) && delta.y < -cap) {

            }

            // A horizontal step of more than 10 units in one event hides swipeToChange.
            if(Math.abs(delta.x) > 10) ps.swipeToChange.hideAlphaAction();
        }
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

    /**
     * Vibrates at most once, and only when vibro is on, then sets allowed to false until
     * forceVibrate sets it back to true.
     */
    private void vibrate() {
        if (allowed){
            if (vibro) {
                Gdx.input.vibrate(Constants.VIBRATE_AMOUNT);
            }
            if (sound && !gameOver) {
            }
            allowed = false;
        }
    }

    private void forceVibrate() {
        if (vibro) {
            Gdx.input.vibrate(Constants.VIBRATE_AMOUNT);
        }
        if (sound) {
        }
        allowed = true;
    }


    public static void setVibro(boolean value) {
        MyPreferences.setBool(MyPreferences.VIBRO, value);
        vibro = value;
    }

    public static void setSound(boolean value) {
        MyPreferences.setBool(MyPreferences.SOUND, value);
        sound = value;
    }

    /**
     * Only deaths with a score of at least 1 are counted. Every eighth counted death shows an
     * interstitial and restarts the count.
     */
    private void countDeath() {
        if(Score.getScore() >= 1) {
            death_count++;
            if(death_count >= 8) {
                Main.showInterstitial();
                death_count = 0;
            }
        }
    }
}
