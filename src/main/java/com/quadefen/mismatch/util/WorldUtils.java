/*
 * Builds the play screen's buttons, image actors and fonts, and wires each button's press to a
 * RunnableAction that calls back into the PlayState passed to the constructor. The constructor
 * generates two FreeType fonts once and keeps them; every text button then shares one of them, so
 * the size passed to createFont or createFont2 changes nothing. Text buttons follow one recipe:
 * take a sprite from Assets, use it for both the up and down drawables, attach the shared font and
 * a colour, place the button with layout constants, and set its action. Some builders add the
 * result to StageSystem.stage themselves, while the rest return it and leave adding it to the
 * caller.
 */
package com.quadefen.mismatch.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.quadefen.mismatch.game.states.PlayState;
import com.quadefen.mismatch.managers.EntityManager;
import com.quadefen.mismatch.managers.GameStateManager;
import com.quadefen.mismatch.managers.systems.ReloadSystem;
import com.quadefen.mismatch.managers.systems.StageSystem;
import com.quadefen.mismatch.util.ui.MyButton;
import com.quadefen.mismatch.util.ui.MyShape;
import com.quadefen.mismatch.util.ui.MyTextButton;

public class WorldUtils {

    /**
     * Base y of the options menu column; the BACK, RATE, MORE APPS and GUIDE buttons stack upward
     * from it, and the two style arrows sit below it.
     */
    private static float menuBackButtonPos = Constants.HEIGHT * 0.2f;
    /**
     * Static initialisers run in order, so the three sizes below read lessenBy as 0 and come out
     * as 50, 40 and 55.
     */
    private static float lessenBy = 0;
    private static float startSize = 50 - lessenBy;
    private static float arrowSize = 40 - lessenBy;
    private static float menuSize = 55 - lessenBy;
    private BitmapFont font;
    private BitmapFont font2;

    /**
     * Shared colour values that other code reads directly; the green, yellow and orange entries
     * are built with alpha 0 and white with alpha 0.4.
     */
    public Color whiteish = new Color(1f, 1f, 0.95f, 1f);
    public Color blue = new Color(0.34f, 0.65f, 0.83f, 1f);
    public Color darkBlue = new Color(0.12f, 0.22f, 0.23f, 1f);
    public Color green = new Color(0.09f, 0.96f, 0.58f, 0f);
    public Color yellow = new Color(0.96f, 0.9f, 0.09f, 0f);
    public Color orange = new Color(0.96f, 0.36f, 0.09f, 0f);
    public Color white = new Color(1f, 1f, 1f, 0.4f);
    public PlayState ps;
    public ColorChooser cc;
    public Color backgroundColor;

    public WorldUtils(PlayState ps) {
        this.ps = ps;
        // Fonts are generated before the ColorChooser exists, so createFont and createFont2 never
        // return null on this instance; with lessenBy at 0 the requested sizes are 40 and 25.
        createFontActually(40 - lessenBy, 25 - (lessenBy / 2), "fonts/funny.ttf");
        cc = new ColorChooser(ps);
        // This copies the reference, so changes made to that Color object show here, but a later
        // reassignment of cc.background does not.
        backgroundColor = cc.background;
    }

    /**
     * The x passed in marks the button's right edge, because the sprite width is subtracted: with
     * x = 400 and a sprite 200 wide, the button starts at 200. The button goes straight onto the
     * stage.
     */
    public MyTextButton createRateButton(Color textColor, Color buttonColor, float x, float y, String text, RunnableAction ra) {
        Sprite sprite = Assets.getButton();
        SpriteDrawable spriteD = new SpriteDrawable(sprite);
        SpriteDrawable spriteD2 = new SpriteDrawable(sprite);
        TextButton.TextButtonStyle style = new TextButton.TextButtonStyle();
        style.up = spriteD;
        style.down = spriteD2;
        style.font = createFont(25, "fonts/kanyon-regular.ttf");
        style.fontColor = textColor;
        MyTextButton button = new MyTextButton(style, text, ra, x - sprite.getWidth(), y, 0, -50);
        button.setColors(buttonColor, textColor);
        StageSystem.stage.addActor(button);
        return button;
    }

