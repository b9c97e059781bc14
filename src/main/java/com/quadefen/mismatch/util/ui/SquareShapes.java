/*
 * Keeps one game screen's tile grids: three fixed background grids (3×3, 4×4, 5×5) on the left,
 * middle and right pages, plus one playable grid laid over the chosen background. The constructor
 * calls spawnMenu, which records every background slot in positions3/4/5. fill later rebuilds the
 * game tiles with the same counter arithmetic, so each tile's start position equals a slot
 * exactly; the float-equality lookups in checkForSquare, getCollision and removeShapes rely on
 * that. A dragged tile is placed through getCollision. checkForSquare ends the round once no two
 * orthogonally adjacent tiles share a colour, then refills the grid.
 */
package com.quadefen.mismatch.util.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.DelayedRemovalArray;
import com.quadefen.mismatch.game.Main;
import com.quadefen.mismatch.game.states.PlayState;
import com.quadefen.mismatch.util.Assets;
import com.quadefen.mismatch.util.Constants;
import com.quadefen.mismatch.util.FieldBuilder;
import com.quadefen.mismatch.util.MyPreferences;

import java.util.Random;

public class SquareShapes {

    public float dragX;

    public float spacing;

    /**
     * Current palette; setColorsInstantly matches game tiles against these by reference, not by
     * value.
     */
    public Color tile1Color,tile2Color,tile3Color,backgroundTileColor;

    /**
     * Row size of the grid being laid out, passed to getPosition.
     */
    public float pos;

    public boolean sentBack = false;

    /**
     * fill sets this to true before creating each game tile, so every game tile is created
     * movable.
     */
    public boolean movable;

    public int row;

    /**
     * Column and row cursors for getPosition; counterX runs from −(n−1)/2 to (n−1)/2 and counterY
     * counts down from 0, one step per finished row.
     */
    public float counterX,counterY;

    public float dX;

    /**
     * Horizontal centres of the three pages; with a width of 480 they are −240, 240 and 720, and
     * getXpos maps sizes 3, 4 and 5 to them.
     */
    public float leftPage = Constants.WIDTH / 2f - Constants.WIDTH, midPage = Constants.WIDTH / 2f, rightPage = (Constants.WIDTH / 2f) + Constants.WIDTH;

    /**
     * Per-colour counts for the picker methods; each test post-increments them even when the cap
     * is already reached, and they are zeroed after each round.
     */
    private int greens,yellows,oranges;

    /**
     * Game tiles; a DelayedRemovalArray, so removals made between begin and end only take effect
     * at end().
     */
    public DelayedRemovalArray<MyShape> shapes;

    public Array<MyShape> menuShapes;

    /**
     * positions points at whichever of positions3/4/5 matches the current game grid; spawnGrid
     * fills the three lists once.
     */
    private Array<Vector2> positions,positions3, positions4, positions5;

    /**
     * When a picker sets this, fill leaves the next cell empty and then clears it.
     */
    public boolean skip = false;

    private int greenCap = 6, yellowCap = 6, orangeCap = 6;

    /**
     * Size of the last filled grid, reused when a finished round refills; starts at 3.
     */
    private int memorizer = 3;

    private Random rand;

    private FieldBuilder fieldBuilder;

    private PlayState playState;

    /**
     * The colours are read before spawnMenu because the background tiles take backgroundTileColor.
     */
    public SquareShapes(int row,PlayState playState) {
        shapes = new DelayedRemovalArray<MyShape>();
        menuShapes = new Array<MyShape>();
        positions3 = new Array<Vector2>();
        positions4 = new Array<Vector2>();
        positions5 = new Array<Vector2>();
        positions = new Array<Vector2>();
        rand = new Random();
        this.row = row;
        fieldBuilder = new FieldBuilder(playState);
        this.playState = playState;

        tile1Color = playState.wu.cc.tile1;
        tile2Color = playState.wu.cc.tile2;
        tile3Color = playState.wu.cc.tile3;
        backgroundTileColor = playState.wu.cc.backgroundTile;
        spawnMenu();
    }

