/*
 * Shows advice text and a matching background chosen from the BMI that Calculate left in its
 * static field. It uses the same bands as Result: below 18.5, 18.5 up to 25, and 25 or more. Its
 * button opens AboutUs and closes this screen.
 */
package com.gartelor.myperfectweight;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Advices extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advices);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The second orientation request replaces the first, so the screen keeps whatever rotation
        // it has when this runs.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        getSupportActionBar().hide();
        RelativeLayout lyt = findViewById(R.id.lyt_advice);
        TextView txt = findViewById(R.id.txt_advice);
        if (Calculate.bmi < 18.5) {
            txt.setText(R.string.advice_underweight);
            lyt.setBackgroundResource(R.drawable.my_gradient);
        } else if (Calculate.bmi >= 18.5 && Calculate.bmi < 25) {
            txt.setText(R.string.advice_normal);
            lyt.setBackgroundResource(R.drawable.my_gradient_healthy);
        } else if (Calculate.bmi >= 25) {
            txt.setText(R.string.advice_overweight);
            lyt.setBackgroundResource(R.drawable.my_gradient_over);

        }
    }

    public void btn_go_about(View view) {
        Intent intent = new Intent(Advices.this, AboutUs.class);
        startActivity(intent);
        // Finishing here means Back from AboutUs cannot land on this screen again, and AboutUs
        // returns by clearing back to MainActivity.
        finish();
    }
}
