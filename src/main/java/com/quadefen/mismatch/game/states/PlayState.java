/*
 * Runs the main screen: it builds the swipe shapes, the score keeper, the menu and HUD actors and
 * four marker points, and it registers the stage and a GameInput with Main.im. Each update eases
 * the stage camera toward the left, middle or right page held in ss, then shifts every
 * screen-fixed actor by the same delta so they stay in place on screen. removeGameInput enters the
 * level view, setStepsToFinish sets the target and reward, gameOver awards points and refreshes
 * the rank title, and back returns to the menu. showOptions and hideOptions open and close the
 * settings overlay, removing and re-adding gameInput. timer and stepsToFinish are static and
 * shared by every instance.
 */
package com.quadefen.mismatch.game.states;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Align;
import com.quadefen.mismatch.game.Main;
import com.quadefen.mismatch.managers.systems.GameInput;
import com.quadefen.mismatch.managers.systems.RenderSystem;
import com.quadefen.mismatch.managers.systems.StageSystem;
import com.quadefen.mismatch.util.Assets;
import com.quadefen.mismatch.util.ButtonHolder;
import com.quadefen.mismatch.util.ColorChooser;
import com.quadefen.mismatch.util.Constants;
import com.quadefen.mismatch.util.MyActor;
import com.quadefen.mismatch.util.MyPreferences;
import com.quadefen.mismatch.util.State;
import com.quadefen.mismatch.util.WorldUtils;
import com.quadefen.mismatch.util.ui.MyButton;
import com.quadefen.mismatch.util.ui.MyText;
import com.quadefen.mismatch.util.ui.MyTextButton;
import com.quadefen.mismatch.util.ui.Score;
import com.quadefen.mismatch.util.ui.SquareShapes;
import com.quadefen.mismatch.util.ui.TextHolder;

import java.text.DecimalFormat;

