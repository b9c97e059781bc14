/*
 * Builds a rate prompt from WorldUtils: a text, a background behind it, and RATE and LATER
 * buttons, each with its own action. All four are shown at once, and hide hides them together.
 */
package com.quadefen.mismatch.game.states;

import com.badlogic.gdx.graphics.Color;
import com.quadefen.mismatch.util.Assets;
import com.quadefen.mismatch.util.WorldUtils;
import com.quadefen.mismatch.util.ui.MyTextButton;

public class RateState {

    private WorldUtils wu;

    private MyTextButton rate;
    private MyTextButton bg;
    private MyTextButton buttonRate;
    private MyTextButton buttonNoThanks;

    public RateState(WorldUtils wu, Color textColor, Color buttonColor){
        this.wu = wu;

        rate = wu.createRateText(textColor,buttonColor);
        bg = wu.createRateBG(textColor,buttonColor);

        // Both buttons sit 15 pixels below the text's label. RATE starts one button-asset width
        // right of the text's x, and LATER starts at the text's right edge.
        buttonRate = wu.createRateButton(
                textColor,
                buttonColor,
                rate.getX() + Assets.getButton().getWidth(),
                rate.getY() - rate.getLabel().getHeight() - 15,
                "RATE",
                wu.createRateButtonAction());

        buttonNoThanks = wu.createRateButton(
                textColor,
                buttonColor,
                rate.getX() + rate.getWidth(),
                rate.getY() - rate.getLabel().getHeight() - 15,
                "LATER",
                wu.createNoThanksButtonAction());

        // The width adds a 40-pixel margin to the text. The height takes the text's x plus its
        // height, subtracts the RATE button's x, then adds 150.
        bg.setSize(rate.getWidth() + 40, rate.getX() + rate.getHeight() - buttonRate.getX() + 150);
        bg.setColors(textColor,textColor);

        bg.show();
        rate.show();
        buttonRate.show();
        buttonNoThanks.show();


    }

    public void hide(){
        rate.hide();
        buttonRate.hide();
        buttonNoThanks.hide();
        bg.hide();
    }



}
