/*
 * Keeps the list of live sprites with a count per type, starting with the player. updateAll
 * advances each sprite, then drops those no longer alive and lowers their type's count. The counts
 * stay in step with the list only while sprites are added through addSprite. The player is drawn
 * in its own call, apart from drawAll.
 */
package game.sprite;

import android.graphics.Canvas;

import app.game.GameComponent;
import app.game.sprite.Player;
import entity.Boost;
import entity.Coin;
import entity.Enemy;
import entity.Spike;

import java.util.ArrayList;
import java.util.Iterator;

public class SpriteManager {

    private ArrayList<Sprite> sprites = new ArrayList<>();
    private GameComponent engine;
    private Player player;
    private int boostCount;
    private int coinCount;
    private int enemyCount;
    private int spikeCount;

    /**
     * The first matching type wins. Enemy, Boost, Coin and Spike each have their own count. Other
     * sprites, such as the player, are not counted.
     */
    private void adjustCount(Sprite s, int amount) {
        if (s instanceof Enemy) {
            enemyCount += amount;
        } else if (s instanceof Boost) {
            boostCount += amount;
        } else if (s instanceof Coin) {
            coinCount += amount;
        } else if (s instanceof Spike) {
            spikeCount += amount;
        }
    }

    public SpriteManager(GameComponent c, Player player) {
        engine = c;
        this.player = player;
        addSprite(player);
    }

    public void addSprite(Sprite s) {
        sprites.add(s);
        adjustCount(s, 1);
    }

    /**
     * Returns the live list itself, so adding to it directly bypasses the counts.
     */
    public ArrayList<Sprite> getSprites() {
        return sprites;
    }

    public int getSpikeCount() {
        return spikeCount;
    }

    public int getCoinCount() {
        return coinCount;
    }

    public int getBoostCount() {
        return boostCount;
    }

    public Player getPlayer() {
        return player;
    }

    public void drawAll(Canvas c) {
        for (Sprite s : sprites) {
            // Skips the player because drawPlayer draws it separately.
            if (!s.equals(player)) {
                s.draw(c);
            }
        }
    }

    public void drawPlayer(Canvas c) {
        player.draw(c);
    }

    public void updateAll() {
        // An explicit iterator lets dead sprites be removed during the loop without a
        // ConcurrentModificationException.
        Iterator<Sprite> it = sprites.iterator();

        while (it.hasNext()) {

            Sprite s = it.next();
            s.update();

            if (!s.isAlive()) {
                it.remove();
                // Lowers the removed sprite's type count; for example, a dead Coin takes coinCount
                // from 3 to 2.
                adjustCount(s, -1);
            }
        }
    }
}