public class PlayState extends State {
    //Declarations
    //image for puting pictures into stage
    private Image actor;
    /**
     * Dark rectangle behind the options overlay; it stays hidden until showOptions adds it to the
     * stage.
     */
    private MyActor menuBackground;
    /**
     * Static, so each new PlayState replaces these in setUpScore and dispose removes whichever
     * instances are current.
     */
    public static MyText timer, stepsToFinish;
    public MyButton gear, infoButton, gradientLeft, gradientRight;
    public GuideState guideState;
    public RateState rateState;
    public InfoState infoState;
    public SquareShapes ss;
    private MyText scoreText;
    public MyText currentStyle, currentStyle2, swipeToChange, stepsText;
    /**
     * totalScore, titleButton, stepsButton and targetButton are registered in buttonHolder, so
     * their coloring, moving and removal go through the holder.
     */
    public MyTextButton back,  menuBack, info, rate, styleLeft, styleRight, tutorial, start, totalScore, stepsButton, targetButton, titleButton;
    /**
     * Rank name; setUpScore builds titleButton with "error" first, and checkScoreToSetTitle in the
     * constructor then overwrites it.
     */
    private String titleText = "error";
    private ButtonHolder buttonHolder = new ButtonHolder();
    /**
     * update tests camToRight, then camToLeft, then camToCenter, so if more than one is true the
     * earlier one wins; moveAllowed false freezes the camera entirely.
     */
    public boolean camToRight = false, camToLeft = false, camToCenter = true, moveAllowed = false;
    public MyActor leftPoint, midPoint, rightPoint, whitePoint, title;
    public WorldUtils wu = new WorldUtils(this);
    /**
     * True while currentStyle is the label in view; move flips it on every swipe so the two labels
     * take turns sliding in.
     */
    private boolean cs = true;
    public Score score;
    /**
     * The side points sit spacing px either side of the centre; if WIDTH were 480, the x values
     * would be 220, 240 and 260, with the white point starting on 240.
     */
    private float spacing = 20;
    private float leftPointX = (Constants.WIDTH / 2) - spacing;
    private float midPointX = (Constants.WIDTH / 2);
    private float rightPointX = (Constants.WIDTH / 2) + spacing;
    private float whitePointX = midPointX;
    private GameInput gameInput = new GameInput(this);
    /**
     * finishUnder is the target step count and pointsToAdd the reward set by setStepsToFinish;
     * resetTime sets time back to 0.
     */
    private float time = 0.001f, pointsToAdd = 0, second = 0, pointsToAddMemorizer = 0, finishUnder = 0;
    private boolean timeStarted = false, gameFinished = false, canChangeTouch = true;
    //for changing points of stepsText number
    private DecimalFormat df = new DecimalFormat("#.##");
    //importants
    public PlayState(){
        // create must come first because ss, score, title and titleButton are all built there and
        // used by the next three lines.
        create();
        // The camera starts on the middle page.
        StageSystem.stage.getCamera().position.x = ss.midPage;
        check();
        checkScoreToSetTitle();
    }
    //-----------------------------------------------------------------------------------------------------
    //CHECKING
    private void check(){
        checkStyle();
        checkFirstTime();
    }
    private void checkFirstTime(){
        // The guide appears only while the FIRST_TIME flag is true; clearing it right after means
        // later launches skip it.
        if(MyPreferences.getBool(MyPreferences.FIRST_TIME)){
            createGuide();
            MyPreferences.setBool(MyPreferences.FIRST_TIME, false);
        }
    }
    private void checkStyle(){
        // Applies the style index saved in preferences.
        wu.cc.setColorsTo(MyPreferences.getInt(MyPreferences.CURRENT_STYLE));
    }
    private static void correctStyles(){
    }
    //-----------------------------------------------------------------------------------------------------
    //IMPORTANTS
    @Override
    public void dispose() {
        //removing inputs
        Main.im.removeProcessor(gameInput);
        //removing gamevars
        df = null;
        //removing actors
        ss.remove();
        // After these are nulled, any method touching score, ss or wu cannot run, so dispose has
        // to be the last call on this state.
        score = null;
        ss = null;
        wu = null;
        // The null checks let dispose run even when an actor was never created or a Line has
        // already cleared actor.
        if(actor != null)actor.remove();
        if(menuBackground != null)menuBackground.remove();
        if(timer != null)timer.remove();
        if(stepsToFinish != null)stepsToFinish.remove();
        if(leftPoint != null)leftPoint.remove();
        if(midPoint != null)midPoint.remove();
        if(rightPoint != null)rightPoint.remove();
        if(whitePoint != null)whitePoint.remove();
        if(title != null)title.remove();
        if(gear != null)gear.remove();
        if(infoButton != null)infoButton.remove();
        if(gradientLeft != null)gradientLeft.remove();
        if(gradientRight != null)gradientRight.remove();
        if(scoreText != null)scoreText.remove();
        if(swipeToChange != null)swipeToChange.remove();
        if(stepsText != null)stepsText.remove();
        if(currentStyle != null)currentStyle.remove();
        if(currentStyle2 != null)currentStyle2.remove();
        if(menuBack != null)menuBack.remove();
        // Removes the four buttons the holder grouped.
        buttonHolder.remove();
        if(rate != null)rate.remove();
        if(info != null)info.remove();
        if(tutorial != null)tutorial.remove();
        if(start != null)start.remove();
        if(back != null)back.remove();
        if(styleLeft != null)styleLeft.remove();
        if(styleRight != null)styleRight.remove();
        if(stepsToFinish != null)stepsToFinish.remove();
    }
    private void create(){
        //making shapes for game swiping
        setUpShapes();
        //making score manager
        score = new Score(this);
        //making this and GameInput work
        Main.im.addProcessor(StageSystem.stage);
        // The stage is registered before gameInput; showOptions, hideOptions, back and the touch
        // helpers later remove and re-add only gameInput.
        Main.im.addProcessor(gameInput);
        //reseting camera
        RenderSystem.resetCam();
        //setting up menu
        setUpScore();
        //creating points
        spawnPoints();
    }
    private void spawnPoints(){
        // All four points share one height, 2.5% of HEIGHT; the white point is opaque and the
        // three slot markers are half transparent.
        float distanceBetweenMultiplier = 0.025f;
        whitePoint = wu.createPoint(whitePointX, Constants.HEIGHT * distanceBetweenMultiplier, 1);
        leftPoint = wu.createPoint(leftPointX, Constants.HEIGHT * distanceBetweenMultiplier, 0.5f);
        midPoint = wu.createPoint(midPointX, Constants.HEIGHT * distanceBetweenMultiplier, 0.5f);
        rightPoint = wu.createPoint(rightPointX, Constants.HEIGHT * distanceBetweenMultiplier, 0.5f);
    }
    //used for Line to set its position to update it
    public void setActor(Image actor2){
        // A Line registers its image here so update can pin it.
        actor = actor2;
    }
    //when Line disposing, it's setting this actor to null
    public void deleteActor(Image actor2){
        // Clears only when the same image is passed, so disposing an older Line cannot drop a
        // newer one.
        if(actor == actor2)actor = null;
    }
    private void setUpShapes(){
        // The 4 is passed straight to SquareShapes.
        ss = new SquareShapes(4, this);
    }
    //=========================================================================================================
    //TIME AND STEPS RELATED METHODS
    //update for LibGDX
    @Override
    public void update(float dt) { //update method overrided from State.java
        // Each branch eases by Interpolation.fade at alpha 0.3, which is about 0.163, so each
        // frame covers roughly 16% of the remaining gap: 100 px away moves about 16.3 px. dt is
        // not used, so the speed follows the frame rate.
        if (moveAllowed) {
            //check if cameras moves
            if (camToRight) {
                //if its moving to the right we have to know where it is now and where is his desitnation
                //in order to calculate how much it moved by
                float pos = StageSystem.stage.getCamera().position.x;
                //when the distance between Xs of camera and destination on X is more than 1
                //we need to move camera
                if (Math.abs(StageSystem.stage.getCamera().position.x - ss.rightPage) > 1) {
                    // Easing stops once the camera is within 1 px of the page.
                    StageSystem.stage.getCamera().position.x = Interpolation.fade.apply(StageSystem.stage.getCamera().position.x, ss.rightPage, 0.3f);
                }
                //after every actions and moving absolute line by absolute size shapes are calculating difference between
                //Xs to be sure that content will move by same value
                ss.dX = StageSystem.stage.getCamera().position.x - pos;
                //and they are transmitting it to the menuoptions to move them all by that value
                moveMenuBy(ss.dX);
                // pos is the camera x before this frame's step; within 10 px of the page the white
                // point snaps onto that page's marker.
                if (Math.abs(pos - ss.rightPage) < 10) {
                    whitePoint.setX(rightPoint.getX());
                }

            } else if (camToLeft) {
                // Same easing as the right branch, toward ss.leftPage.
                float pos = StageSystem.stage.getCamera().position.x;
                if (Math.abs(StageSystem.stage.getCamera().position.x - ss.leftPage) > 1) {
                    StageSystem.stage.getCamera().position.x = Interpolation.fade.apply(StageSystem.stage.getCamera().position.x, ss.leftPage, 0.3f);
                }
                ss.dX = StageSystem.stage.getCamera().position.x - pos;
                moveMenuBy(ss.dX);
                if (Math.abs(pos - ss.leftPage) < 10) {
                    whitePoint.setX(leftPoint.getX());
                }

            } else if (camToCenter) {
                // Same easing as the right branch, toward ss.midPage.
                float pos = StageSystem.stage.getCamera().position.x;
                if (Math.abs(StageSystem.stage.getCamera().position.x - ss.midPage) > 1) {
                    StageSystem.stage.getCamera().position.x = Interpolation.fade.apply(StageSystem.stage.getCamera().position.x, ss.midPage, 0.3f);
                }
                ss.dX = StageSystem.stage.getCamera().position.x - pos;
                moveMenuBy(ss.dX);
                if (Math.abs(pos - ss.midPage) < 10) {
                    whitePoint.setX(midPoint.getX());
                }
            }
        }
        //if Line is active
        if (actor != null) {
            //keep it placed at 50,50
            actor.setPosition(50, 50);
        }
    }
    //move steps text after you press one of the colors
    public void refreshSteps(){
        // When ss.pos is 3, the practice level, the timer shows only the total; otherwise it also
        // shows target and steps.
        if(ss.pos != 3)timer.setTextHolder("total score: " + score.getHighScore() + "\ntarget: " + df.format(finishUnder) + "\nsteps: " + df.format(score.getSteps()));
        else timer.setTextHolder("total score: " + score.getHighScore());
        stepsButton.setText("steps\n" + df.format(score.getSteps()));
        totalScore.setText("total: " + score.getHighScore());
    }
    //setting steps you need to finish under
    public void setStepsToFinish(float steps){
        // Reward by level: ss.pos 4 gives 15 and ss.pos 5 gives 25. Practice (3) and any other
        // value leave points at 0, and for other values the stepsToFinish text is left as it was.
        int points = 0;
        finishUnder = steps;
        if(ss.pos == 3){
            stepsToFinish.setTextHolder("this level is for \n practice only");
        }else if(ss.pos == 4){
            points = 15;
            stepsToFinish.setTextHolder("mismatch under " + df.format(steps) + " steps to get " + points + " points. -2 points for each step above target.");
        }else if(ss.pos == 5){
            points = 25;
            stepsToFinish.setTextHolder("mismatch under " + df.format(steps) + " steps to get " + points + " points. -2 points for each step above target.");
        }
        // The practice level shows a target of 0 rather than the passed steps.
        if(ss.pos != 3)targetButton.setText("target\n" + df.format(steps));
        else {
            targetButton.setText("target\n" + df.format(0));
        }
        pointsToAdd = points;
    }
    public void gameOver(){
        //TODO: gameolover and reseting pointsToAdd i think it makes trouble
        if(score.getSteps() <= finishUnder && ss.pos != 3){
            score.addScore((int) pointsToAdd);
        }else if(score.getSteps() > finishUnder && ss.pos != 3){
            // Example: pointsToAdd 15, target 10, steps 12. Then 15 - 2*2 = 11 points are added.
            // With 8 or more excess steps the result would fall below 0, so 0 is added. The int
            // cast truncates any fraction.
            int pointsGained = (int) ((pointsToAdd - (score.getSteps() - finishUnder) * 2 >= 0)? pointsToAdd - (score.getSteps() - finishUnder) * 2: 0);
            score.addScore(pointsGained);
        }
        // The rank title is refreshed after the score changes.
        checkScoreToSetTitle();
    }
    public void startTime(){
        // Only the first call after stopTime takes effect, so repeated calls do not restart the
        // counters.
        if(!timeStarted){
            timeStarted = true;
            resetTime();
            gameFinished = false;
        }
    }
    //when players starts next level new time and points of classic to add must be set
    public void resetTime(){
        // Zeroes the time counters; removeGameInput calls this each time a level view opens.
        time = 0f;
        second = 0f;
        resetPointsToAdd();
    }
    public void resetPointsToAdd(){
    }
    /**
     * Value by level: ss.pos 5 gives 15, 4 gives 10, 3 gives 5, and any other value gives 0.
     */
    private float getPointsToAdd(){
        float points = 5;
        if(ss.pos == 5){
            points = 15;
        }else if(ss.pos == 4){
            points = 10;
        }else if(ss.pos != 3){
            points = 0;
        }
        return points;
    }
    //when player press one of the GameSate buttons to stop counting power so there will be no points gained
    public void stopTime(){
        // Only clears the flag; time and second keep their values until resetTime.
        timeStarted = false;
    }
    //=========================================================================================================
    //RENDER
    //render method
    @Override
    public void render() {
        //setting background color
        Gdx.gl.glClearColor(wu.backgroundColor.r, wu.backgroundColor.g, wu.backgroundColor.b, 1);
        //clearing the color buffer
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    }
    //and setting up the menu but i ihnk it could be done way easier
    private void setUpScore(){
        // The target button sits at 95% of width and the steps button 67 px to its left, both at
        // 81% of height; with WIDTH 480 they would be at x 456 and 389.
        float squareButtonWidthPlayStateTarget = Constants.WIDTH* 0.95f;
        float squareButtonHeightPlayStateTarget = Constants.HEIGHT* 0.81f;
        float squareButtonWidthPlayState = squareButtonWidthPlayStateTarget - 67;
        float squareButtonHeightPlayState = Constants.HEIGHT* 0.81f;
        menuBackground = wu.createBlackRectangle();
        // Kept hidden until showOptions.
        menuBackground.hide();
        menuBack = wu.createBackTextButton();
        // totalScore is shown at once; titleButton, stepsButton and targetButton are shown by
        // removeGameInput and hidden by back.
        totalScore = buttonHolder.addButton(wu.createTextButtonWithText("total: " + Integer.toString(score.getHighScore()), 40f, Constants.WIDTH * 0.05f, Constants.HEIGHT * 0.9f, false));
        titleButton = buttonHolder.addButton(wu.createTextButtonWithText(titleText, 40, Constants.WIDTH * 0.95f, Constants.HEIGHT * 0.9f, true));
        stepsButton = buttonHolder.addButton(wu.createSquareTextButtonWithText("steps\n" + 0, 25, (int) squareButtonWidthPlayState, (int) squareButtonHeightPlayState, true));
        targetButton = buttonHolder.addButton(wu.createSquareTextButtonWithText("target\n" + 0, 25, (int) squareButtonWidthPlayStateTarget, (int) squareButtonHeightPlayStateTarget, true));
        totalScore.show();
        rate = wu.createRateTextButton();
        info = wu.createInfoTextButton();
        tutorial = wu.createTutorialTextButton();
        styleLeft = wu.createStyleChooseLeftButton();
        styleRight = wu.createStyleChooseRightButton();
        start = wu.createMenuStart();
        start.show();
        gear = wu.createGear();
        infoButton = wu.createInfo();
        infoButton.hideAlphaAction();
        back = wu.createMenuBack();
        // The timer text starts empty and is filled by refreshSteps.
        timer = new MyText(wu.createFont(30, "fonts/funny.ttf"), Constants.WIDTH * 0.05f, Constants.HEIGHT * 0.95f, Align.bottomLeft, 0, false, null, new TextHolder("", "0"), 0f, this);
        scoreText = new MyText(wu.createFont(40, "fonts/funny.ttf"), Constants.WIDTH * 0.05f, Constants.HEIGHT * 0.85f, Align.bottomLeft, 0, false, null, new TextHolder("MISMATCH", ""), 0f, this);
        stepsToFinish = new MyText(wu.createFont(30, "fonts/funny.ttf"), Constants.WIDTH * 0.65f, Constants.HEIGHT * 0.93f, Align.center, 0, false, null, new TextHolder("", "", ""), Constants.WIDTH / 2f, this);
        stepsText = new MyText(wu.createFont(50, "fonts/funny.ttf"), "", Constants.WIDTH * 0.1f, Constants.HEIGHT * 0.8f, Align.bottomLeft, 0, false, null, 0, this);
        currentStyle = new MyText(wu.createFont(50, "fonts/funny.ttf"), ColorChooser.getStyleName(ColorChooser.CURRENT_STYLE), Constants.WIDTH * 0.5f, styleLeft.getY() + styleLeft.getHeight() / 2.7f, Align.center, 0, false, null, 0, this);
        // The second style label starts MyText.moveTextBy to the right of the first, out of view,
        // ready to slide in.
        currentStyle2 = new MyText(wu.createFont(50, "fonts/funny.ttf"), "test2", (Constants.WIDTH * 0.5f) + MyText.moveTextBy, styleLeft.getY() + styleLeft.getHeight() / 2.7f, Align.center, 0, false, null, 0, this);
        swipeToChange = new MyText(wu.createFont2(25), "< swipe to choose game mode >", (int) Constants.WIDTH / 2, Constants.HEIGHT * 0.685f, Align.center, 0.7f, false, null, 0, this);
        // The gradients sit six arrow-button widths either side of the centre, framing the style
        // label.
        gradientLeft = wu.createTransperentGradient((Constants.WIDTH / 2) - styleLeft.getWidth() * 6f, styleLeft.getY() - styleLeft.getHeight() * 1.5f);
        gradientRight = wu.createTransperentGradient((Constants.WIDTH / 2) + styleRight.getWidth() * 6f, styleRight.getY() - styleLeft.getHeight() * 1.5f);
        // These four text actors are added to the stage here, and scoreText starts its action
        // right away.
        StageSystem.stage.addActor(timer);
        StageSystem.stage.addActor(stepsToFinish);
        StageSystem.stage.addActor(scoreText);
        scoreText.startAction();
        StageSystem.stage.addActor(swipeToChange);
        // title is created last; checkScoreToSetTitle in the constructor depends on it.
        title = wu.createTitle();
    }
    //methods with actions
    public void changeStyleToRight(){
        // Swipes are ignored while either label is still animating, so slides cannot overlap and
        // put cs out of step with the label in view.
        if(!currentStyle.hasActions() && !currentStyle2.hasActions()){
            // CURRENT_STYLE is read again for move after checkColor returns, so move's style - 1
            // names whatever CURRENT_STYLE holds at that point.
            wu.cc.checkColor(ColorChooser.CURRENT_STYLE + 1);
            move(true, ColorChooser.CURRENT_STYLE + 1);
        }
    }
    public void changeStyleToLeft(){
        if(!currentStyle.hasActions() && !currentStyle2.hasActions()){
            wu.cc.checkColor(ColorChooser.CURRENT_STYLE - 1);
            move(false, ColorChooser.CURRENT_STYLE - 1);
        }
    }
    //Not-sorted change colors
    public void changeSettingsColors(Color backgroundColor, Color buttonColor, Color buttonTextColor){
        // The overlay keeps backgroundColor's own alpha instead of being forced opaque.
        menuBackground.setColorAndA(backgroundColor, backgroundColor.a);
        menuBack.setColors(buttonColor, buttonTextColor);
        buttonHolder.setColors(buttonColor, buttonTextColor);
        rate.setColors(buttonColor, buttonTextColor);
        info.setColors(buttonColor, buttonTextColor);
        tutorial.setColors(buttonColor, buttonTextColor);
        styleLeft.setColors(buttonColor, buttonTextColor);
        styleRight.setColors(buttonColor, buttonTextColor);
        gradientLeft.setColor(backgroundColor);
        gradientRight.setColor(backgroundColor);
    }