    /**
     * Takes every tile off the stage and drops the slot lists; getCollision, checkForSquare and
     * the other positions-based methods would throw NullPointerException afterwards.
     */
    public void remove() {
        removeArray(shapes);
        removeArray(menuShapes);
        positions = null;
        positions3 = null;
        positions4 = null;
        positions5 = null;
    }

    private void removeArray(Array<MyShape> array) {
        for (int i = 0; i < array.size; i++) {
            array.get(i).remove();
        }
    }

    /**
     * Each game tile's new colour is chosen by comparing its colour, by reference, with the old
     * palette, so setColors must run last; a tile holding any other Color object keeps it. Every
     * background tile gets cbg.
     */
    public void setColorsInstantly(Color c1, Color c2, Color c3, Color cbg) {
        if (shapes != null) {
            for (int i = 0; i < shapes.size; i++) {
                if (shapes.get(i).getColor() == tile1Color) {
                    shapes.get(i).setColor(c1);
                } else if (shapes.get(i).getColor() == tile2Color) {
                    shapes.get(i).setColor(c2);
                } else if (shapes.get(i).getColor() == tile3Color) {
                    shapes.get(i).setColor(c3);
                }
            }
        }
        if (menuShapes != null) {
            for (int i = 0; i < menuShapes.size; i++) {
                menuShapes.get(i).setColor(cbg);
            }
        }
        setColors(c1, c2, c3, cbg);
    }

    private void setColors(Color c1, Color c2, Color c3, Color cbg) {
        tile1Color = c1;
        tile2Color = c2;
        tile3Color = c3;
        backgroundTileColor = cbg;
    }

    /**
     * Returns 120 when HEIGHT/WIDTH is exactly 1.5, 1 for any of the four listed ratios, and 90
     * for any other ratio.
     */
    private float getSpacing() {
        float rel = 1;
        if (Constants.HEIGHT / Constants.WIDTH == 1.5f) {
            rel = 120;
        } else if (Constants.HEIGHT / Constants.WIDTH != 1.3333334f && Constants.HEIGHT / Constants.WIDTH != 1.7791667f
                && Constants.HEIGHT / Constants.WIDTH != 1.6666666f && Constants.HEIGHT / Constants.WIDTH != 1.7066667f) {
            rel = 90;
        }
        return rel;
    }

    /**
     * Chooses by rand.nextInt(4) and returns that tile colour while its counter is under the cap.
     * Otherwise it tries yellow, orange and green in that order, and still returns tile1Color once
     * all caps are spent. Every test increments its counter, so a refused colour also counts.
     */
    private Color getColor() {
        switch (rand.nextInt(4)) {
            case 1:
                if (greens++ < greenCap) {
                    movable = true;
                    return tile1Color;
                }
                break;
            case 2:
                if (yellows++ < yellowCap) {
                    movable = true;
                    return tile2Color;
                }
                break;
            case 3:
                if (oranges++ < orangeCap) {
                    movable = true;
                    return tile3Color;
                }
                break;
            case 4:
                if (oranges++ < orangeCap) {
                    movable = true;
                    return tile3Color;
                }
                break;
        }
        if (yellows++ < yellowCap) {
            movable = true;
            return tile2Color;
        } else if (oranges++ < orangeCap) {
            movable = true;
            return tile3Color;
        } else if (greens++ < greenCap) {
            movable = true;
            return tile1Color;
        } else {
            movable = true;
            return tile1Color;
        }
    }

    /**
     * Like getColor, but when the drawn colour is capped or no tile colour is drawn, it sets skip
     * and returns the background colour.
     */
    private Color getColorOld() {
        switch (rand.nextInt(4)) {
            case 1:
                if (greens++ < greenCap) {
                    movable = true;
                    return tile1Color;
                }
                skip = true;
                break;
            case 2:
                if (yellows++ < yellowCap) {
                    movable = true;
                    return tile2Color;
                }
                skip = true;
                break;
            case 3:
                if (oranges++ < orangeCap) {
                    movable = true;
                    return tile3Color;
                }
                skip = true;
                break;
            case 4:
                skip = true;
        }
        skip = true;
        return backgroundTileColor;
    }

