/*
 * Reads a weight in kilograms and a height in centimetres, computes BMI, and passes the numbers on
 * through public static fields that Result and Advices read directly. The results button stays
 * disabled until both fields hold text, and listeners on each field recheck this after every edit
 * and key release. Pressing the button parses both values, requires each to exceed 1, fills hm, h2
 * and bmi, then opens Result and finishes this screen.
 */
package com.gartelor.myperfectweight;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class Calculate extends AppCompatActivity {
    /**
     * These statics outlive this activity, so Result and Advices see the last values stored here.
     */
    public static double wght;

    public static double hght = 1;
    public static double hm = 1;
    public static double h2 = 1;
    public static double bmi;
    private AdView adview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculate);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // This request replaces the portrait one, locking whatever rotation is current.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        getSupportActionBar().hide();

//       ______________________Monitor Text Changes_____________________________________________________
        final EditText wg = findViewById(R.id.eTxt_Weight);
        final EditText hg = findViewById(R.id.eTxt_Height);
        final Button btn_res = findViewById(R.id.btn_results);

        // Both fields are checked by processButtonByTextLength, which is the only place that
        // enables the button again.
        btn_res.setEnabled(false);
        btn_res.setText("Please Enter Your Height and Weight First ! ");

        // Load a banner ad
        adview = this.findViewById(R.id.adView);
        // The ads library is initialised before the first request is built and loaded.
        MobileAds.initialize(this);
        AdRequest adRequest = new AdRequest.Builder().build();
        adview.loadAd(adRequest);

        hg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged (CharSequence ss2, int start, int count, int after){}

            @Override
            public void onTextChanged (CharSequence ss2, int start, int before, int count){}

            @Override
            public void afterTextChanged (Editable es2)
            {
                // This also runs when btn_result clears a field with setText(""), which disables
                // the button and restores its prompt text.
                processButtonByTextLength();
            }
        });

        hg.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction()==KeyEvent.ACTION_UP)
                {
                    processButtonByTextLength();
                }
                // Returning false leaves the key unconsumed, so the EditText still handles it.
                return false;
            }
        });

        wg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged (CharSequence ss, int start, int count, int after){}

            @Override
            public void onTextChanged (CharSequence ss, int start, int before, int count){}

            @Override
            public void afterTextChanged (Editable es)
            {
                processButtonByTextLength();
            }
        });

        wg.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction()==KeyEvent.ACTION_UP)
                {
                    processButtonByTextLength();
                }
                return false;
            }
        });

    }


    /**
     * Only the lengths are checked, so text such as "." or "abc" enables the button and is refused
     * later by the parse in btn_result.
     */
    private void processButtonByTextLength() {
        final EditText wg = findViewById(R.id.eTxt_Weight);
        final EditText hg = findViewById(R.id.eTxt_Height);
        final Button btn_res = findViewById(R.id.btn_results);

        final String hgString = hg.getText().toString();
        final String wgString = wg.getText().toString();

        if(wgString.length() > 0 && hgString.length() > 0) {
            btn_res.setText("Here is Your BMI :)");
            btn_res.setEnabled(true);
        } else {
            btn_res.setText("Please Enter Your Height and Weight First ! ");
            btn_res.setEnabled(false);
        }
    }

    public void btn_result(View view) {
        final EditText wg = findViewById(R.id.eTxt_Weight);
        final EditText hg = findViewById(R.id.eTxt_Height);
        final Button btn_res = findViewById(R.id.btn_results);
        // The parsed values are stored before any check, so the static fields keep the last entry
        // even when it is rejected. Text that is no number, such as a lone ".", is refused too.
        try {
            wght = Double.parseDouble(wg.getText().toString());
            hght = Double.parseDouble(hg.getText().toString());
        } catch (NumberFormatException e) {
            Toast.makeText(getApplicationContext(),"Please, Enter a valid value",Toast.LENGTH_LONG).show();
            btn_res.setText("Please, Enter a valid value");
            return;
        }

        // When both values are 1 or less, both fields are emptied without a toast, and the text
        // watchers then disable the button.
        if ((hght <= 1.0) && (wght <= 1.0)) {
            wg.setText("");
            hg.setText("");
        }
        else {
            // When exactly one value is 1 or less, a toast is shown and only that field is
            // cleared. For example, weight 70 with height 1 empties just the height field.
            if ((hght <= 1.0) || (wght <= 1.0))
            {
                Toast.makeText(getApplicationContext(),"Please, Enter a valid value",Toast.LENGTH_LONG).show();
                btn_res.setText("Please, Enter a valid value");
                if (wght <= 1.0) {
                    wg.setText("");
                }
                else if (hght <=1)
                {
                    hg.setText("");
                }
            }
            else{
                // height is entered in cm, BMI needs metres
                hm = hght/100;
                // For example, 70 kg and 175 cm give hm 1.75, h2 3.0625 and a bmi of about 22.86.
                h2 = hm*hm;

                // bmi is set only on this path, after both inputs have passed the checks above.
                bmi = wght/h2;
                Intent intent = new Intent(Calculate.this, Result.class);
                startActivity(intent);
                // Finishing removes the input screen, so Back from Result skips past it.
                finish();
            }
        }
    }
}
