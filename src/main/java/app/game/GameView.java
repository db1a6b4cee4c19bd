/*
 * Hosts the game on a surface: the constructor builds the input managers, a not-yet-started
 * GameThread and, through initialize, the camera, play and menu states, save and sound managers,
 * then makes the menu the current state. Surface callbacks start and stop the thread, whose frames
 * call updateState and draw, both of which act on whatever GameState.getCurrent returns.
 * Destroying the surface writes the player's coin counts to the save manager before the thread is
 * joined.
 */
package app.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import app.graphics.GameCamera;
import app.graphics.Sprites;
import app.input.AccelerometerManager;
import app.input.TouchManager;
import app.save.SaveManager;
import app.sound.SoundManager;
import app.state.GameState;
import app.state.MenuState;
import app.state.PlayState;

/**
 * A surface view that runs the game thread. On every frame of this thread
 * the current state is updated and then drawn onto the canvas.
 */
public class GameView extends SurfaceView implements SurfaceHolder.Callback {

    private final int gameWidth;
    private final int gameHeight;
    public static int defaultSize = 12;
    /**
     * Play state, built in initialize; menuState is the one made current at startup.
     */
    public GameState gameState;
    private TouchManager touchManager;
    private AccelerometerManager accelerometerManager;
    private GameCamera gameCamera;
    private Paint paint;
    private SoundManager soundManager;
    private SaveManager saveManager;
    private GameThread thread;
    /**
     * Built during field initialization, before the constructor body, so its Level stays unset
     * until something calls setLevel.
     */
    private GameComponent component = new GameComponent(this);
    public GameState menuState;
    
    public GameView(Context context, int width, int height) {
        super(context);
        this.gameWidth = width;
        this.gameHeight = height;
        // Registers this view for the surface callbacks that start and stop the frame thread.
        getHolder().addCallback(this);
        this.touchManager = new TouchManager(this.getRootView());
        this.accelerometerManager = new AccelerometerManager(context);
        // Created here but only started once the surface exists, in surfaceCreated.
        this.thread = new GameThread(getHolder(), this);
        setFocusable(true);
        this.paint = new Paint();
        this.initialize(context);
    }

    private void initialize(Context context) {
        Sprites.load(context);
        this.gameCamera = new GameCamera(this.component, 0.0F, 0.0F);
        this.gameState = new PlayState(component);
        this.menuState = new MenuState(component);
        this.saveManager = new SaveManager(context);

        // Stored coin counts are applied to the level's player only when save data exists; this
        // reads the component's level, so a level must already be set.
        if (this.saveManager.hasSaveData()) {
            getSaveData();
        }
        this.soundManager = new SoundManager(context);
        // GameState holds the current state statically, so updateState and draw pick up the menu
        // first.
        GameState.setCurrent(this.menuState);
    }

    /**
     * Updates the state of the game.
     */
    public void updateState() {
        if (GameState.getCurrent() != null) {
            GameState.getCurrent().update();
        }
    }

    /**
     * Draws the current state of the game to the canvas.
     */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // lockCanvas can yield a null canvas, which the thread still passes here; nothing is drawn
        // then.
        if (canvas == null) {
            return;
        }
        if (GameState.getCurrent() != null) {
            GameState.getCurrent().draw(canvas);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A Thread cannot be started twice, so a thread that ended with an earlier surface is
        // replaced by a fresh one.
        if (this.thread.getState() == Thread.State.TERMINATED) {
            this.thread = new GameThread(this.getHolder(), this);
        }
        this.thread.setRunning(true);
        this.thread.start();
        this.soundManager.start();
    }

    /**
     * Saves the number of coins and the max coins, stops the sound and the game thread
     * before destroying this view.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Save the coins and the max coins
        component.getView().getSaveManager().saveValue(SaveManager.SaveKey.NUMBER_OF_COINS, Integer.toString(component.getLevel().getSpriteManager().getPlayer().getCoins()));
        component.getView().getSaveManager().saveValue(SaveManager.SaveKey.SET_HIGH_SCORE, Integer.toString(component.getLevel().getSpriteManager().getPlayer().getMaxCoins()));
        soundManager.stop();
        boolean retry = true;
        while (retry) {
            try {
                // Clearing running ends the loop after its current frame, and join waits for run
                // to return, so nothing draws onto the surface after this callback.
                thread.setRunning(false);
                thread.join();
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
            retry = false;
        }
    }

    public AccelerometerManager getAccelerometerManager() {
        return this.accelerometerManager;
    }

    public GameCamera getGameCamera() {
        return this.gameCamera;
    }

    public int getGameHeight() {
        return gameHeight;
    }

    public GameState getGameState() {
        return this.gameState;
    }

    public int getGameWidth() {
        return gameWidth;
    }

    public Paint getPaint() {
        return this.paint;
    }

    public void getSaveData() {
        // Copies the saved high score and coin count into the player of the component's level;
        // called from initialize when save data exists.
        this.component.getLevel().getSpriteManager().getPlayer().setMaxCoins(this.saveManager.loadCount(SaveManager.SaveKey.SET_HIGH_SCORE));
        this.component.getLevel().getSpriteManager().getPlayer().setCoinCount(this.saveManager.loadCount(SaveManager.SaveKey.NUMBER_OF_COINS));
    }

    public SaveManager getSaveManager() {
        return this.saveManager;
    }

    public SoundManager getSoundManager() {
        return soundManager;
    }

    public GameThread getThread() {
        return thread;
    }

    public TouchManager getTouchManager() {
        return touchManager;
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }
}