    /**
     * Picks one of the three tile colours; if that colour's cap is reached, it sets skip and
     * returns tile3Color.
     */
    private Color getNoWhiteColor() {
        switch (rand.nextInt(3)) {
            case 0:
                if (greens++ < greenCap) {
                    movable = true;
                    return tile1Color;
                }
                skip = true;
                break;
            case 1:
                if (yellows++ < yellowCap) {
                    movable = true;
                    return tile2Color;
                }
                skip = true;
                break;
            case 2:
                if (oranges++ < orangeCap) {
                    movable = true;
                    return tile3Color;
                }
                skip = true;
        }
        movable = true;
        return tile3Color;
    }

    /**
     * Y of the top row; with spacing 100 and 4 rows it is 100 × 4 − 100 / 2.2 ≈ 354.5.
     */
    private float getHeightRatioScale(float rows) {
        return spacing * rows - (spacing / 2.2f);
    }

    /**
     * Lays out cells row by row: x = page centre − half the tile width + spacing × counterX, and y
     * = top row + spacing × counterY. For 4 rows counterX takes −1.5, −0.5, 0.5, 1.5; on reaching
     * 2.5 it resets to −1.5 and counterY drops by one. Callers must set the cursors first, and any
     * size other than 3, 4 or 5 gives null.
     */
    private Vector2 getPosition(float rowSize) {
        Vector2 vect = null;
        if (rowSize == 5) {
            if (counterX == 3) {
                counterX = -2;
                counterY--;
            }
            vect = new Vector2(getXpos(rowSize) - Assets.getShape().getWidth() / 2f + spacing * (counterX++),
                    getHeightRatioScale(rowSize) + spacing * (counterY));
        } else if (rowSize == 4) {
            if (counterX == 2.5) {
                counterX = -1.5f;
                counterY--;
            }
            vect = new Vector2(getXpos(rowSize) - Assets.getShape().getWidth() / 2f + spacing * (counterX++),
                    getHeightRatioScale(rowSize) + spacing * (counterY));
        } else if (rowSize == 3) {
            if (counterX == 2) {
                counterX = -1;
                counterY--;
            }
            vect = new Vector2(getXpos(rowSize) - Assets.getShape().getWidth() / 2f + spacing * (counterX++),
                    getHeightRatioScale(rowSize) + spacing * (counterY));
        }
        return vect;
    }

    private float getXpos(float rows) {
        return rows ==  3? leftPage :  rows == 4? midPage :rows == 5?  rightPage :  0;
    }

    /**
     * Finds the slot lying within less than one unit of pos on both axes, comparing absolute
     * coordinates; pos (100.4, 50) matches slot (100, 50). The tile currently on that slot is
     * moved to initial, so the dropped tile swaps with it, and the slot is returned. Null means no
     * slot matched.
     */
    public Vector2 getCollision(Vector2 pos, Vector2 initial) {
        for (int i = 0; i < positions.size; i++) {
            int dist = 1;
            if (Math.abs(pos.x) - Math.abs(positions.get(i).x) < dist && Math.abs(pos.x) - Math.abs(positions.get(i).x) >= 0
                    || (Math.abs(positions.get(i).x) - Math.abs(pos.x) < dist && Math.abs(positions.get(i).x) - Math.abs(pos.x) >= 0)) {
                if (Math.abs(pos.y) - Math.abs(positions.get(i).y) < dist && Math.abs(pos.y) - Math.abs(positions.get(i).y) >= 0
                        || (Math.abs(positions.get(i).y) - Math.abs(pos.y) < dist && Math.abs(positions.get(i).y) - Math.abs(pos.y) >= 0)) {
                    changePos(positions.get(i), initial);
                    if (positions.get(i).x == initial.x && positions.get(i).y == initial.y) {
                    }
                    return positions.get(i);
                }
            }
        }
        return null;
    }

    /**
     * Moves every tile whose current position equals initialPos exactly.
     */
    private void changePos(Vector2 initialPos, Vector2 newPos) {
        for (int i = 0; i < shapes.size; i++) {
            if (shapes.get(i).getPos().x == initialPos.x && shapes.get(i).getPos().y == initialPos.y) {
                shapes.get(i).setPos(newPos);
            }
        }
    }