    /**
     * Used for the accept choice of the rating prompt: it opens the app's store page, closes the
     * prompt, restores touch handling and clears NOT_RATED so the stored flag shows the prompt was
     * answered.
     */
    public RunnableAction createRateButtonAction() {
        return new RunnableAction() {
            public void run() {
                Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.quadefen.mismatch");
                ps.rateState.hide();
                ps.addTouch();
                MyPreferences.setBool(MyPreferences.NOT_RATED, false);
            }
        };
    }

    /**
     * Closes the prompt and restores touch the same way but leaves NOT_RATED unchanged.
     */
    public RunnableAction createNoThanksButtonAction() {
        return new RunnableAction() {
            public void run() {
                ps.rateState.hide();
                ps.addTouch();
            }
        };
    }

    /**
     * A text-less panel drawn from the menu sprite, sitting just below the vertical centre;
     * createRateText puts its message 130 units above this panel's y.
     */
    public MyTextButton createRateBG(Color textColor, Color buttonColor) {
        Sprite sprite = Assets.getMenuButton();
        SpriteDrawable spriteD = new SpriteDrawable(sprite);
        SpriteDrawable spriteD2 = new SpriteDrawable(sprite);
        TextButton.TextButtonStyle style = new TextButton.TextButtonStyle();
        style.up = spriteD;
        style.down = spriteD2;
        style.font = createFont(15, "fonts/kanyon-regular.ttf");
        style.fontColor = textColor;
        // x is centred on the camera and then shifted a further 20 units left.
        MyTextButton button = new MyTextButton(style, "", createRateTextAction(), (int)StageSystem.stage.getCamera().position.x - (sprite.getWidth() / 2) - 20 , Constants.HEIGHT * 0.5f - 10, 0, -50);
        button.setColors(buttonColor, textColor);
        StageSystem.stage.addActor(button);
        return button;
    }

    /**
     * Unlike the other builders, this one sets the style's font colour to buttonColor and passes
     * the two colours to setColors in swapped order, so the message text uses buttonColor.
     */
    public MyTextButton createRateText(Color textColor, Color buttonColor) {
        Sprite sprite = Assets.getMenuButton();
        SpriteDrawable spriteD = new SpriteDrawable(sprite);
        SpriteDrawable spriteD2 = new SpriteDrawable(sprite);
        TextButton.TextButtonStyle style = new TextButton.TextButtonStyle();
        style.up = spriteD;
        style.down = spriteD2;
        style.font = createFont(25, "fonts/kanyon-regular.ttf");
        style.fontColor = buttonColor;
        MyTextButton button = new MyTextButton(style, "Do you like our game? \n Consider rating it!", createRateTextAction(), (int)StageSystem.stage.getCamera().position.x - (sprite.getWidth() / 2) , Constants.HEIGHT * 0.5f + 120, 0, -50);
        button.setColors(textColor, buttonColor);
        StageSystem.stage.addActor(button);
        return button;
    }

    /**
     * Its run body is empty, so a tap on the rating panel or message does nothing.
     */
    private RunnableAction createRateTextAction() {
        return new RunnableAction() {
            @Override
            public void run() {

            }
        };
    }

    /**
     * Placed centred on the camera's x and near the bottom of the screen (3.25% of HEIGHT); each
     * press advances the guide through ps.guideState.
     */
    public MyTextButton createTutorialNextButton(Color textColor, Color buttonColor) {
        Sprite sprite = Assets.getMenuButton();
        SpriteDrawable spriteD = new SpriteDrawable(sprite);
        SpriteDrawable spriteD2 = new SpriteDrawable(sprite);
        TextButton.TextButtonStyle style = new TextButton.TextButtonStyle();
        style.up = spriteD;
        style.down = spriteD2;
        style.font = createFont(menuSize, "fonts/kanyon-regular.ttf");
        style.fontColor = textColor;
        MyTextButton button = new MyTextButton(style, "NEXT", createTutorialNextButtonAction(), (int)StageSystem.stage.getCamera().position.x - (sprite.getWidth() / 2) , Constants.HEIGHT * 0.0325f, 0, -50);
        button.setColors(buttonColor, textColor);
        StageSystem.stage.addActor(button);
        return button;
    }

