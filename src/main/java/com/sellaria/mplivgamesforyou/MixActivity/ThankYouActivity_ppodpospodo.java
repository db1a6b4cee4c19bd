/*
 * Shows a thank-you layout, then after two seconds finishes this activity along with the
 * activities beneath it in the task that share its affinity.
 */
package com.sellaria.mplivgamesforyou.MixActivity;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.lldoodlosoosoosoosooso.onexgameisndisidj.R;

public class ThankYouActivity_ppodpospodo extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thank_you4);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ThankYouActivity_ppodpospodo.this.finishAffinity();
            }
        }, 2000);
    }
}
