/*
 * Walks the player through a tutorial overlay. The constructor blocks game input and shows a black
 * background, the first tutorial image and a next button. Each call to next advances the overlay
 * one step.
 */
package com.quadefen.mismatch.game.states;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.quadefen.mismatch.managers.systems.GameInput;
import com.quadefen.mismatch.managers.systems.StageSystem;
import com.quadefen.mismatch.util.Assets;
import com.quadefen.mismatch.util.ColorChooser;
import com.quadefen.mismatch.util.MyActor;
import com.quadefen.mismatch.util.WorldUtils;
import com.quadefen.mismatch.util.ui.MyTextButton;

public class GuideState {

    private Color yellow = ColorChooser.funnyYellow2;
    private Color background = ColorChooser.funnyBlack;
    private Color backgroundColor;


    private MyActor menuBackground;

    /**
     * Step counter. next swaps in tutor3 at 0 and tutor4 at 1. At 2 it tears the overlay down
     * without incrementing, so later calls repeat the removal.
     */
    private int i = 0;
    private MyActor tutor1;
    private MyActor tutor2;
    private MyActor tutor3;
    private MyTextButton next;

    public GuideState(WorldUtils wu){
        // Stays set until the last step of next clears it.
        GameInput.restricted = true;

        menuBackground = wu.createBlackRectangle();
        StageSystem.stage.addActor(menuBackground);
        menuBackground.setColorAndA(ColorChooser.funnyBlack,1);
        menuBackground.showAction();

        tutor1 = wu.createTutor1();
        next = wu.createTutorialNextButton(background,yellow);

        next.show();
    }

    public void next(){

        if(i == 0){
            Drawable sprite = new SpriteDrawable(Assets.getTutor3());
            tutor1.setDrawable(sprite);
            i++;
        } else if(i == 1){
            Drawable sprite = new SpriteDrawable(Assets.getTutor4());
            tutor1.setDrawable(sprite);
            i++;
        } else if(i == 2){
            tutor1.remove();
            next.remove();
            // Input is released only after the image and the button are removed.
            GameInput.restricted = false;

            if(menuBackground != null) menuBackground.remove();

        }

    }



}