    private RunnableAction createTutorialNextButtonAction() {
        return new RunnableAction() {
            public void run() {
                ps.guideState.next();
            }
        };
    }

    /**
     * Same placement as the guide's NEXT button, but each press advances ps.infoState instead.
     */
    public MyTextButton createInfoNextButton(Color textColor, Color buttonColor) {
        Sprite sprite = Assets.getMenuButton();
        SpriteDrawable spriteD = new SpriteDrawable(sprite);
        SpriteDrawable spriteD2 = new SpriteDrawable(sprite);
        TextButton.TextButtonStyle style = new TextButton.TextButtonStyle();
        style.up = spriteD;
        style.down = spriteD2;
        style.font = createFont(menuSize, "fonts/kanyon-regular.ttf");
        style.fontColor = textColor;
        MyTextButton button = new MyTextButton(style, "NEXT", createInfoNextButtonAction(), (int)StageSystem.stage.getCamera().position.x - (sprite.getWidth() / 2) , Constants.HEIGHT * 0.0325f, 0, -50);
        button.setColors(buttonColor, textColor);
        StageSystem.stage.addActor(button);
        return button;
    }

    private RunnableAction createInfoNextButtonAction() {
        return new RunnableAction() {
            public void run() {
                ps.infoState.next();
            }
        };
    }

    /**
     * Not added to the stage here. Menu buttons sit at menuBackButtonPos plus a multiple of the
     * sprite height: BACK 0, RATE 1.5, MORE APPS 3, GUIDE 4.5. With HEIGHT 800 and a sprite 100
     * tall, the base is 160 and the buttons land at 160, 310, 460 and 610.
     */
    public MyTextButton createTutorialTextButton() {
        Sprite sprite = Assets.getMenuButton();
        SpriteDrawable spriteD = new SpriteDrawable(sprite);
        SpriteDrawable spriteD2 = new SpriteDrawable(sprite);
        TextButton.TextButtonStyle style = new TextButton.TextButtonStyle();
        style.up = spriteD;
        style.down = spriteD2;
        style.font = createFont(menuSize, "fonts/kanyon-regular.ttf");
        style.fontColor = Color.WHITE;
        // menuBackButtonPos is truncated to an int before the offset is added, so a base of 160.8
        // becomes 160.
        return new MyTextButton(style, "GUIDE", createTutorialTextButtonAction(), (int)Constants.WIDTH / 2 - (sprite.getWidth() / 2), (int)menuBackButtonPos + sprite.getHeight() * 4.5f, 0, -50);
    }

    private RunnableAction createTutorialTextButtonAction() {
        return new RunnableAction() {
            public void run() {
                ps.createGuide();
            }
        };
    }

    /**
     * The two arrows are centred at 20% and 80% of WIDTH, two sprite heights below the BACK
     * button; neither builder adds its button to the stage.
     */
    public MyTextButton createStyleChooseLeftButton() {
        Sprite sprite = Assets.getSquareButton();
        SpriteDrawable spriteD = new SpriteDrawable(sprite);
        SpriteDrawable spriteD2 = new SpriteDrawable(sprite);
        TextButton.TextButtonStyle style = new TextButton.TextButtonStyle();
        style.up = spriteD;
        style.down = spriteD2;
        style.font = createFont(arrowSize, "fonts/kanyon-regular.ttf");
        style.fontColor = Color.WHITE;
        return new MyTextButton(style,"<", createStyleChooseLeftButtonAction(), Constants.WIDTH * 0.2f - (sprite.getWidth() / 2), (int)menuBackButtonPos - sprite.getHeight() * 2f, 0, -50);

    }

    private RunnableAction createStyleChooseLeftButtonAction() {
        return new RunnableAction() {
            public void run() {
                ps.changeStyleToLeft();
            }
        };
    }

