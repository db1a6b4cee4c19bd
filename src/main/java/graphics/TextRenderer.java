/*
 * Draws one line of text using the paint taken from the component's game view.
 */
package graphics;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.game.GameComponent;

/**
 * Draws a line of text with the game view's paint.
 */
public class TextRenderer {

    public static void drawText(GameComponent component, Canvas canvas, String text, int x, int y, Paint.Align align, int color, float textSize) {
        // Color, size and alignment are set on every call, so none of them carry over from the
        // previous call.
        Paint paint = component.getView().getPaint();
        paint.setColor(color);
        paint.setTextSize(textSize);
        paint.setTextAlign(align);
        canvas.drawText(text, x, y, paint);
    }
}
