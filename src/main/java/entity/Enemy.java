package entity;

import app.game.GameComponent;
import game.sprite.Sprite;

/**
 * A sprite that works against the rocket; SpriteManager counts these apart.
 */
public abstract class Enemy extends Sprite {

    public Enemy(GameComponent gc, float x, float y, int width, int height) {
        super(gc, x, y, width, height);
    }
}
