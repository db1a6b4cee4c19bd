/*
 * Shows a single fixed layout resource with no behaviour of its own; the default back handling
 * closes it.
 */
package com.sellaria.mplivgamesforyou.MixActivity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lldoodlosoosoosoosooso.onexgameisndisidj.R;

public class pp extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_policy_activity_ppodpospodo);
    }
}
