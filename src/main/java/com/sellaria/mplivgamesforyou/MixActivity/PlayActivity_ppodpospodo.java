package com.sellaria.mplivgamesforyou.MixActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.lldoodlosoosoosoosooso.onexgameisndisidj.R;
import com.sellaria.mplivgamesforyou.bdhaBtnActivity_ppodpospodo;

/**
 * Shows the banner picked on the start screen (extra "one", "one" to "five"; the first when none
 * is given) and a play control that opens the play-button screen, through the full image when the
 * appnext switch is "1".
 */
public class PlayActivity_ppodpospodo extends AppCompatActivity {

    private static final String[] WORDS = {"one", "two", "three", "four", "five"};
    private static final int[] BANNERS = {R.drawable.pika1, R.drawable.pika2, R.drawable.pika3, R.drawable.pika4, R.drawable.pika5};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        String word = getIntent().getStringExtra("one");
        int banner = BANNERS[0];
        for (int i = 0; i < WORDS.length; i++) {
            if (WORDS[i].equals(word)) {
                banner = BANNERS[i];
            }
        }
        ((ImageView) findViewById(R.id.banner_one)).setImageResource(banner);
        findViewById(R.id.ivplay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(myprefrence.getAppnextId())) {
                    myprefrence.adPlacement = "play_btn";
                    startActivity(new Intent(PlayActivity_ppodpospodo.this, FullImageActivity_ppodpospodo.class));
                } else {
                    startActivity(new Intent(PlayActivity_ppodpospodo.this, bdhaBtnActivity_ppodpospodo.class));
                }
            }
        });
    }
}
