/*
 * Holds a left, middle and right string; every constructor sets the right one, and left and middle
 * stay empty strings unless given.
 */
package com.quadefen.mismatch.util.ui;

public class TextHolder {

    String rightText,middleText = "",leftText = "";

    public TextHolder(String rightText) {
        this.rightText = rightText;
    }

    /**
     * Chains through the two-argument constructor, so all three fields end up as passed.
     */
    public TextHolder(String leftText, String middleText, String rightText) {
        this(middleText,rightText);
        this.leftText = leftText;
    }

    public TextHolder(String middleText,String rightText) {
        this(rightText);
        this.middleText = middleText;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }

    public String getRightText() {
        return rightText;
    }

    public String getMiddleText() {
        return middleText;
    }

    public String getLeftText() {
        return leftText;
    }

    public void setLeftText(String text) {
        this.leftText = text;
    }

}
