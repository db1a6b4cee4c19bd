package app.graphics;

import app.game.GameComponent;

/**
 * Where the game looks from.
 */
public class GameCamera {

    private final GameComponent component;
    private float x;
    private float y;

    public GameCamera(GameComponent component, float x, float y) {
        this.component = component;
        this.x = x;
        this.y = y;
    }
}
