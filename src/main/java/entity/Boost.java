package entity;

import android.graphics.Canvas;

import app.game.GameComponent;
import app.graphics.Sprites;
import game.sprite.Sprite;
import graphics.SpriteRenderer;

/**
 * A boost for the rocket to collect; the play state places and drops it.
 */
public class Boost extends Sprite {

    public Boost(GameComponent gc, float x, float y, int size) {
        super(gc, x, y, size, size);
    }

    @Override
    public void draw(Canvas canvas) {
        SpriteRenderer.draw(Sprites.boost, (int) x, (int) y, width, height, canvas);
    }

    @Override
    public void update() {
    }
}
