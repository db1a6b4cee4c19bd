/*
 * Hosts a drawer screen whose toolbar and NavigationView are both bound to the NavController of
 * nav_host_fragment. Eight menu destinations are declared top level, so the toolbar shows the
 * drawer toggle on each of them. onSupportNavigateUp reuses the appBarConfiguration built in
 * onCreate. Back opens ExitActivity_ppodpospodo and finishes this activity instead of stepping
 * back through destinations. The options menu's help item opens DollorActivity_ppodpospodo.
 */
package com.sellaria.mplivgamesforyou;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.material.navigation.NavigationView;
import com.lldoodlosoosoosoosooso.onexgameisndisidj.R;
import com.sellaria.mplivgamesforyou.MixActivity.ExitActivity_ppodpospodo;

import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

public class NavigationDrawer extends AppCompatActivity {

    /**
     * Built in onCreate and read in onSupportNavigateUp, so up navigation depends on onCreate
     * having run first.
     */
    private AppBarConfiguration appBarConfiguration;

    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        // navigateUp handles up navigation with appBarConfiguration first, and super runs only when it
        // returns false.
        return NavigationUI.navigateUp(navController, appBarConfiguration)
                || super.onSupportNavigateUp();
    }

    /**
     * super is not called, so the back press never pops navigation destinations. It always swaps
     * this activity for ExitActivity_ppodpospodo.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, ExitActivity_ppodpospodo.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation_drawer);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Must precede setupActionBarWithNavController, which drives the support action bar
        // installed here.
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.nav_home, R.id.nav_earnmoney, R.id.nav_greatteam, R.id.nav_tips, R.id.nav_history,
                R.id.nav_privacy, R.id.nav_gallery, R.id.nav_slideshow)
                .setDrawerLayout(drawer)
                .build();
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        // Drawer item taps now navigate the same controller the toolbar follows.
        NavigationUI.setupWithNavController(navigationView, navController);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.navigation_drawer, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Any item other than help falls through to super.
        if (id == R.id.help) {
            startActivity(new Intent(this, DollorActivity_ppodpospodo.class));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
