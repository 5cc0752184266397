/*
 * Stand-in for androidx.appcompat's AppCompatActivity, with only what this app calls.
 * appcompat is served only as an AAR: Maven puts no AAR on a class path, and the resources of the
 * AARs it brings do not compile under Debian's aapt. This one is a plain Activity whose
 * getSupportActionBar() hands back the window's own action bar, so hide() really hides it.
 */
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;

public class AppCompatActivity extends Activity {
    public ActionBar getSupportActionBar() {
        // Platform bar; appcompat's real method returns its own ActionBar.
        return getActionBar();
    }
}
