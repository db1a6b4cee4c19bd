package app.level;

import app.game.GameComponent;
import app.game.sprite.Player;
import game.sprite.SpriteManager;

/**
 * One run of the game: the sprites with the player, how far the view is scrolled, whether the
 * screen is touched, the HUD text size, the elapsed time and the left boundary of the play area.
 */
public class Level {

    private final SpriteManager spriteManager;
    private final Boundary boundary;
    private final float textSize;
    private float scrollOffset;
    private float elapsedTime;
    private boolean touching;

    /**
     * The player starts on the ground, in the middle. It is made at x 0 first, because its bounds
     * keep the position it is made at.
     */
    public Level(GameComponent component) {
        int width = component.getView().getGameWidth();
        Player player = new Player(component, 0.0F, 0.0F);
        player.setX((width - player.getWidth()) / 2.0F);
        spriteManager = new SpriteManager(component, player);
        // The HUD's energy bar covers the left twentieth of the screen.
        boundary = new Boundary(width / 20.0F);
        textSize = width / 20.0F;
    }

    public SpriteManager getSpriteManager() {
        return spriteManager;
    }

    public Boundary getBoundary() {
        return boundary;
    }

    public float getTextSize() {
        return textSize;
    }

    public float getScrollOffset() {
        return scrollOffset;
    }

    public void setScrollOffset(float scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    /** Seconds of play. */
    public float getElapsedTime() {
        return elapsedTime;
    }

    public void addElapsedTime(float seconds) {
        elapsedTime += seconds;
    }

    public boolean isTouching() {
        return touching;
    }

    public void setTouching(boolean touching) {
        this.touching = touching;
    }

    /** The left edge of the play area. */
    public static class Boundary {
        private final float minX;

        public Boundary(float minX) {
            this.minX = minX;
        }

        public float getMinX() {
            return minX;
        }
    }
}