    public MyTextButton createStyleChooseRightButton() {
        Sprite sprite = Assets.getSquareButton();
        SpriteDrawable spriteD = new SpriteDrawable(sprite);
        SpriteDrawable spriteD2 = new SpriteDrawable(sprite);
        TextButton.TextButtonStyle style = new TextButton.TextButtonStyle();
        style.up = spriteD;
        style.down = spriteD2;
        style.font = createFont(arrowSize, "fonts/kanyon-regular.ttf");
        style.fontColor = Color.WHITE;
        return new MyTextButton(style,">", createStyleChooseRightButtonAction(), Constants.WIDTH * 0.8f - (sprite.getWidth() / 2), (int)menuBackButtonPos - sprite.getHeight() * 2f, 0, -50);

    }

    private RunnableAction createStyleChooseRightButtonAction() {
        return new RunnableAction() {
            public void run() {
                ps.changeStyleToRight();
            }
        };
    }

    /**
     * A press opens the developer's store listing in the system browser through Gdx.net; nothing
     * in PlayState is called.
     */
    public MyTextButton createInfoTextButton() {
        Sprite sprite = Assets.getMenuButton();
        SpriteDrawable spriteD = new SpriteDrawable(sprite);
        SpriteDrawable spriteD2 = new SpriteDrawable(sprite);
        TextButton.TextButtonStyle style = new TextButton.TextButtonStyle();
        style.up = spriteD;
        style.down = spriteD2;
        style.font = createFont(menuSize, "fonts/kanyon-regular.ttf");
        style.fontColor = Color.WHITE;
        return new MyTextButton(style, "MORE APPS", createInfoTextButtonAction(), (int)Constants.WIDTH / 2 - (sprite.getWidth() / 2), (int)menuBackButtonPos + sprite.getHeight() * 3f, 0, -50);
    }

    private RunnableAction createInfoTextButtonAction() {
        return new RunnableAction() {
            public void run() {
                Gdx.net.openURI("https://play.google.com/store/apps/developer?id=Example+Studio");
            }
        };
    }

    /**
     * Same column as the other menu buttons, at 1.5 sprite heights above BACK. Unlike the rating
     * prompt, this press does not touch NOT_RATED.
     */
    public MyTextButton createRateTextButton() {
        Sprite sprite = Assets.getMenuButton();
        SpriteDrawable spriteD = new SpriteDrawable(sprite);
        SpriteDrawable spriteD2 = new SpriteDrawable(sprite);
        TextButton.TextButtonStyle style = new TextButton.TextButtonStyle();
        style.up = spriteD;
        style.down = spriteD2;
        style.font = createFont(menuSize, "fonts/kanyon-regular.ttf");
        style.fontColor = Color.WHITE;
        return new MyTextButton(style, "RATE", createRateTextButtonAction(), (int)Constants.WIDTH / 2 - (sprite.getWidth() / 2), (int)menuBackButtonPos + sprite.getHeight() * 1.5f, 0, -50);
    }

    private RunnableAction createRateTextButtonAction() {
        return new RunnableAction() {
            public void run() {
                Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.quadefen.mismatch");
            }
        };
    }

    /**
     * The shape sprite is resized to 78% before the drawables wrap it, and the button uses the
     * smaller second font. When right is true the button is shifted left by its preferred width,
     * so x becomes its right edge.
     */
    public MyTextButton createSquareTextButtonWithText(String text, float fontSize, float x, float y, boolean right) {
        Sprite sprite = Assets.getShape();
        float scale = 0.78f;
        sprite.setSize(sprite.getWidth() * scale, sprite.getHeight() * scale);
        SpriteDrawable spriteD = new SpriteDrawable(sprite);
        SpriteDrawable spriteD2 = new SpriteDrawable(sprite);
        TextButton.TextButtonStyle style = new TextButton.TextButtonStyle();
        style.up = spriteD;
        style.down = spriteD2;
        style.font = createFont2(fontSize);
        style.fontColor = Color.WHITE;
        // The action is empty, so this button only shows text; the caller must add it to the
        // stage.
        MyTextButton b = new MyTextButton(style, text, createSquareTextButtonWithTextAction(), x, y, 0, -50);
        if (right) {
            b.setPosX(b.getX() - b.getPrefWidth());
        }
        return b;
    }

    private RunnableAction createSquareTextButtonWithTextAction() {
        return new RunnableAction() {
            public void run() {

            }
        };
    }

