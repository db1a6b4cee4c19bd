/*
 * Base class for game objects that have a position, a size, a bounding rectangle relative to that
 * position, and alive and dead flags; subclasses supply draw and update. All sprites share one
 * static GameComponent, which each constructor overwrites. moveHorizontally reads the view's game
 * width and the level's minimum x from it.
 */
package game.sprite;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import app.game.GameComponent;

public abstract class Sprite {

    /**
     * Static, so every sprite sees the component passed to the most recently constructed sprite.
     */
    protected static GameComponent gameContext;

    protected float x;
    protected float y;
    protected int width;
    protected int height;

    protected Rect bounds;

    /**
     * alive and dead are independent flags. SpriteManager removes a sprite once alive is false,
     * whatever dead holds.
     */
    protected boolean alive = true;
    protected boolean dead = false;

    protected int layer;

    public Sprite(GameComponent gc, float x, float y, int width, int height) {
        gameContext = gc;

        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;

        // Bounds start at offset 0 and cover the full width and height. getBounds adds x and y to
        // whatever bounds are set.
        bounds = new Rect(0, 0, width, height);
    }

    public abstract void draw(Canvas canvas);

    public abstract void update();

    // Clamps the sprite inside the horizontal play area; returns true if it was clamped.
    public boolean moveHorizontally(float dx) {
        // For example, with game width 480, width 32, x 450 and dx 10, the sum 492 exceeds 480, so
        // x becomes 448. When neither limit is crossed, x stays unchanged and dx is not applied
        // here.
        if (x + dx + width > gameContext.getView().getGameWidth()) {
            setX(gameContext.getView().getGameWidth() - width);
        } else if (x + dx < gameContext.getLevel().getBoundary().getMinX()) {
            setX(gameContext.getLevel().getBoundary().getMinX());
        } else {
            return false;
        }

        return true;
    }

    public boolean handleCollision(float dy) {
        // By default no collision is reported; subclasses may override this.
        return false;
    }

    /**
     * The bounds moved by dx and dy. For example, x 10, bounds 0..32 and dx 5 give left 15 and
     * right 47.
     */
    public RectF getBounds(float dx, float dy) {
        return new RectF(x + bounds.left + dx, y + bounds.top + dy,
                x + bounds.right + dx, y + bounds.bottom + dy);
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public boolean isAlive() {
        return alive;
    }

    public boolean isDead() {
        return dead;
    }

    public void setAlive(boolean alive) {
        this.alive = alive;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }
}
