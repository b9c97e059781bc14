package com.quadefen.mismatch.managers;

import com.quadefen.mismatch.util.State;

import java.util.Stack;

/**
 * Holds the game states as a stack; the top one is current and gets every update and render.
 */
public class GameStateManager {

    public static Stack<State> states;

    public static void createStateStack() {
        states = new Stack<State>();
    }

    /**
     * The current state, if any, is disposed before the new one becomes current.
     */
    public static void set(State state) {
        if (!states.isEmpty()) states.pop().dispose();
        states.push(state);
    }

    public static void update(float dt) {
        states.peek().update(dt);
    }

    public static void render() {
        states.peek().render();
    }

    public static void dispose() {
        while (!states.isEmpty()) states.pop().dispose();
    }
}