    public void addShape() {

    }

    private void resetColorCounter() {
        greens = 0;
        yellows = 0;
        oranges = 0;
    }

    private Vector2 getNewPosition() {
        return positions.first();
    }

    private int getRand(int bounds) {
        return rand.nextInt(bounds);
    }

    /**
     * First rebuilds shapes in slot order, keeping only tiles whose getInitPos equals a slot of
     * the current grid; the game-over fade stagger then follows that order. Two tiles count as
     * neighbours when those positions lie between spacing − 1 and spacing + 1 apart. That admits
     * orthogonal neighbours but not diagonal ones, which are about 1.41 × spacing apart.
     */
    public void checkForSquare(boolean onStart) {
        boolean fired = false;
        DelayedRemovalArray<MyShape> sortedShapes = new DelayedRemovalArray<MyShape>();
        for (int i = 0; i < positions.size; i++) {
            for (int j = 0; j < shapes.size; j++) {
                if (positions.get(i).x == shapes.get(j).getInitPos().x && positions.get(i).y == shapes.get(j).getInitPos().y) {
                    sortedShapes.add(shapes.get(j));
                }
            }
        }
        shapes = sortedShapes;
        shapes.begin();
        for (int i = 0; i < shapes.size; i++) {
            MyShape shape = shapes.get(i);
            for (int j = 0; j < shapes.size; j++) {
                if (shape.getInitPos().dst(shapes.get(j).getInitPos()) < spacing + 1) {
                    if (shape.getInitPos().dst(shapes.get(j).getInitPos()) > spacing - 1) {
                        if (shape.getColor() == shapes.get(j).getColor()) {
                            fired = true;
                        }
                    }
                }
            }
        }
        shapes.end();
        // With no same-coloured neighbours the round ends: the tiles fade out one after another,
        // the score is saved, and once the fade is done a fresh grid of the remembered size is
        // filled.
        if (!fired) {
            shapes.begin();
            // Inside begin/end the removals are only queued, so shapes.size and the indices stay
            // valid for removeVisually below. The queued removals are applied at the end() call
            // before the refill, so the refill's check sees only the new tiles.
            for (int i = 0; i < shapes.size; i++) {
                shapes.removeIndex(i);
            }
            float time = 0.7f;
            float fastener = 6f;
            for (int i = 0; i < shapes.size; i++) {
                // Tile i starts fading after i × 0.7 / 6 s; the fourth tile (i = 3) starts after
                // 0.35 s.
                shapes.get(i).removeVisually(time, i * time / fastener);
            }
            greens = yellows = oranges = 0;
            playState.gameOver();
            checkSteps();
            playState.score.saveHighScore();
            playState.score.resetSteps();
            shapes.end();
            // The delay equals the whole fade; 16 slots give 16 × 0.7 / 6 ≈ 1.87 s.
            fill(memorizer, 0.2f, positions.size * time / fastener);
            int gameCountForRate = MyPreferences.getInt(MyPreferences.GAME_COUNT_FOR_RATE);
            // The rating prompt appears only when the stored count is 11 before this round's
            // increment and the player has not rated yet.
            if (gameCountForRate == 11 && MyPreferences.getBool(MyPreferences.NOT_RATED)) {
                playState.createRate();
            }
            MyPreferences.setInt(MyPreferences.GAME_COUNT_FOR_RATE, gameCountForRate + 1);
            int gameCount = MyPreferences.getInt(MyPreferences.GAME_COUNT);
            // Every fifth finished round shows an interstitial and resets the counter to 0; a
            // stored 4 becomes 5, so the ad shows and 0 is saved.
            if (gameCount + 1 >= 5) {
                gameCount = showInterstitial();
            } else {
                gameCount++;
            }
            MyPreferences.setInt(MyPreferences.GAME_COUNT, gameCount);
        }
    }

    private int showInterstitial() {
        Main.showInterstitial();
        return 0;
    }

