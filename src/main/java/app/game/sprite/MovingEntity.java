/*
 * Moves a sprite by velocity: move() turns the per-second velocityX and velocityY into per-frame
 * steps scaled to game width or height, applied only when the inherited moveHorizontally or
 * handleCollision checks return false. The per-frame results go into static fields, so every
 * moving entity overwrites the same frameTime and frameDistance.
 */
package app.game.sprite;

import app.game.GameComponent;
import game.sprite.Sprite;

public abstract class MovingEntity extends Sprite {

    protected float velocityX = 0.0F;
    protected static float frameDistance;
    protected static float frameTime;
    protected float velocityY = 0.0F;

    public MovingEntity(GameComponent gameContext, float x, float y, int width, int height) {
        super(gameContext, x, y, width, height);
    }

    // Scales a per-second value to one frame and multiplies it by the given screen size.
    private static float scaleByFrame(float value, int size) {
        // With value 0.5, 50 fps and size 1000, frameTime is 0.01 and frameDistance 10.
        frameTime = value * (1.0F / Sprite.gameContext.getView().getThread().getFps());
        frameDistance = frameTime * size;
        return frameDistance;
    }

    private void moveHorizontal() {
        x += scaleByFrame(velocityX, Sprite.gameContext.getView().getGameWidth());
    }

    private void moveVertical() {
        y += scaleByFrame(velocityY, Sprite.gameContext.getView().getGameHeight());
    }

    public float getVelocityY() {
        return velocityY;
    }

    public void move() {
        if (!moveHorizontally(velocityX))
            moveHorizontal();

        // The vertical step is computed here for the check and again inside moveVertical.
        if (!handleCollision(scaleByFrame(velocityY, Sprite.gameContext.getView().getGameHeight())))
            moveVertical();
    }

    public void setVelocityY(float velocityY) {
        this.velocityY = velocityY;
    }
}
