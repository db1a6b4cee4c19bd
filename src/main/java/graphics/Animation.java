/*
 * Cycles through a fixed array of bitmaps by wall-clock time: update moves on at most one frame
 * per call, and getFrame returns the current one.
 */
package graphics;

import android.graphics.Bitmap;

/**
 * Loops through frames, showing each for the given number of milliseconds.
 */
public class Animation {

    private final long frameTime;
    private final Bitmap[] frames;
    private int index;
    private long lastChange = System.currentTimeMillis();

    public Animation(int frameTime, Bitmap[] frames) {
        this.frameTime = frameTime;
        this.frames = frames;
    }

    public void update() {
        long now = System.currentTimeMillis();
        if (now - lastChange >= frameTime) {
            // Frames must hold at least one bitmap for this modulo and for getFrame; with 3 frames
            // the index runs 0, 1, 2, 0.
            index = (index + 1) % frames.length;
            lastChange = now;
        }
    }

    public Bitmap getFrame() {
        return frames[index];
    }
}