    public void changeColors(Color backgroundColor, Color fontColor, Color buttonColors, Color buttonTextColor) {
        // Stored on wu, where render reads it each frame.
        this.wu.backgroundColor = backgroundColor;
        gear.setColor(fontColor);
        infoButton.setColor(fontColor);
        timer.setTextColor(fontColor);
        swipeToChange.setTextColor(fontColor);
        scoreText.setTextColor(fontColor);
        stepsToFinish.setTextColor(fontColor);
        stepsText.setTextColor(fontColor);
        currentStyle.setTextColor(fontColor);
        currentStyle2.setTextColor(fontColor);
        start.setColors(buttonColors, buttonTextColor);
        back.setColors(buttonColors, buttonTextColor);
    }

    public void changePointsColors(Color color){
       // Same alphas as spawnPoints: the white point opaque, the slot markers at half.
       whitePoint.setColorAndA(color, 1);
       leftPoint.setColorAndA(color, 0.5f);
       midPoint.setColorAndA(color, 0.5f);
       rightPoint.setColorAndA(color, 0.5f);
    }
    //-----------------------------------------------------------------------------------------------------
    //SHOW/HIDE METHODS
    public void showOptions(){
        // In scene2d, adding an actor that already has a parent moves it rather than duplicating
        // it, so re-adding here on every open is harmless; toFront draws it over the game actors.
        StageSystem.stage.addActor(menuBackground);
        menuBackground.toFront();
        gear.startRotationAction();
        menuBackground.showAction();
        menuBack.show();
        rate.show();
        tutorial.show();
        // currentStyle is put back in the visible slot with the current style name and
        // currentStyle2 off to the side before both start their actions.
        currentStyle.resetPosition(true);
        currentStyle.setText(ColorChooser.getStyleName(ColorChooser.CURRENT_STYLE));
        currentStyle2.resetPosition(false);
        currentStyle.startAction();
        currentStyle2.startAction();
        gradientLeft.showAction();
        gradientRight.showAction();
        styleLeft.show();
        styleRight.show();
        info.show();
        // gameInput is dropped while the overlay is open so swipes do not reach the game;
        // hideOptions adds it back.
        Main.im.removeProcessor(gameInput);
        Gdx.input.setInputProcessor(Main.im);
        gear.hideAction();
        whitePoint.hideAction();
        leftPoint.hideAction();
        midPoint.hideAction();
        rightPoint.hideAction();
        swipeToChange.hideAlphaAction();
        title.showActionAndAdd();
        checkScoreToSetTitle();
    }
    private void checkScoreToSetTitle(){
        SpriteDrawable s;
        int highScore = score.getHighScore();
        // Rank tiers by high score: under 100 NEWBIE, under 1000 ROOKIE, under 10000 PRO, under
        // 50000 EXPERT, under 100000 MASTER, otherwise LEGEND. 1500 gives PRO, and a negative
        // score gives NEWBIE.
        if(highScore < 100){
            s = new SpriteDrawable(Assets.getNewbie());
            title.setDrawable(s);
            titleText = "NEWBIE";
        }else if(highScore < 1000){
            s = new SpriteDrawable(Assets.getRookie());
            title.setDrawable(s);
            titleText = "ROOKIE";
        }else if(highScore < 10000){
            s = new SpriteDrawable(Assets.getPro());
            title.setDrawable(s);
            titleText = "PRO";
        }else if(highScore < 50000){
            s = new SpriteDrawable(Assets.getExpert());
            title.setDrawable(s);
            titleText = "EXPERT";
        }else if(highScore < 100000){
            s = new SpriteDrawable(Assets.getMaster());
            title.setDrawable(s);
            titleText = "MASTER";
        }else if(highScore >= 100000){
            s = new SpriteDrawable(Assets.getLegend());
            title.setDrawable(s);
            titleText = "LEGEND";
        }
        // Keeps the HUD title button in step with the rank image.
        titleButton.setText(titleText);
    }
    public void hideOptions(){
        menuBack.hide();
        rate.hide();
        tutorial.hide();
        styleLeft.hide();
        styleRight.hide();
        gradientLeft.hide();
        gradientRight.hide();
        currentStyle.hideActionSpec();
        currentStyle2.hideActionSpec();
        info.hide();
        menuBackground.hideAction();
        gear.startActionUp();
        title.hideActionAndRemove();
        whitePoint.showAction();
        leftPoint.showAction();
        midPoint.showAction();
        rightPoint.showAction();
        // Added back without the canChangeTouch check that addTouch applies.
        Main.im.addProcessor(gameInput);
        checkScoreToSetTitle();
    }
    private RunnableAction createStartAction(){
        // Wraps ss.start in a scene2d action so it can run as a step in an actor's action
        // sequence.
        return new RunnableAction(){
            public void run(){
                ss.start();
            }
        };
    }
    /**
     * Shifts every screen-fixed actor by the camera's per-frame travel; any new HUD or menu actor
     * must be added here or it will scroll away with the page.
     */
    public void moveMenuBy(float value){
        title.moveBy(value, 0);
        timer.moveBy(value);
        stepsToFinish.moveBy(value);
        stepsText.moveBy(value);
        currentStyle.moveBy(value, 0);
        currentStyle2.moveBy(value, 0);
        scoreText.moveBy(value);
        start.moveBy(value);
        gear.moveBy(value);
        infoButton.moveBy(value);
        back.moveBy(value);
        whitePoint.moveBy(value, 0);
        leftPoint.moveBy(value, 0);
        midPoint.moveBy(value, 0);
        rightPoint.moveBy(value, 0);
        swipeToChange.moveBy(value, 0);
        menuBackground.moveBy(value, 0);
        menuBack.moveBy(value);
        buttonHolder.moveBy(value);
        rate.moveBy(value);
        info.moveBy(value);
        tutorial.moveBy(value);
        styleLeft.moveBy(value);
        styleRight.moveBy(value);
        gradientLeft.moveBy(value);
        gradientRight.moveBy(value);
    }
    public void removeGameInput(){
        Main.im.removeProcessor(gameInput);
        Gdx.input.setInputProcessor(Main.im);
        // canChangeTouch false makes removeTouch and addTouch do nothing while the level view is
        // open; back sets it true again.
        canChangeTouch = false;
        start.hide();
        gear.hideAction();
        infoButton.startActionUp();
        whitePoint.hideAction();
        leftPoint.hideAction();
        midPoint.hideAction();
        rightPoint.hideAction();
        swipeToChange.hideAlphaAction();
        back.show();
        stepsText.startAction();
        // Time and steps are reset before refreshSteps, so the HUD shows zero steps.
        resetTime();
        score.resetSteps();
        gameFinished = false;
        titleButton.show();
        stepsButton.show();
        targetButton.show();
        refreshSteps();
    }
    public void back(){
        // Reverses removeGameInput: the menu controls and points return, gameInput is re-added and
        // the level HUD is hidden.
        canChangeTouch = true;
        back.hide();
        start.show();
        gear.startActionUp();
        infoButton.hideAction();
        Main.im.addProcessor(gameInput);
        whitePoint.showAction();
        leftPoint.showAction();
        midPoint.showAction();
        rightPoint.showAction();
        swipeToChange.startAlphaAction();
        timer.hideAlphaAction();
        stepsToFinish.hideAction();
        stepsText.hideAction();
        scoreText.startAction();
        score.resetSteps();
        titleButton.hide();
        stepsButton.hide();
        targetButton.hide();
    }
    public void removeTouch(){
        // Skipped while the level view is open.
        if(canChangeTouch)Main.im.removeProcessor(gameInput);
    }
    public void addTouch(){
        if(canChangeTouch)Main.im.addProcessor(gameInput);
    }
    /**
     * cs chooses which label slides in. A right swipe brings the incoming label in from the right
     * and sends the other out to the left, named getStyleName(style - 1); a left swipe mirrors
     * this with style + 1, so style 5 swiped right shows getStyleName(4).
     */
    public void move(boolean right, int style){
        if(right){
            if(cs){
                currentStyle2.moveFromRight();
                currentStyle.moveToLeft();
                currentStyle2.setText(ColorChooser.getStyleName(style - 1));
                cs = false;
            }
            else{
                currentStyle.moveFromRight();
                currentStyle2.moveToLeft();
                currentStyle.setText(ColorChooser.getStyleName(style - 1));
                cs = true;
            }
        }
        else{
            if(cs){
                currentStyle2.moveFromLeft();
                currentStyle.moveToRight();
                currentStyle2.setText(ColorChooser.getStyleName(style + 1));
                cs = false;
            }
            else{
                currentStyle.moveFromLeft();
                currentStyle2.moveToRight();
                currentStyle.setText(ColorChooser.getStyleName(style + 1));
                cs = true;
            }
        }
    }
    public void createGuide(){
        // A new GuideState is built on every call, sharing wu.
        guideState = new GuideState(wu);
    }
    public void createRate(){
        rateState = new RateState(wu, wu.cc.background, wu.cc.buttons);
        // Swipes are blocked while the rate dialog is open, unless the level view has already
        // disabled touch changes.
        removeTouch();
    }
    public void toggleInfo(){
        // Passes buttons before background, the reverse of the order createRate uses.
        infoState = new InfoState(wu, wu.cc.buttons, wu.cc.background);
    }
    public void share(){
        // Delegates sharing to Main.
        Main.shareAction();
    }
}
