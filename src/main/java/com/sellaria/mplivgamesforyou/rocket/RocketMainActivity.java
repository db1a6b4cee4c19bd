/*
 * Passes the display's full pixel size to a GameView built in code and makes that view the
 * activity's whole content, with no layout resource.
 */
package com.sellaria.mplivgamesforyou.rocket;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;

import app.game.GameView;

/**
 * Shows the rocket game over the whole screen.
 */
public class RocketMainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The game is sized from the display metrics, not from the view's measured size.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        setContentView(new GameView(this, metrics.widthPixels, metrics.heightPixels));
    }
}
