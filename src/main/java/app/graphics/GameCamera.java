package app.graphics;

import app.game.GameComponent;

/**
 * Where the game looks from. The play state follows the rocket itself, so nothing reads the
 * camera's start position; GameView only creates it.
 */
public class GameCamera {

    public GameCamera(GameComponent component, float x, float y) {
    }
}
