package com.gartelor.myperfectweight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static java.util.concurrent.TimeUnit.SECONDS;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Each job of the app, run from the launcher through the screens that its clicks open. */
@RunWith(RobolectricTestRunner.class)
public class MyPerfectWeightTest {
    /**
     * Compared character for character with the button label and toast text, trailing space
     * included.
     */
    private static final String ENTER_BOTH = "Please Enter Your Height and Weight First ! ";
    private static final String INVALID = "Please, Enter a valid value";

    /** Builds the screen that the last intent started from {@code from} asked for. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Pops the oldest pending started intent, so each call consumes one; with none pending the
        // intent is null and the test fails at getComponent. Building the next activity with that
        // same intent hands it whatever extras the previous screen put in.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Calculate openForm() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ibtn_go).performClick();
        return next(main, Calculate.class);
    }

    private static void type(Calculate form, String weight, String height) {
        ((EditText) form.findViewById(R.id.eTxt_Weight)).setText(weight);
        ((EditText) form.findViewById(R.id.eTxt_Height)).setText(height);
    }

    private static Result resultFor(String weight, String height) {
        Calculate form = openForm();
        type(form, weight, height);
        form.findViewById(R.id.btn_results).performClick();
        // Calculate must close itself as it hands off to Result, so the back stack never holds the
        // form behind the result.
        assertTrue(form.isFinishing());
        return next(form, Result.class);
    }

    private static Advices openAdvice(Result result) {
        result.findViewById(R.id.btn_advice).performClick();
        assertTrue(result.isFinishing());
        return next(result, Advices.class);
    }

    private static AboutUs openAbout(Advices advice) {
        advice.findViewById(R.id.btn_about).performClick();
        assertTrue(advice.isFinishing());
        return next(advice, AboutUs.class);
    }

    private static int backgroundOf(View view) {
        // Checks the drawable resource the background was inflated from, so the band colour is
        // identified without comparing pixels.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void homeScreenAnimatesStartsSoundAndOpensForm() {
        // Only create() runs here, so the starting pose of the entry animations can be read before
        // start and resume.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity main = home.get();
        View title = main.findViewById(R.id.textView);
        View go = main.findViewById(R.id.ibtn_go);
        // Before animating, the title sits left of its place and the go button is shrunk and
        // pushed down.
        assertTrue(title.getTranslationX() < 0);
        assertTrue(go.getScaleX() < 1 && go.getScaleY() < 1 && go.getTranslationY() > 0);
        home.start().resume().visible();
        assertFalse(main.getActionBar().isShowing());

        // Three seconds of main-looper time lets the animations run out; each property must then
        // be exactly at rest, with zero tolerance.
        ShadowLooper.idleMainLooper(3, SECONDS);
        assertEquals(0f, title.getTranslationX(), 0f);
        assertEquals(1f, go.getScaleX(), 0f);
        assertEquals(1f, go.getScaleY(), 0f);
        assertEquals(0f, go.getTranslationY(), 0f);
        assertEquals(BackgroundSoundService.class.getName(),
                shadowOf(main).getNextStartedService().getComponent().getClassName());

        go.performClick();
        next(main, Calculate.class);
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first press only warns with a toast and leaves the screen open.
        main.onBackPressed();
        assertEquals("Please click BACK again to exit ! ", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // After waiting the full two seconds, the next press counts as a first press again: a
        // second toast and no finish. A press exactly two seconds later is therefore outside the
        // window.
        ShadowLooper.idleMainLooper(2, SECONDS);
        main.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());

        // No looper time passes before this press, so it falls inside the window and finishes the
        // screen.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void soundLoopsUntilHomeScreenIsDestroyed() {
        // Registers the slash raw resource's URI with a 1000 ms duration and no preparation delay
        // so the shadow player can prepare it; ShadowMediaPlayer rejects data sources it has no
        // info for.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                        Uri.parse("android.resource://com.gartelor.myperfectweight/" + R.raw.slash)),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // Robolectric records a service start but does not run the service, so the service is
        // built by hand from the recorded intent (flags 0, start id 1).
        Intent started = shadowOf(home.get()).getNextStartedService();
        ServiceController<BackgroundSoundService> sound =
                Robolectric.buildService(BackgroundSoundService.class, started).create().startCommand(0, 1);
        MediaPlayer player = sound.get().mediaPlayer;
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        assertTrue(player.isLooping());
        // A second start, with id 2, must return START_STICKY.
        assertEquals(Service.START_STICKY, sound.get().onStartCommand(started, 0, 2));

        // Destroying home must request a stop of the same component; the service is then destroyed
        // by hand, and END shows its player was released.
        home.destroy();
        assertEquals(started.getComponent(), shadowOf(home.get()).getNextStoppedService().getComponent());
        sound.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void formButtonFollowsBothFields() {
        Calculate form = openForm();
        Button button = form.findViewById(R.id.btn_results);
        assertFalse(form.getActionBar().isShowing());
        // The button starts disabled with the prompt label and is enabled only while both fields
        // hold text. Clearing either one disables it and restores the prompt.
        assertFalse(button.isEnabled());
        assertEquals(ENTER_BOTH, button.getText().toString());

        type(form, "70", "");
        assertFalse(button.isEnabled());
        type(form, "70", "175");
        assertTrue(button.isEnabled());
        assertEquals("Here is Your BMI :)", button.getText().toString());

        type(form, "", "175");
        assertFalse(button.isEnabled());
        assertEquals(ENTER_BOTH, button.getText().toString());
    }

    @Test
    public void formRefusesValuesOfOneOrLess() {
        // For a value of one or less, its field is cleared and one INVALID toast is shown. When
        // both values are 1, both fields are cleared, yet no toast is expected.
        String[][] cases = {
            // weight, height, weight left, height left, toasts shown
            {"1", "175", "", "175", "1"},
            {"70", "0.5", "70", "", "1"},
            {"1", "1", "", "", "0"},
        };
        for (String[] c : cases) {
            // Toast counts carry over between activities in one test, so each case resets them
            // before counting.
            ShadowToast.reset();
            Calculate form = openForm();
            type(form, c[0], c[1]);
            form.findViewById(R.id.btn_results).performClick();
            assertEquals(c[2], text(form, R.id.eTxt_Weight));
            assertEquals(c[3], text(form, R.id.eTxt_Height));
            assertEquals(Integer.parseInt(c[4]), ShadowToast.shownToastCount());
            if (c[4].equals("1")) {
                assertEquals(INVALID, ShadowToast.getTextOfLatestToast());
            }
            // Once a field is cleared, the button is disabled again and no next screen is started.
            assertFalse(form.findViewById(R.id.btn_results).isEnabled());
            assertNull(shadowOf(form).getNextStartedActivity());
            assertFalse(form.isFinishing());
        }
        // A lone dot must give the INVALID toast instead of crashing. With no reset here, only the
        // latest toast text is checked, not the count.
        Calculate form = openForm();
        type(form, ".", "175");
        form.findViewById(R.id.btn_results).performClick();
        assertEquals(INVALID, ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void resultShowsEntriesBmiAndBand() {
        Result result = resultFor("70", "175");
        assertFalse(result.getActionBar().isShowing());
        assertEquals("Your Weight is 70 Kg", text(result, R.id.txt_wght));
        assertEquals("Your Height is 175 cm", text(result, R.id.txt_hght));
        // 70 kg over 1.75 m squared (3.0625) is 22.857…, shown with one decimal as 22.9.
        assertEquals("22.9", text(result, R.id.txt_bmi));
        assertEquals("Healthy Weight", text(result, R.id.txt_result));
        assertEquals(R.drawable.my_gradient_healthy, backgroundOf(result.findViewById(R.id.bg_result)));
        openAdvice(result);
    }

    @Test
    public void bandsSplitAtEighteenAndAHalfAndTwentyFive() {
        // A height of 200 cm makes the divisor 4. So 73.9 gives 18.475 (Underweight), 74 gives
        // exactly 18.5 (Healthy) and 100 gives exactly 25 (Overweight): each boundary value
        // belongs to the higher band.
        Object[][] bands = {
            {"73.9", "Underweight", R.drawable.my_gradient, R.string.advice_underweight},
            {"74", "Healthy Weight", R.drawable.my_gradient_healthy, R.string.advice_normal},
            {"100", "Overweight", R.drawable.my_gradient_over, R.string.advice_overweight},
        };
        for (Object[] band : bands) {
            Result result = resultFor((String) band[0], "200");
            assertEquals(band[1], text(result, R.id.txt_result));
            assertEquals(band[2], backgroundOf(result.findViewById(R.id.bg_result)));
            Advices advice = openAdvice(result);
            // The advice text and the advice background must follow the same band as the result
            // screen.
            assertEquals(advice.getString((Integer) band[3]), text(advice, R.id.txt_advice));
            assertEquals(band[2], backgroundOf(advice.findViewById(R.id.lyt_advice)));
        }
    }

    @Test
    public void adviceMatchesBandAndOpensAbout() {
        Advices advice = openAdvice(resultFor("70", "175"));
        assertFalse(advice.getActionBar().isShowing());
        assertEquals(advice.getString(R.string.advice_normal), text(advice, R.id.txt_advice));
        assertEquals(R.drawable.my_gradient_healthy, backgroundOf(advice.findViewById(R.id.lyt_advice)));
        openAbout(advice);
    }

    @Test
    public void aboutShowsTextAndGoesHome() {
        AboutUs about = openAbout(openAdvice(resultFor("70", "175")));
        assertFalse(about.getActionBar().isShowing());
        assertEquals(about.getString(R.string.about_us), text(about, R.id.Txt_about_us));

        about.findViewById(R.id.btn_home).performClick();
        // Going home finishes AboutUs and starts a fresh MainActivity rather than returning to an
        // old one.
        assertTrue(about.isFinishing());
        next(about, MainActivity.class);
    }

    @Test
    public void bannersShowOnHomeFormAndResult() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Ad", text(main, R.id.adView));
        assertEquals("Ad", text(openForm(), R.id.adView));
        assertEquals("Ad", text(resultFor("70", "175"), R.id.adView3));
    }
}