    /**
     * Same layout rule as the square variant, but with the wide button sprite at full size and the
     * larger first font; its action is empty too.
     */
    public MyTextButton createTextButtonWithText(String text, float fontSize, float x, float y, boolean right) {
        Sprite sprite = Assets.getButton();
        SpriteDrawable spriteD = new SpriteDrawable(sprite);
        SpriteDrawable spriteD2 = new SpriteDrawable(sprite);
        TextButton.TextButtonStyle style = new TextButton.TextButtonStyle();
        style.up = spriteD;
        style.down = spriteD2;
        style.font = createFont(fontSize, "fonts/kanyon-regular.ttf");
        style.fontColor = Color.WHITE;
        MyTextButton b = new MyTextButton(style, text, createTextButtonWithTextAction(), x, y, 0, -50);
        if (right) {
            b.setPosX(b.getX() - b.getPrefWidth());
        }
        return b;
    }

    private RunnableAction createTextButtonWithTextAction() {
        return new RunnableAction() {
            public void run() {

            }
        };
    }

    /**
     * Sits exactly at menuBackButtonPos, the lowest of the centred menu buttons; a press hides the
     * options menu through PlayState.
     */
    public MyTextButton createBackTextButton() {
        Sprite sprite = Assets.getMenuButton();
        SpriteDrawable spriteD = new SpriteDrawable(sprite);
        SpriteDrawable spriteD2 = new SpriteDrawable(sprite);
        TextButton.TextButtonStyle style = new TextButton.TextButtonStyle();
        style.up = spriteD;
        style.down = spriteD2;
        style.font = createFont(menuSize, "fonts/kanyon-regular.ttf");
        style.fontColor = Color.WHITE;
        return new MyTextButton(style,"BACK", createBackTextButtonAction(), (int)Constants.WIDTH / 2 - (sprite.getWidth() / 2), (int)menuBackButtonPos, 0, -50);

    }

    private RunnableAction createBackTextButtonAction() {
        return new RunnableAction() {
            public void run() {
                    ps.hideOptions();
            }
        };
    }

    /**
     * Builds a WIDTH by HEIGHT texture filled with opaque white, so the colour handed to MyActor
     * decides how it looks on screen.
     */
    public MyActor createBlackRectangle() {
        // Blending is set per pixmap, so Blending.None applies to this pixmap's fill alone.
        Pixmap pixmap = new Pixmap((int)Constants.WIDTH, (int)Constants.HEIGHT, Pixmap.Format.RGBA8888);
        pixmap.setBlending(Pixmap.Blending.None);
        pixmap.setColor(new Color(1f, 1f, 1f, 1f));
        pixmap.fill();

        // The Texture constructor uploads the pixel data, so the pixmap's memory can be released
        // right after.
        Texture texture = new Texture(pixmap);
        pixmap.dispose();

        Sprite sprite = new Sprite(texture);
        return new MyActor(sprite, 0,0, 1, new Color(1f, 1f, 1f, 1f), ps);
    }

    /**
     * Builds the state stack before the entity systems and returns the ReloadSystem that
     * EntityManager.createSystems gives back.
     */
    public static ReloadSystem create() {
        GameStateManager.createStateStack();
        return EntityManager.createSystems();
    }

    /**
     * Both fonts come from one cached generator and one parameter object; only size changes
     * between the two generateFont calls, so colour and filters match. Sizes scale by
     * MyShape.getScale(0) and are rounded: with a scale of 1.5, 40 gives 60 and 25 gives 38. The
     * fonts are stored for createFont and createFont2, and the first one is returned.
     */
    public BitmapFont createFontActually(float size, float size2, String name) {
        FreeTypeFontGenerator g = Assets.am.get(name, FreeTypeFontGenerator.class);
        FreeTypeFontGenerator.FreeTypeFontParameter p = new FreeTypeFontGenerator.FreeTypeFontParameter();
        p.size = Math.round(MyShape.getScale(0) * size);
        p.color = new Color(1f, 1f, 1f, 1f);
        p.magFilter = Texture.TextureFilter.Linear;
        // Linear filtering smooths glyphs drawn larger than their bitmap, while Nearest is used
        // when they are drawn smaller.
        p.minFilter = Texture.TextureFilter.Nearest;
        BitmapFont font = g.generateFont(p);
        // Turning off integer positions lets glyphs sit at fractional coordinates, so text moving
        // with an actor does not snap to whole pixels.
        font.setUseIntegerPositions(false);
        this.font = font;
        p.size = Math.round(MyShape.getScale(0) * size2);
        BitmapFont font2 = g.generateFont(p);
        font2.setUseIntegerPositions(false);
        this.font2 = font2;
        return font;
    }

