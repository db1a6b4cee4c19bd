/*
 * Loads four sounds into one SoundPool and maps each sound number to one of them. play starts that
 * sound, and a looped play remembers its stream under the number so pause and resume can reach it
 * later. start and stop resume or pause every stream in the pool at once.
 */
package app.sound;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import com.lldoodlosoosoosoosooso.onexgameisndisidj.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Plays the game's sounds by number: 0 the thrust, 1 to 10 a coin, 12 to 14 a boost, 16 a spike.
 */
public class SoundManager {

    private final SoundPool pool;
    private final int thrust;
    private final int coin;
    private final int boost;
    private final int spike;
    /** Streams of looping sounds, by sound number, so they can be paused and resumed. */
    private final Map<Integer, Integer> loops = new HashMap<>();

    public SoundManager(Context context) {
        // The pool plays at most four streams at a time.
        pool = new SoundPool.Builder().setMaxStreams(4)
                .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build()).build();
        thrust = pool.load(context, R.raw.game_thrust, 1);
        coin = pool.load(context, R.raw.game_coin, 1);
        boost = pool.load(context, R.raw.game_boost, 1);
        spike = pool.load(context, R.raw.game_spike, 1);
    }

    private int soundFor(int number) {
        if (number == 0) {
            return thrust;
        }
        // Numbers below 0 also land here and give the coin sound; 11 goes on to the boost sound
        // and 15 to the spike sound.
        if (number <= 10) {
            return coin;
        }
        return number <= 14 ? boost : spike;
    }

    public void play(int number, boolean loop) {
        // Loop -1 repeats without end and 0 plays once, at priority 1 and full volume on both
        // channels. play returns 0 when it fails, for example while the sound is still loading.
        int stream = pool.play(soundFor(number), 1.0F, 1.0F, 1, loop ? -1 : 0, 1.0F);
        if (loop) {
            // Playing the same number again with loop replaces the stored stream, after which
            // pause and resume reach only the newer one.
            loops.put(number, stream);
        }
    }

    public void pause(int number) {
        Integer stream = loops.get(number);
        if (stream != null) {
            pool.pause(stream);
        }
    }

    public void resume(int number) {
        Integer stream = loops.get(number);
        if (stream != null) {
            pool.resume(stream);
        }
    }

    public void start() {
        pool.autoResume();
    }

    public void stop() {
        pool.autoPause();
    }
}
