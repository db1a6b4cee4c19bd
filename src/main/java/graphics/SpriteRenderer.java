package graphics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * Draws a bitmap scaled into a rectangle.
 */
public class SpriteRenderer {

    public static void draw(Bitmap bitmap, int x, int y, int width, int height, Canvas canvas) {
        canvas.drawBitmap(bitmap, null, new Rect(x, y, x + width, y + height), null);
    }
}
