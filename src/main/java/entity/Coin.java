package entity;

import android.graphics.Canvas;

import app.game.GameComponent;
import app.graphics.Sprites;
import game.sprite.Sprite;
import graphics.SpriteRenderer;

/**
 * A coin for the rocket to collect; the play state places and drops it.
 */
public class Coin extends Sprite {

    public Coin(GameComponent gc, float x, float y, int size) {
        super(gc, x, y, size, size);
    }

    @Override
    public void draw(Canvas canvas) {
        SpriteRenderer.draw(Sprites.coin, (int) x, (int) y, width, height, canvas);
    }

    @Override
    public void update() {
    }
}
