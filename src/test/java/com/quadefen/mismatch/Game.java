/*
 * Drives the real Main on the headless backend, with mocked GL, Graphics, Input and Net. backend()
 * must run before Main is built, and start() runs it and then leaves the menu's PlayState on top.
 * frames() and seconds() advance time, and tap(), swipe() and drag() feed touches through Main.im.
 * cells(), solve() and finishLevel() read the grid and play a mismatching solution. All state is
 * static: tests may change width, height and delta between frames, and handler and main are shared
 * by every test in the JVM.
 */
package com.quadefen.mismatch;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.quadefen.mismatch.game.Main;
import com.quadefen.mismatch.game.states.PlayState;
import com.quadefen.mismatch.managers.GameStateManager;
import com.quadefen.mismatch.managers.systems.StageSystem;
import com.quadefen.mismatch.util.AndroidHandler;
import com.quadefen.mismatch.util.Assets;
import com.quadefen.mismatch.util.ui.MyShape;

import java.nio.IntBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

/**
 * Runs the game on the headless backend as the desktop start does: GL is a mock, the screen is
 * width x height, every frame is delta seconds, and input goes in through Main.im.
 */
public class Game {

    /**
     * Read back through the mocked Graphics on every query, so a change takes effect on the next
     * frame without rebuilding anything.
     */
    public static int width = 480, height = 800;
    public static float delta = 1 / 60f;
    /**
     * Event clock in nanoseconds, returned by the mocked Input.getCurrentEventTime. Each frame
     * adds 16 ms and each swipe step 10 ms, so gesture code sees real time passing between touch
     * events.
     */
    private static long eventTime = 1;
    /**
     * Created once, so its counters and hints grow across every start() in the same JVM.
     */
    public static final Handler handler = new Handler();
    public static Main main;

    /** Records the platform calls that Main makes. */
    public static class Handler implements AndroidHandler {
        public int exits, interstitials;
        /**
         * Each hint passed to androidText, in call order. The numeric flag is not kept.
         */
        public List<String> hints = new ArrayList<String>();
        public void exit() { exits++; }
        public void showTopBanner(boolean show) { }
        public void showBotBanner(boolean show) { }
        public void showInterstitial() { interstitials++; }
        public void share() { }
        public void androidText(String hint, boolean numeric) { hints.add(hint); }
        public void cancelText() { }
    }

