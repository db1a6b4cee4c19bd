package app.state;

import android.graphics.Canvas;
import android.graphics.Color;

import java.util.Random;

import app.game.GameComponent;
import app.game.GameView;
import app.game.sprite.Player;
import app.level.Level;
import entity.Boost;
import entity.Coin;
import entity.Spike;
import game.sprite.Sprite;
import game.sprite.SpriteManager;

/**
 * Flies the rocket through a level. Coins, boosts and spikes are kept placed ahead of it; those
 * left far below are dropped. A rocket on the ground with no energy left is dead; a dead rocket
 * ends the run once it is back on the ground, and the menu shows again.
 */
public class PlayState extends GameState {

    private static final int COINS = 5;
    private static final int BOOSTS = 1;
    private static final int SPIKES = 2;

    public PlayState(GameComponent component) {
        super(component);
        component.setLevel(new Level(component));
    }

    @Override
    public void update() {
        GameView view = component.getView();
        Level level = component.getLevel();
        SpriteManager sprites = level.getSpriteManager();
        Player player = sprites.getPlayer();
        level.setTouching(view.getTouchManager().isTouching());
        level.addElapsedTime(1.0F / view.getThread().getFps());
        sprites.updateAll();

        // The ground is at y 0; up is negative.
        if (player.getY() > 0.0F) {
            player.setY(0.0F);
            player.setVelocityY(0.0F);
        }
        for (Sprite sprite : sprites.getSprites()) {
            if (sprite != player && sprite.getY() > player.getY() + view.getGameHeight()) {
                sprite.setAlive(false);
            }
        }
        placeAhead(sprites, player);

        if (player.getY() >= 0.0F && player.getEnergy() <= 0.0F) {
            player.setDead(true);
        }
        if (player.isDead() && player.getY() >= 0.0F) {
            // The wreck has landed. The next run keeps the coins and the best count.
            GameState.setCurrent(view.menuState);
            component.setLevel(new Level(component));
            component.getLevel().getSpriteManager().getPlayer().setCoinCount(player.getCoins());
            component.getLevel().getSpriteManager().getPlayer().setMaxCoins(player.getMaxCoins());
        }
    }

    /** Tops each kind up to its number, using the manager's counts, between half a screen and two screens above the rocket. */
    private void placeAhead(SpriteManager sprites, Player player) {
        GameView view = component.getView();
        Random random = component.getRandom();
        int size = view.getGameWidth() / 8;
        float minX = component.getLevel().getBoundary().getMinX();
        int span = Math.max(1, (int) (view.getGameWidth() - minX - size));
        while (sprites.getCoinCount() < COINS || sprites.getBoostCount() < BOOSTS || sprites.getSpikeCount() < SPIKES) {
            float x = minX + random.nextInt(span);
            float y = Math.min(-size, player.getY() - view.getGameHeight() / 2.0F - random.nextInt(Math.max(1, view.getGameHeight() * 3 / 2)));
            if (sprites.getCoinCount() < COINS) {
                sprites.addSprite(new Coin(component, x, y, size));
            } else if (sprites.getBoostCount() < BOOSTS) {
                sprites.addSprite(new Boost(component, x, y, size));
            } else {
                sprites.addSprite(new Spike(component, x, y, size));
            }
        }
    }

    /** The view follows the rocket: its bottom plus the scroll offset meets the bottom of the screen. */
    @Override
    public void draw(Canvas canvas) {
        Level level = component.getLevel();
        Player player = level.getSpriteManager().getPlayer();
        canvas.drawColor(Color.rgb(10, 20, 60));
        canvas.save();
        canvas.translate(0.0F, component.getView().getHeight() - player.getY() - player.getHeight() - level.getScrollOffset());
        level.getSpriteManager().drawAll(canvas);
        level.getSpriteManager().drawPlayer(canvas);
        canvas.restore();
    }
}
