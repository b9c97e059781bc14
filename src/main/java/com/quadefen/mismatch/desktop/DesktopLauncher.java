package com.quadefen.mismatch.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.quadefen.mismatch.game.Main;
import com.quadefen.mismatch.util.AndroidHandler;

/**
 * Desktop start. It also stands in for the Android platform hooks: exit closes the window, the
 * hint text goes to the log in place of a toast, and the ads and the share sheet are a plain
 * stand-in that only logs what Android would show.
 */
public class DesktopLauncher implements AndroidHandler {

    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Mismatch");
        config.setWindowedMode(480, 800);
        new Lwjgl3Application(new Main(new DesktopLauncher()), config);
    }

    @Override
    public void exit() {
        Gdx.app.exit();
    }

    @Override
    public void showTopBanner(boolean show) {
        Gdx.app.log("ads", "top banner " + (show ? "shown" : "hidden"));
    }

    @Override
    public void showBotBanner(boolean show) {
        Gdx.app.log("ads", "bottom banner " + (show ? "shown" : "hidden"));
    }

    @Override
    public void showInterstitial() {
        Gdx.app.log("ads", "interstitial shown");
    }

    @Override
    public void share() {
        Gdx.app.log("share", "share sheet shown");
    }

    @Override
    public void androidText(String hint, boolean numeric) {
        Gdx.app.log("hint", hint);
    }

    @Override
    public void cancelText() {
    }
}
