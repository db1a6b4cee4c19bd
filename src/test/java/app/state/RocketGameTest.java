/*
 * Drives the rocket game end to end under Robolectric. Each test starts RocketMainActivity, takes
 * the GameView from its content and advances the game one frame per updateState call, feeding it
 * touch and sensor events. Helpers reach the play state's level and sprite manager to place
 * sprites and to set the player's energy, position and coins, then check which GameState is
 * current. Negative y is above the ground, so landing means y reaching 0.
 */
package app.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.sellaria.mplivgamesforyou.rocket.RocketMainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import app.game.GameComponent;
import app.game.GameView;
import app.game.sprite.Player;
import entity.Boost;
import entity.Coin;
import entity.Spike;
import game.sprite.Sprite;
import game.sprite.SpriteManager;

@RunWith(RobolectricTestRunner.class)
public class RocketGameTest {

    private GameView view;

    /**
     * Each call builds a new activity and view, so a test can start a second view that loads saved
     * coins or sees a newly added sensor.
     */
    private GameView start() {
        RocketMainActivity activity = Robolectric.buildActivity(RocketMainActivity.class).setup().get();
        return (GameView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Before
    public void setUp() {
        view = start();
    }

    private GameComponent component() {
        // Assumes getGameState returns the PlayState, whose component holds the level.
        return ((PlayState) view.getGameState()).component;
    }

    private Player player() {
        return component().getLevel().getSpriteManager().getPlayer();
    }

    private void touch(int action) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
    }

    private void play() {
        // One frame in the menu, a press, then a frame that starts play; the release afterwards
        // means the run begins with no touch held.
        view.updateState();
        touch(MotionEvent.ACTION_DOWN);
        view.updateState();
        touch(MotionEvent.ACTION_UP);
    }

    /** Puts a sprite where the rocket is and runs one frame. */
    private void collect(Sprite sprite) {
        component().getLevel().getSpriteManager().addSprite(sprite);
        view.updateState();
    }

    /** Runs frames while the rocket is above the ground, with the run in play. */
    private void land(Player player) {
        // The 1000-frame cap ends the loop if the rocket never lands. Each frame first asserts
        // play is still current, so a switch to the menu before landing fails the test.
        for (int i = 0; i < 1000 && player.getY() < 0; i++) {
            assertSame(view.getGameState(), GameState.getCurrent());
            view.updateState();
        }
    }

    private int size() {
        // One eighth of the game width; a game 800 pixels wide gives 100.
        return view.getGameWidth() / 8;
    }

    @Test
    public void theMenuWaitsForATouchThenPlayStarts() {
        assertSame(view.menuState, GameState.getCurrent());
        view.updateState();
        assertSame(view.menuState, GameState.getCurrent());
        touch(MotionEvent.ACTION_DOWN);
        view.updateState();
        assertSame(view.getGameState(), GameState.getCurrent());

        for (int i = 0; i < 3; i++) {
            view.updateState();
        }
        SpriteManager sprites = component().getLevel().getSpriteManager();
        // After three frames of play the test expects 5 coins, 1 boost and 2 spikes, all above the
        // rocket.
        assertEquals(5, sprites.getCoinCount());
        assertEquals(1, sprites.getBoostCount());
        assertEquals(2, sprites.getSpikeCount());
        for (Sprite sprite : sprites.getSprites()) {
            assertTrue(sprite == player() || sprite.getY() < player().getY());
        }
        player().setCoinCount(3);
        List<String> drawn = new ArrayList<>();
        // This canvas records drawText calls instead of drawing them, so the test can look for the
        // coin line.
        view.draw(new Canvas(Bitmap.createBitmap(view.getGameWidth(), view.getGameHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        });
        assertTrue(drawn.contains("Coins: 3"));
    }

    @Test
    public void thrustClimbsWhileEnergyLastsThenStops() {
        play();
        // The touch stays held through the frames below. Climbing shows as a more negative
        // velocity each frame, and once the energy is spent the velocity rises again.
        player().setEnergy(3.0F / 60);
        touch(MotionEvent.ACTION_DOWN);
        float velocity = 0;
        for (int i = 0; i < 3; i++) {
            view.updateState();
            assertTrue(player().getVelocityY() < velocity);
            velocity = player().getVelocityY();
        }
        for (int i = 0; i < 5; i++) {
            view.updateState();
        }
        assertTrue(player().getVelocityY() > velocity);
    }

    @Test
    public void aCoinIsCollectedOnce() {
        play();
        Coin coin = new Coin(component(), player().getX(), player().getY(), size());
        collect(coin);
        // The extra frame checks that a coin already collected is not counted a second time.
        view.updateState();
        assertEquals(1, player().getCoins());
        assertEquals(1, player().getMaxCoins());
        assertFalse(coin.isAlive());
        assertFalse(component().getLevel().getSpriteManager().getSprites().contains(coin));
    }

    @Test
    public void onTheGroundTheRunEndsOnlyWithNoEnergyLeft() {
        play();
        Player player = player();
        player.setEnergy(0);
        // The rocket starts one size above the ground with no energy; the boost it collects there
        // lets it thrust after landing.
        player.setY(-size());
        collect(new Boost(component(), player.getX(), player.getY(), size()));
        land(player);
        // One frame on the ground with energy still left keeps the run in play.
        view.updateState();
        assertSame(view.getGameState(), GameState.getCurrent());
        touch(MotionEvent.ACTION_DOWN);
        view.updateState();
        assertTrue(player.getVelocityY() < 0);
        touch(MotionEvent.ACTION_UP);

        // On the ground, at rest and with no energy, the next frame returns to the menu.
        player.setY(0);
        player.setVelocityY(0);
        player.setEnergy(0);
        view.updateState();
        assertSame(view.menuState, GameState.getCurrent());
    }

    @Test
    public void theThirdSpikeLeavesTheRunInPlayUntilTheWreckLands() {
        play();
        Player dead = player();
        // The rocket is lifted by its own height so it is in the air when the spikes hit.
        dead.setY(-dead.getHeight());
        dead.setCoinCount(4);
        for (int i = 0; i < 3; i++) {
            collect(new Spike(component(), dead.getX(), dead.getY(), size()));
        }
        // Three spikes kill the rocket, but the run stays in play until land brings the wreck down
        // to y 0. The menu is then current, and a new Player keeps the 4 coins.
        assertTrue(dead.isDead());
        land(dead);
        assertSame(view.menuState, GameState.getCurrent());
        assertNotSame(dead, player());
        assertEquals(4, player().getCoins());
    }

    @Test
    public void theRocketMovesTheWayTheDeviceLeans() {
        ShadowSensorManager sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(accelerometer);
        // The view is started again after the sensor is added, so its activity is created with the
        // sensor present.
        view = start();
        play();
        float x = player().getX();
        // Leaning to the left.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{3, 0, 0}).build());
        view.updateState();
        assertTrue(player().getX() < x);
    }

    @Test
    public void coinsSavedByOneViewAreLoadedByTheNext() {
        player().setCoinCount(7);
        player().setMaxCoins(9);
        // Destroying the surface is expected to save the coin and max coin counts, which the next
        // view's player loads.
        view.surfaceDestroyed(view.getHolder());
        Player next = start().getGameState().component.getLevel().getSpriteManager().getPlayer();
        assertEquals(7, next.getCoins());
        assertEquals(9, next.getMaxCoins());
    }

    @Test
    public void theRocketIsClampedAtBothEdges() {
        Player player = player();
        float minX = component().getLevel().getBoundary().getMinX();
        player.setX(view.getGameWidth() - player.getWidth() - 1);
        // A move past the right edge returns true and stops at the game width minus the rocket's
        // width.
        assertTrue(player.moveHorizontally(20));
        assertEquals(view.getGameWidth() - player.getWidth(), player.getX(), 0);
        player.setX(minX + 1);
        // On the left, the limit is the level boundary's minX.
        assertTrue(player.moveHorizontally(-20));
        assertEquals(minX, player.getX(), 0);
        // From minX the test expects a move of 1 to return false and leave x unchanged.
        assertFalse(player.moveHorizontally(1));
        assertEquals(minX, player.getX(), 0);
    }

    @Test
    public void countsFollowAddedAndRemovedSprites() {
        SpriteManager sprites = component().getLevel().getSpriteManager();
        Sprite[] added = {new Coin(component(), 0, -500, 10), new Boost(component(), 0, -500, 10),
                new Spike(component(), 0, -500, 10)};
        for (Sprite sprite : added) {
            sprites.addSprite(sprite);
        }
        assertEquals(1, sprites.getCoinCount());
        assertEquals(1, sprites.getBoostCount());
        assertEquals(1, sprites.getSpikeCount());
        for (Sprite sprite : added) {
            sprite.setAlive(false);
        }
        // updateAll drops the dead sprites, their counts go back to 0 and only the player remains.
        sprites.updateAll();
        assertEquals(0, sprites.getCoinCount());
        assertEquals(0, sprites.getBoostCount());
        assertEquals(0, sprites.getSpikeCount());
        assertEquals(1, sprites.getSprites().size());
    }
}
