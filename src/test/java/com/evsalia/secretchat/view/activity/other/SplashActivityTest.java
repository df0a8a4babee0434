/*
 * Verifies that the package's launcher entry resolves to SplashActivity and that launching it
 * stops there. The test checks that the alert dialog is showing with its fixed message and that no
 * further activity was started. A user is logged in first, so the outcome does not come from a
 * missing session.
 */
package com.evsalia.secretchat.view.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.evsalia.secretchat.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The launcher: its signature check refuses this build, so it stops at the "hacked" dialog and goes nowhere. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launcherEndsAtTheSignatureDialog() {
        TestSupport.login("小黑", "MALE");
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // This asks the package manager for launcher activities restricted to this package. get(0)
        // needs at least one match and throws on an empty list.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        assertEquals(SplashActivity.class.getName(), launcher.activityInfo.name);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class, main).setup().get();
        // The dialog may be shown from posted work, so the main looper is idled before the latest
        // dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("app has hacked,force close by self!",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // getNextStartedActivity returns null when nothing was started, which is the proof the
        // launcher went nowhere.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
