/*
 * Serves as the start screen. It starts the background sound service, runs the entry animations,
 * loads a banner ad and opens Calculate while staying in the back stack. Back must be pressed
 * twice within 2 seconds to leave. The first press sets a flag and posts a Runnable on mHandler
 * that clears the flag after the delay, and onDestroy stops the service and removes that pending
 * Runnable.
 */
package com.gartelor.myperfectweight;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class MainActivity extends AppCompatActivity {

    private boolean doubleBackToExitPressedOnce;
    private Handler mHandler = new Handler();
    /**
     * This runs 2 seconds after a first Back press and reopens the exit window.
     */
    private final Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            doubleBackToExitPressedOnce = false;
        }
    };
    AdView adview;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);

        getSupportActionBar().hide();
        Intent intent = new Intent(this, BackgroundSoundService.class);
        startService(intent);

        ImageButton Ibtn = findViewById(R.id.ibtn_go);
        TextView txt = findViewById(R.id.textView);
        // The text slides to zero horizontal offset over 2 seconds, and the button grows to full
        // scale at zero vertical offset over 2.5 seconds.
        txt.animate().translationX(0).setDuration(2000);
        Ibtn.animate().scaleX(1).scaleY(1).translationY(0).setDuration(2500);

        // Load a banner ad
        adview = this.findViewById(R.id.adView);
        MobileAds.initialize(this);
        AdRequest adRequest = new AdRequest.Builder().build();
        adview.loadAd(adRequest);
    }


    public void btn_go_calc(View view){
        Intent intent = new Intent(MainActivity.this, Calculate.class);
        // The screen is not finished here, so AboutUs can later return to this same instance
        // through CLEAR_TOP.
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {

        Intent intent = new Intent(this, BackgroundSoundService.class);

        super.onDestroy();

        stopService(intent);
        // Removing the callback stops a pending reset from running after the activity is gone.
        if (mHandler != null) { mHandler.removeCallbacks(mRunnable); }
    }
    @Override
    public void onBackPressed() {

        // A second press while the flag is still set falls through to the normal Back handling,
        // which closes the screen.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit ! ", Toast.LENGTH_SHORT).show();
        // For example, a press at 0 s sets the flag. A press at 1.5 s exits, but a press at 2.5 s
        // only shows the toast again.
        mHandler.postDelayed(mRunnable, 2000);
    }
}
