/*
 * Drives the frame loop on its own thread: each pass locks the holder's canvas, has the view
 * update and draw, posts the canvas, then sleeps out what is left of a budget derived from fps.
 */
package app.game;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

public class GameThread extends Thread {

    private int fps = 60;
    /**
     * Volatile so that clearing it from another thread stops the loop.
     */
    private volatile boolean running;
    private Canvas canvas;
    private GameView view;
    private SurfaceHolder holder;

    public GameThread(SurfaceHolder holder, GameView view) {
        this.holder = holder;
        this.view = view;
    }

    public int getFps() {
        return fps;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    @Override
    public void run() {
        // With fps 60 the budget is 1000 / 60 = 16 ms, as integer division.
        long ftime = 1000 / this.fps,
                start = 0, timeMilli = 0,
                waitTime = 0, totalTime = 0,
                frameCount = 0;
        while (this.running) {
            start = System.nanoTime();
            this.canvas = null;
            try {
                this.canvas = this.holder.lockCanvas();
                // Holding the holder's lock keeps other code synchronized on it from interleaving
                // with a frame.
                synchronized (this.holder) {
                    view.updateState();
                    view.draw(this.canvas);
                }
                if (this.canvas != null) {
                    try {
                        this.holder.unlockCanvasAndPost(this.canvas);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                if (this.canvas != null) {
                    this.holder.unlockCanvasAndPost(this.canvas);
                }
            } catch (Throwable e) {
                if (this.canvas != null) {
                    try {
                        this.holder.unlockCanvasAndPost(this.canvas);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                throw e;
            }

            // If update and draw took 5 ms, this sleeps 16 - 5 = 11 ms.
            waitTime = ftime - (System.nanoTime() - start) / 1000000;
            try {
                sleep(waitTime);
            } catch (Exception e) {
            }

            totalTime += System.nanoTime() - start;
            frameCount++;
            // Prints the average frame rate once, after the first fps frames
            if (frameCount == this.fps) {
                // An average of 17 ms per frame prints 1000 / 17 = 58.
                timeMilli = (totalTime / frameCount) / 1000000;
                System.out.println(1000 / timeMilli);
            }
        }
    }
}
