package com.gartelor.myperfectweight;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * About screen that shows the about text and links back to the home screen.
 */
public class AboutUs extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);

        getSupportActionBar().hide();
        TextView txt = findViewById(R.id.Txt_about_us);
        txt.setText(R.string.about_us);

    }

    /**
     * This returns to the earlier MainActivity, closing the screens above it, rather than stacking
     * a second one. finish() drops this screen, so Back does not come here again.
     */
    public void btn_go_home(View view){
        Intent intent = new Intent(AboutUs.this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }
}
