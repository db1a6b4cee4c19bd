package app.state;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import app.game.GameComponent;
import app.game.GameView;
import graphics.TextRenderer;

/**
 * Waits for a new touch, then starts play.
 */
public class MenuState extends GameState {

    /** A finger still down from the last run does not start the next one. */
    private boolean wasTouching = true;

    public MenuState(GameComponent component) {
        super(component);
    }

    @Override
    public void update() {
        boolean touching = component.getView().getTouchManager().isTouching();
        if (touching && !wasTouching) {
            GameState.setCurrent(component.getView().getGameState());
        }
        wasTouching = touching;
    }

    @Override
    public void draw(Canvas canvas) {
        GameView view = component.getView();
        canvas.drawColor(Color.BLACK);
        float textSize = component.getLevel().getTextSize();
        TextRenderer.drawText(component, canvas, "Tap to fly", view.getGameWidth() / 2, view.getGameHeight() / 2,
                Paint.Align.CENTER, Color.WHITE, textSize);
    }
}
