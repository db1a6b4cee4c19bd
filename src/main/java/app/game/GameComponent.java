package app.game;

import java.util.Random;

import app.level.Level;

/**
 * Holds the game view, the current level and a shared random generator.
 */
public class GameComponent {

    /**
     * Null until setLevel is called.
     */
    private Level level;
    private GameView view;
    /**
     * One generator shared by everything holding this component.
     */
    private Random random = new Random();

    public GameComponent(GameView view) {
        this.view = view;
    }

    public GameView getView() {
        return this.view;
    }

    public Random getRandom() {
        return random;
    }

    public Level getLevel() {
        return this.level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }
}