    // Both fonts are generated once in createFontActually; the arguments are ignored.
    public BitmapFont createFont(float size, String name) {
        return this.font;
    }
    public BitmapFont createFont2(float size) {
        return this.font2;
    }

    /**
     * Placed at the same spot as START but given the opposite move-out offset; its text takes the
     * background colour, and a press calls ps.ss.back().
     */
    public MyTextButton createMenuBack() {
        Sprite sprite = Assets.getButton();
        SpriteDrawable spriteD = new SpriteDrawable(sprite);
        SpriteDrawable spriteD2 = new SpriteDrawable(sprite);
        TextButton.TextButtonStyle style = new TextButton.TextButtonStyle();
        style.up = spriteD;
        style.down = spriteD2;
        style.font = createFont(startSize, "fonts/kanyon-regular.ttf");
        style.fontColor = backgroundColor;
        return new MyTextButton(style,"BACK", createMenuBackAction(), (int)Constants.WIDTH / 2 - (sprite.getWidth() / 2), Constants.HEIGHT * 0.7f, 1, Constants.MOVE_OUT_BY);

    }

    private RunnableAction createMenuBackAction() {
        return new RunnableAction() {
            public void run() {
                    ps.ss.back();
            }
        };
    }

    /**
     * Centres the point on posX using integer division of the sprite width (a width of 25 shifts
     * it left by 12), with alpha applied through the tint colour, and adds it to the stage.
     */
    public MyActor createPoint(float posX, float posY, float alpha) {
        Sprite sprite = Assets.getPoint();
        MyActor a = new MyActor(sprite, posX - (int)sprite.getWidth() / 2, posY, 1, new Color(1f, 1f, 1f, alpha), false, ps);
        StageSystem.stage.addActor(a);
        return a;
    }

    /**
     * Centred on the camera's x and on half of HEIGHT, and added to the stage straight away.
     */
    public MyActor createTutor1() {
        Sprite sprite = Assets.getTutor2();
        MyActor a = new MyActor(sprite,  StageSystem.stage.getCamera().position.x - sprite.getWidth() / 2, Constants.HEIGHT / 2 - sprite.getHeight() / 2, 1, new Color(1f, 1f, 1f, 1f), false, ps);
        StageSystem.stage.addActor(a);
        return a;
    }

    /**
     * Centred on ps.stepsButton's position and then moved 30 units right and up, so stepsButton
     * must already exist when this is called.
     */
    public MyActor createInfo1() {
        Sprite sprite = Assets.getInfo1();
        MyActor a = new MyActor(sprite,  ps.stepsButton.getX() - sprite.getWidth() / 2 + 30, ps.stepsButton.getY() - sprite.getHeight() / 2 + 30, 1, new Color(1f, 1f, 1f, 1f), false, ps);
        StageSystem.stage.addActor(a);
        return a;
    }

    /**
     * Uses one sprite for both states and one position for both vectors, with an empty action, so
     * a tap has no effect; it is not added to the stage.
     */
    public MyButton createTransperentGradient(float x, float y) {
        Sprite sprite = Assets.getTransperentGradient();
        return new MyButton(sprite, sprite, createTransperentGradientAction(), new Vector2(x, y), new Vector2(x, y), 1);

    }

    private RunnableAction createTransperentGradientAction() {
        return new RunnableAction() {
            public void run() {

            }
        };
    }

    /**
     * Horizontally centred near the top (86% of HEIGHT); the caller adds it to the stage.
     */
    public MyActor createTitle() {
        Sprite sprite = Assets.getExpert();
        return new MyActor(sprite, Constants.WIDTH * 0.5f - (int)sprite.getWidth() / 2, Constants.HEIGHT * 0.86f, 1, Color.WHITE, ps);
    }

