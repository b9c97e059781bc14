package com.quadefen.mismatch;

import com.badlogic.gdx.Input;
import com.quadefen.mismatch.game.Main;
import org.junit.Test;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

/** The back key shows the hint once, and a second press within 2 s exits. */
public class BackKeyTest {

    @Test
    public void backTwiceExits() {
        Game.start(true);
        Main.im.keyUp(Input.Keys.BACK);
        assertEquals(Collections.singletonList("Press back once again to exit"), Game.handler.hints);
        assertEquals(0, Game.handler.exits);
        Main.im.keyUp(Input.Keys.BACK);
        assertEquals(1, Game.handler.exits);
    }
}
