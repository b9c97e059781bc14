/*
 * Shows a sequence of info callouts, each placed next to a play-screen widget reached through
 * wu.ps. Each next call swaps the image and moves it, and the fourth call removes the callout and
 * its button.
 */
package com.quadefen.mismatch.game.states;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.quadefen.mismatch.util.Assets;
import com.quadefen.mismatch.util.MyActor;
import com.quadefen.mismatch.util.WorldUtils;
import com.quadefen.mismatch.util.ui.MyTextButton;

public class InfoState {

    /**
     * Step index. It stops at 3, where further calls run the removal again.
     */
    private int i = 0;
    private MyActor tutor1;
    private MyTextButton next;
    private WorldUtils wu;

    public InfoState(WorldUtils wu, Color bg, Color font){

        this.wu = wu;
        tutor1 = wu.createInfo1();
        next = wu.createInfoNextButton(font, bg);

        tutor1.showAction();
        next.show();
    }

    public void next(){

        if(i == 0){
            Drawable sprite = new SpriteDrawable(Assets.getInfo2());
            tutor1.setDrawable(sprite);
            // Every step uses info1's size to centre the image on the widget, then shifts it.
            // Example: info1 200 by 100 and a target button at (500, 300) give (500 - 100 + 30,
            // 300 - 50 + 25) = (430, 275).
            tutor1.setPosition(wu.ps.targetButton.getX() - Assets.getInfo1().getWidth()/2f + 30,wu.ps.targetButton.getY() - Assets.getInfo1().getHeight()/2f + 25);
            i++;
        } else if(i == 1){
            Drawable sprite = new SpriteDrawable(Assets.getInfo3());
            tutor1.setDrawable(sprite);
            tutor1.setPosition(wu.ps.titleButton.getX() - Assets.getInfo1().getWidth()/2f + 60,wu.ps.titleButton.getY() - Assets.getInfo1().getHeight()/2f + 30);
            i++;
        } else if(i == 2){
            Drawable sprite = new SpriteDrawable(Assets.getInfo4());
            tutor1.setDrawable(sprite);
            tutor1.setPosition(wu.ps.totalScore.getX() - Assets.getInfo1().getWidth()/2f + 60,wu.ps.totalScore.getY() - Assets.getInfo1().getHeight()/2f + 30);
            i++;
        } else if(i == 3){
            tutor1.remove();
            next.remove();

        }
    }
}