    /** The backend alone, with empty preferences; Main is not created yet. */
    public static Preferences backend() {
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        // A negative interval keeps the headless loop from rendering by itself, so frames happen
        // only when frames() calls main.render().
        config.renderInterval = -1;
        // An empty adapter just sets up Gdx.app and the files; Main is created later, in start().
        new HeadlessApplication(new ApplicationAdapter() { }, config);
        GL20 gl = mock(GL20.class);
        // Shader and program creation return handle 1. Status queries write 1 only for
        // GL_COMPILE_STATUS or GL_LINK_STATUS, so shaders compile and link, and every other query
        // reads 0.
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, i.getArgument(1).equals(GL20.GL_COMPILE_STATUS) ? 1 : 0))
                .when(gl).glGetShaderiv(anyInt(), anyInt(), any());
        doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, i.getArgument(1).equals(GL20.GL_LINK_STATUS) ? 1 : 0))
                .when(gl).glGetProgramiv(anyInt(), anyInt(), any());
        // Set after the backend is built, so these mocks are the GL in use.
        Gdx.gl = Gdx.gl20 = gl;
        Graphics graphics = mock(Graphics.class);
        // thenAnswer reads the fields at call time; thenReturn would freeze the values they had
        // here.
        when(graphics.getWidth()).thenAnswer(i -> width);
        when(graphics.getHeight()).thenAnswer(i -> height);
        when(graphics.getBackBufferWidth()).thenAnswer(i -> width);
        when(graphics.getBackBufferHeight()).thenAnswer(i -> height);
        when(graphics.getDeltaTime()).thenAnswer(i -> delta);
        Gdx.graphics = graphics;
        Input input = mock(Input.class);
        when(input.getCurrentEventTime()).thenAnswer(i -> eventTime);
        Gdx.input = input;
        // A mock, so openURI calls are recorded for RateTest to verify instead of opening
        // anything.
        Gdx.net = mock(Net.class);
        Preferences prefs = Gdx.app.getPreferences("preferences");
        // Cleared and flushed so each test starts from empty saved preferences.
        prefs.clear();
        prefs.flush();
        return prefs;
    }

    /** Starts the game and runs the splash through to the menu; guideSeen skips the first-start guide. */
    public static PlayState start(boolean guideSeen) {
        Preferences prefs = backend();
        // Saved before Main reads the preferences, so the first-start guide is skipped.
        if (guideSeen) prefs.putBoolean("first time", false).flush();
        main = new Main(handler);
        main.create();
        seconds(3);
        return play();
    }

    public static PlayState play() {
        // Casts whatever state is on top of the stack, so it throws if that is not a PlayState.
        return (PlayState) GameStateManager.states.peek();
    }

    public static void frames(int n) {
        for (int i = 0; i < n; i++) {
            eventTime += 16000000L;
            main.render();
        }
    }

    public static void seconds(float s) {
        // Runs the truncated s / delta frames, plus one, so that even s = 0 renders one frame.
        frames((int) (s / delta) + 1);
    }

    public static Vector2 screen(float stageX, float stageY) {
        // Touch input takes screen coordinates, so stage points are converted through the stage's
        // viewport.
        return StageSystem.stage.stageToScreenCoordinates(new Vector2(stageX, stageY));
    }

    /** Touches the middle of the actor and lets its action run. */
    public static void tap(Actor a) {
        Vector2 p = screen(a.getX() + a.getWidth() / 2, a.getY() + a.getHeight() / 2);
        Main.im.touchDown((int) p.x, (int) p.y, 0, Input.Buttons.LEFT);
        // Down and up at the same point with no time between them make a tap. The 0.6 s of frames
        // afterwards lets the button's action and any animations finish.
        Main.im.touchUp((int) p.x, (int) p.y, 0, Input.Buttons.LEFT);
        seconds(0.6f);
    }

    /** A touch that moves from the stage point by (dx, dy) in four steps of 10 ms. */
    public static void swipe(float x, float y, float dx, float dy) {
        Vector2 from = screen(x, y);
        Vector2 to = screen(x + dx, y + dy);
        Main.im.touchDown((int) from.x, (int) from.y, 0, Input.Buttons.LEFT);
        // Four drag events each move a quarter of the way, e.g. 50 px apart for a 200 px swipe.
        // Together with the final touchUp they span 50 ms of event time. No frames run here, so
        // callers render afterwards.
        for (int i = 1; i <= 4; i++) {
            eventTime += 10000000L;
            Main.im.touchDragged((int) (from.x + (to.x - from.x) * i / 4), (int) (from.y + (to.y - from.y) * i / 4), 0);
        }
        eventTime += 10000000L;
        Main.im.touchUp((int) to.x, (int) to.y, 0, Input.Buttons.LEFT);
    }

    /** The button with this text on the stage that can be touched. */
    public static TextButton button(String text) {
        for (Actor a : StageSystem.stage.getActors())
            if (a instanceof TextButton && ((TextButton) a).getText().toString().equals(text) && a.isTouchable()) return (TextButton) a;
        return null;
    }

    /** The actor on the stage that shows this texture, or null. */
    public static Image showing(String texture) {
        for (Actor a : StageSystem.stage.getActors()) {
            if (!(a instanceof Image)) continue;
            Drawable d = ((Image) a).getDrawable();
            // Only SpriteDrawable and TextureRegionDrawable are handled; any other drawable on an
            // Image fails the cast.
            Texture t = d instanceof SpriteDrawable ? ((SpriteDrawable) d).getSprite().getTexture() : ((TextureRegionDrawable) d).getRegion().getTexture();
            if (t == Assets.am.get(texture, Texture.class)) return (Image) a;
        }
        return null;
    }

    /** Drags across the menu by dx and lets the camera settle. */
    public static void drag(float dx) {
        // Starts at the camera's x, which is the centre of the visible page, at stage height 400.
        swipe(StageSystem.stage.getCamera().position.x, 400, dx, 0);
        seconds(2);
    }

    /** The grid's tiles as colour ids by cell, row by row from the top, and the cell centres. */
    static int[] cells(PlayState ps, List<Vector2> centres) {
        // ps.ss.pos is read as the grid side n.
        int n = (int) ps.ss.pos;
        float[] xs = new float[n * n], ys = new float[n * n];
        for (int i = 0; i < ps.ss.shapes.size; i++) {
            xs[i] = ps.ss.shapes.get(i).getInitPos().x;
            ys[i] = ps.ss.shapes.get(i).getInitPos().y;
        }
        Arrays.sort(xs);
        // After sorting, each column's n equal x values sit in one block of n, and the same holds
        // for rows in ys. So any index binarySearch returns, divided by n, is the block number:
        // with n = 4, a tile in the third column is found at index 8 to 11, and 8 / 4 to 11 / 4
        // all give 2.
        Arrays.sort(ys);
        List<Color> colours = new ArrayList<Color>();
        int[] grid = new int[n * n];
        for (MyShape s : ps.ss.shapes) {
            int col = Arrays.binarySearch(xs, s.getInitPos().x) / n;
            // Stage y grows upward, so the row is flipped to make row 0 the top.
            int row = n - 1 - Arrays.binarySearch(ys, s.getInitPos().y) / n;
            // Ids are given by first appearance in ss.shapes, so equal colours share an id and the
            // ids run from 0 with no gaps.
            if (!colours.contains(s.getColor())) colours.add(s.getColor());
            grid[row * n + col] = colours.indexOf(s.getColor());
        }
        // Each cell's centre is the first x of its column block and the first y of its row block,
        // plus 40, i.e. the middle of an 80-wide tile placed at its init position.
        for (int c = 0; c < n * n; c++) centres.add(new Vector2(xs[(c % n) * n] + 40, ys[(n - 1 - c / n) * n] + 40));
        return grid;
    }

    static boolean solved(int[] g, int n) {
        for (int c = 0; c < g.length; c++)
            if (c % n < n - 1 && g[c] == g[c + 1] || c + n < g.length && g[c] == g[c + n]) return false;
        return true;
    }

    /** The fewest swaps of neighbouring cells, as {cell, neighbour}, that leave no two touching tiles alike. */
    static List<int[]> solve(int[] start, int n) {
        // Breadth-first search over grids packed into longs. from maps each grid to the grid it
        // was reached from, and -1 marks the start; packed codes are never negative, so -1 cannot
        // clash with a real grid. Because the search is breadth-first, the first solved grid taken
        // from the queue needs the fewest swaps.
        HashMap<Long, Long> from = new HashMap<Long, Long>();
        ArrayDeque<Long> queue = new ArrayDeque<Long>();
        from.put(code(start), -1L);
        queue.add(code(start));
        while (!queue.isEmpty()) {
            long key = queue.poll();
            int[] g = grid(key, n * n);
            if (solved(g, n)) {
                List<int[]> path = new ArrayList<int[]>();
                // Walks back from the solved grid. Two successive grids differ in exactly the two
                // swapped cells, and c is the first of them, so the other is c + 1 if that cell
                // changed and c + n otherwise. Adding at index 0 puts the path in playing order.
                for (long k = key; from.get(k) != -1L; k = from.get(k)) {
                    int[] a = grid(k, n * n), b = grid(from.get(k), n * n);
                    int c = 0;
                    while (a[c] == b[c]) c++;
                    path.add(0, new int[]{c, a[c + 1] != b[c + 1] ? c + 1 : c + n});
                }
                return path;
            }
            for (int c = 0; c < g.length; c++)
                for (int d : new int[]{c % n < n - 1 ? c + 1 : -1, c + n < g.length ? c + n : -1}) {
                    // Swapping two equal ids gives back the same grid, so such swaps are skipped.
                    if (d < 0 || g[c] == g[d]) continue;
                    int[] next = g.clone();
                    next[c] = g[d];
                    next[d] = g[c];
                    if (from.containsKey(code(next))) continue;
                    from.put(code(next), key);
                    queue.add(code(next));
                }
        }
        // Reached only when no grid reachable by swaps has every touching pair different.
        return null;
    }

    private static long code(int[] g) {
        long k = 0;
        // Base-4 packing, two bits per cell, so it holds ids 0 to 3. For example {1, 0, 2} packs
        // as (1 * 4 + 0) * 4 + 2 = 18. A 5x5 grid uses 50 bits.
        for (int c : g) k = k * 4 + c;
        return k;
    }

    private static int[] grid(long k, int size) {
        int[] g = new int[size];
        // Unpacks from the last cell backwards: 18 with size 3 gives g[2] = 2, then 4 gives g[1] =
        // 0, then 1 gives g[0] = 1.
        for (int c = size - 1; c >= 0; c--, k /= 4) g[c] = (int) (k % 4);
        return g;
    }

    /** Flings the tile in cell c toward cell d and lets the move finish. */
    static void move(List<Vector2> centres, int c, int d) {
        Vector2 a = centres.get(c), b = centres.get(d);
        // The fling covers half the distance between the two centres, then 0.4 s of frames lets
        // the swap finish.
        swipe(a.x, a.y, (b.x - a.x) / 2, (b.y - a.y) / 2);
        seconds(0.4f);
    }

    /**
     * Finishes the level on screen in exactly `steps` moves, or in the fewest when steps is
     * smaller: first moves between two alike touching tiles, then the fewest swaps to a mismatch.
     */
    public static void finishLevel(int steps) {
        PlayState ps = play();
        int n = (int) ps.ss.pos;
        List<Vector2> centres = new ArrayList<Vector2>();
        int[] grid = cells(ps, centres);
        List<int[]> path = solve(grid, n);
        // Each step beyond the solution's length swaps the first pair of alike touching tiles.
        // That leaves the colour grid unchanged, so the computed path still applies afterwards. If
        // there is no alike pair, that step makes no move.
        for (int i = path.size(); i < steps; i++)
            for (int c = 0; c < grid.length; c++)
                if (c % n < n - 1 && grid[c] == grid[c + 1]) { move(centres, c, c + 1); break; }
                else if (c + n < grid.length && grid[c] == grid[c + n]) { move(centres, c, c + n); break; }
        for (int[] m : path) move(centres, m[0], m[1]);
        // Three seconds of frames let the finished level give way to the next grid.
        seconds(3);
    }

    public static int target(PlayState ps) {
        String text = ps.targetButton.getText().toString();
        // The button text is a label and a number separated by a newline; everything after the
        // first newline is parsed as the target.
        return Integer.parseInt(text.substring(text.indexOf('\n') + 1));
    }
}