    /**
     * setFilter changes the shared Texture, so every sprite drawn from that texture gets linear
     * filtering, not just this one.
     */
    public MyActor createTimeArrow() {
        Sprite sprite = Assets.getTimeArrow();
        sprite.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        MyActor t = new MyActor(sprite, Constants.WIDTH * 0.035f, Constants.HEIGHT * 0.88f, 1, Color.WHITE, ps);
        StageSystem.stage.addActor(t);
        return t;
    }

    /**
     * Same position as the time arrow. The stage draws actors in the order they were added, so
     * whichever of the two is created later is drawn on top.
     */
    public MyActor createTimeBG() {
        Sprite sprite = Assets.getTimeBG();
        sprite.getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        MyActor t = new MyActor(sprite, Constants.WIDTH * 0.035f, Constants.HEIGHT * 0.88f, 1, Color.WHITE, ps);
        StageSystem.stage.addActor(t);
        return t;
    }

    /**
     * The wrapped scene2d button from getButton is what goes on the stage, not the MyButton object
     * that is returned.
     */
    public MyButton createShare() {
        Sprite sprite = Assets.getShare();
        MyButton s =new MyButton(sprite, sprite, createShareAction(), new Vector2(Constants.WIDTH * 0.25f, Constants.HEIGHT * 0.77f), new Vector2(Constants.WIDTH / 2, Constants.HEIGHT * 0.7f), 1);
        StageSystem.stage.addActor(s.getButton());
        return s;
    }

    private RunnableAction createShareAction() {
        return new RunnableAction() {
            public void run() {
                ps.share();
            }
        };
    }

    /**
     * Same pattern as share, placed at the top centre; a press toggles the info overlay through
     * PlayState.
     */
    public MyButton createInfo() {
        Sprite sprite = Assets.getInfo();
        MyButton s =new MyButton(sprite, sprite, createInfoAction(), new Vector2(Constants.WIDTH * 0.5f, Constants.HEIGHT * 0.9f), new Vector2(Constants.WIDTH / 2, Constants.HEIGHT * 0.7f), 1);
        StageSystem.stage.addActor(s.getButton());
        return s;
    }

    /**
     * Placed near the top-right corner; a press opens the options menu through ps.showOptions.
     */
    public MyButton createGear() {
        Sprite sprite = Assets.getGear();
        MyButton s =new MyButton(sprite, sprite, createGearAction(), new Vector2(Constants.WIDTH * 0.9f, Constants.HEIGHT * 0.92f), new Vector2(Constants.WIDTH / 2, Constants.HEIGHT * 0.7f), 1);
        StageSystem.stage.addActor(s.getButton());
        return s;
    }

    private RunnableAction createInfoAction() {
        return new RunnableAction() {
            public void run() {
                ps.toggleInfo();
            }
        };
    }

    private RunnableAction createGearAction() {
        return new RunnableAction() {
            public void run() {
                ps.showOptions();
            }
        };
    }

    /**
     * Same position and colour rule as the menu BACK button but with the negated move-out offset;
     * a press calls ps.ss.start().
     */
    public MyTextButton createMenuStart() {
        Sprite sprite = Assets.getButton();
        SpriteDrawable spriteD = new SpriteDrawable(sprite);
        SpriteDrawable spriteD2 = new SpriteDrawable(sprite);
        TextButton.TextButtonStyle style = new TextButton.TextButtonStyle();
        style.up = spriteD;
        style.down = spriteD2;
        style.font = createFont(startSize, "fonts/kanyon-regular.ttf");
        style.fontColor = backgroundColor;
        return new MyTextButton(style,"START", createMenuStartAction(), (int)Constants.WIDTH / 2 - (sprite.getWidth() / 2), Constants.HEIGHT * 0.7f, 1, -Constants.MOVE_OUT_BY);

    }

    private RunnableAction createMenuStartAction() {
        return new RunnableAction() {
            public void run() {
                    ps.ss.start();
            }
        };
    }
}
