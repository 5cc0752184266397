/*
 * Displays the weight, height and BMI stored in Calculate's static fields. It names the BMI band,
 * sets the matching background and loads a banner ad. Its button opens Advices and closes this
 * screen, so each step of the flow replaces the one before it.
 */
package com.gartelor.myperfectweight;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.text.DecimalFormat;

public class Result extends AppCompatActivity {
    private AdView adView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        getSupportActionBar().hide();

        adView = this.findViewById(R.id.adView3);
        MobileAds.initialize(this);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


        TextView txt_wg = findViewById(R.id.txt_wght);
        TextView txt_hg = findViewById(R.id.txt_hght);
        LinearLayout lyt_bg = findViewById(R.id.bg_result);
        // DecimalFormat rounds half-even by default, so a bmi of 22.857 shows as "22.9". The "###"
        // patterns drop fractions, so 70.6 kg shows as "71" and 70.5 shows as "70".
        DecimalFormat df1 = new DecimalFormat("##.#");
        DecimalFormat df2 = new DecimalFormat("###");
        DecimalFormat df3 = new DecimalFormat("###");
        TextView txt_bmi = findViewById(R.id.txt_bmi);
        TextView txt = findViewById(R.id.txt_result);
        txt_wg.setText("Your Weight is "+df2.format(Calculate.wght)+" Kg");
        txt_hg.setText("Your Height is "+df3.format(Calculate.hght)+" cm");
        txt_bmi.setText(df1.format(Calculate.bmi));

        // The boundaries match Advices: exactly 18.5 counts as Healthy Weight, and exactly 25
        // counts as Overweight.
        if (Calculate.bmi < 18.5){
            txt.setText("Underweight");
            lyt_bg.setBackgroundResource(R.drawable.my_gradient);
        }
        else if(Calculate.bmi >= 18.5 && Calculate.bmi < 25){
            txt.setText("Healthy Weight");
            lyt_bg.setBackgroundResource(R.drawable.my_gradient_healthy);

        }
        else if(Calculate.bmi >= 25){
            txt.setText("Overweight");
            lyt_bg.setBackgroundResource(R.drawable.my_gradient_over);
        }

    }
    public void btn_go_advice(View view){
        Intent intent = new Intent(Result.this, Advices.class);
        startActivity(intent);
        // Finishing means Back from Advices does not return to this result screen.
        finish();
    }
}