    /**
     * Runs right after fill. If the new grid holds no same-coloured orthogonal neighbours, every
     * tile is removed at once and fill runs again with no delay, nesting another call each time
     * until a playable grid appears. Unlike checkForSquare, it keeps the current order of shapes.
     */
    public void checkForSquareInstantRemove() {
        boolean fired = false;
        DelayedRemovalArray<MyShape> sortedShapes = new DelayedRemovalArray<MyShape>();
        for (int i = 0; i < positions.size; i++) {
            for (int j = 0; j < shapes.size; j++) {
                if (positions.get(i).x == shapes.get(j).getInitPos().x && positions.get(i).y == shapes.get(j).getInitPos().y) {
                    sortedShapes.add(shapes.get(j));
                }
            }
        }
        for (int i = 0; i < shapes.size; i++) {
            MyShape shape = shapes.get(i);
            for (int j = 0; j < shapes.size; j++) {
                if (shape.getInitPos().dst(shapes.get(j).getInitPos()) < spacing + 1) {
                    if (shape.getInitPos().dst(shapes.get(j).getInitPos()) > spacing - 1) {
                        if (shape.getColor() == shapes.get(j).getColor()) {
                            fired = true;
                        }
                    }
                }
            }
        }
        if (!fired) {
            float time = 0f;
            float fastener = 6f;
            // Tiles are taken off the stage before the queued removals empty the list.
            for (int i = 0; i < shapes.size; i++) {
                shapes.get(i).remove();
            }
            shapes.begin();
            for (int i = 0; i < shapes.size; i++) {
                shapes.removeIndex(i);
            }
            shapes.end();
            greens = yellows = oranges = 0;
            // With time at 0 the refill delay is 0 whatever the size.
            fill(memorizer, 0.2f, shapes.size * time / fastener);

        }
    }

    /**
     * Shifts every background tile by value.
     */
    public void moveMenu(float value) {
        for (int i = 0; i < menuShapes.size; i++) {
            menuShapes.get(i).move(value);
        }
    }

    /**
     * Builds row × row game tiles, taking colours from fieldBuilder.getColors(row) in cell order.
     * Each tile starts on the matching background slot because getPosition repeats spawnGrid's
     * arithmetic. It then switches positions to that grid, remembers the size and checks that the
     * grid is playable, which may refill it. Sizes other than 3, 4 and 5 add no tiles.
     */
    private void fill(int row,float time,float delay) {
        playState.stopTime();
        setCaps(row);
        spacing = MyShape.getSpacing(row);
        if (row == 5) {
            pos = row;
            counterX = -2;
            counterY = 0;
            Array<Color> colors = fieldBuilder.getColors(row);
            for (int i = 0; i < row * row; i++) {
                Vector2 position = getPosition(pos);
                // A skip left set by a picker leaves this cell empty; the reset below keeps it
                // from carrying over to the next cell.
                if (!skip) {
                    movable = true;
                    shapes.add(new MyShape(colors.get(i), position, movable, time, delay, row, playState));
                }
                skip = false;
            }
            positions = positions5;
        } else if (row == 4) {
            pos = row;
            counterX = -1.5f;
            counterY = 0;
            Array<Color> colors = fieldBuilder.getColors(row);
            for (int i = 0; i < row * row; i++) {
                Vector2 position = getPosition(pos);
                if (!skip) {
                    movable = true;
                    shapes.add(new MyShape(colors.get(i), position, movable, time, delay, row, playState));
                }
                skip = false;
            }
            positions = positions4;
        } else if (row == 3) {
            pos = row;
            counterX = -1;
            counterY = 0;
            Array<Color> colors = fieldBuilder.getColors(row);
            for (int i = 0; i < row * row; i++) {
                movable = true;
                Vector2 position = getPosition(pos);
                if (!skip) {
                    movable = true;
                    shapes.add(new MyShape(colors.get(i), position, movable, time, delay, row, playState));
                }
                skip = false;
            }
            positions = positions3;
        }
        memorizer = row;
        checkForSquareInstantRemove();
    }

