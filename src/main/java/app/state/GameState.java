package app.state;

import android.graphics.Canvas;

import app.game.GameComponent;

/**
 * A screen of the game. Only the current one is updated and drawn.
 */
public abstract class GameState {

    private static GameState current;

    protected final GameComponent component;

    public GameState(GameComponent component) {
        this.component = component;
    }

    public static GameState getCurrent() {
        return current;
    }

    public static void setCurrent(GameState state) {
        current = state;
    }

    public abstract void update();

    public abstract void draw(Canvas canvas);
}