    /**
     * Caps apply per colour: 5 for a 3×3 grid of 9 cells, 6 for 16 cells, 8 for 25; other sizes
     * keep the previous caps.
     */
    private void setCaps(int rows) {
        if (rows == 3) {
            greenCap = 5;
            yellowCap = 5;
            orangeCap = 5;
        } else if (rows == 4) {
            greenCap = 6;
            yellowCap = 6;
            orangeCap = 6;
        } else if (rows == 5) {
            greenCap = 8;
            yellowCap = 8;
            orangeCap = 8;
        }
    }

    /**
     * Chooses the grid size from the camera flags: right page 5, centre 4, left 3; with none set,
     * no tiles are added. Game input is removed and steps and time are reset only after filling.
     */
    public void start() {
        if (playState.camToRight) {
            fill(5, 0.2f,0.2f);
        } else if (playState.camToCenter) {
            fill(4, 0.2f,0.2f);
        } else if (playState.camToLeft) {
            fill(3,0.2f,0.2f);
        }
        playState.removeGameInput();
        playState.score.resetSteps();
        playState.resetTime();
    }

    /**
     * Only the step reset has an effect here.
     */
    private void checkSteps() {
        if (playState.camToRight || playState.camToCenter || !playState.camToLeft) {

        }
        playState.score.resetSteps();
    }

    /**
     * Fades the game tiles out faster than at game over, with a stagger of 0.7 / 16 s per tile
     * instead of 0.7 / 6, before handing back to playState.
     */
    public void back() {
        removeShapes(16);
        playState.back();
    }

    /**
     * Uses the same slot-order rebuild and queued removal as the game-over path, without
     * refilling; tile i fades after i × 0.7 / fastener seconds.
     */
    private void removeShapes(float fastener) {
        DelayedRemovalArray<MyShape> sortedShapes = new DelayedRemovalArray<MyShape>();
        for (int i = 0; i < positions.size; i++) {
            for (int j = 0; j < shapes.size; j++) {
                if (positions.get(i).x == shapes.get(j).getInitPos().x && positions.get(i).y == shapes.get(j).getInitPos().y) {
                    sortedShapes.add(shapes.get(j));
                }
            }
        }
        shapes = sortedShapes;
        shapes.begin();
        for (int i = 0; i < shapes.size; i++) {
            shapes.removeIndex(i);
        }
        float time = 0.7f;
        for (int i = 0; i < shapes.size; i++) {
            shapes.get(i).removeVisually(time, i * time / fastener);
        }
        greens = yellows = oranges = 0;
        shapes.end();
    }

    /**
     * Each spawnGrid call resets the cursors and spacing, so spacing is left at the 3×3 value
     * until fill sets it again.
     */
    private void spawnMenu() {
        spawnGrid(5);
        spawnGrid(4);
        spawnGrid(3);
    }

    /**
     * Creates row × row non-movable background tiles in backgroundTileColor and records each
     * position in the slot list for that size.
     */
    private void spawnGrid(int rows) {
        Color color;
        spacing = MyShape.getSpacing(rows);
        if (rows == 5) {
            pos = rows;
            counterX = -2;
            counterY = 0;
            for (int i = 0; i < rows * rows; i++) {
                color = backgroundTileColor;
                Vector2 position = getPosition(pos);
                menuShapes.add(new MyShape(color, position, false, 0, 0, rows, playState));
                positions5.add(position);
            }
        } else if (rows == 4) {
            pos = rows;
            counterX = -1.5f;
            counterY = 0;
            for (int i = 0; i < rows * rows; i++) {
                color = backgroundTileColor;
                Vector2 position = getPosition(pos);
                menuShapes.add(new MyShape(color, position, false, 0, 0, rows, playState));
                positions4.add(position);
            }
        } else if (rows == 3) {
            pos = rows;
            counterX = -1;
            counterY = 0;
            for (int i = 0; i < rows * rows; i++) {
                color = backgroundTileColor;
                Vector2 position = getPosition(pos);
                menuShapes.add(new MyShape(color, position, false, 0, 0, rows, playState));
                positions3.add(position);
            }
        }
    }

}
