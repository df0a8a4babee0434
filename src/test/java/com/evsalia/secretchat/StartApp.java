/*
 * Boots the app inside Robolectric against the local AppServer and walks through the screens it
 * opens. It can start from the manifest's launcher or from a named activity with string extras. A
 * new user is logged in first when one is given. Each built screen gets about a second of
 * main-looper time, and the next explicit activity it starts becomes the next screen, up to five.
 * Then the last screen's visible texts and any showing dialog are printed.
 */
package com.evsalia.secretchat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evsalia.secretchat.server.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command (not a test): starts the server replacement, boots the app as Android
 * would (the manifest's Application, then its launcher, or -Dscreen=<activity class> with
 * -Dextras=key=value,... and, for screens behind the login, -Duser=<nickname> for a new logged-in
 * user), follows the screens it opens and prints what the last one shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppServer.ensureStarted();
        if (System.getProperty("user") != null) {
            // The login happens before any activity is built, so screens behind the login find a
            // session.
            TestSupport.login(System.getProperty("user"), "MALE");
        }
        Intent intent;
        String screen = System.getProperty("screen");
        if (screen == null || screen.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(RuntimeEnvironment.getApplication().getPackageName());
            // The first activity that answers MAIN/LAUNCHER in the app's own package is the start
            // screen.
            ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
            intent = main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        } else {
            intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), screen);
            String extras = System.getProperty("extras", "");
            // Each pair is split at its first '=', so a value may itself contain '='. Pairs
            // without '=', including the empty string from no extras, are skipped. Every extra is
            // a String: "index=2,q=a=b" gives index "2" and q "a=b".
            for (String pair : extras.split(",")) {
                if (pair.contains("=")) {
                    intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
                }
            }
        }
        Activity activity = null;
        // Each screen that starts another hands over to it, as the launcher's flow would
        for (int i = 0; intent != null && i < 5; i++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start and resume, with the intent as its
            // getIntent().
            activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            intent = shadowOf(activity).getNextStartedActivity();
            // An implicit intent, with no component, names no class to build, so the walk stops on
            // the current screen.
            if (intent != null && intent.getComponent() == null) {
                intent = null;
            }
        }
        System.out.println("Screen: " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        System.out.println("Texts: " + texts(activity.getWindow().getDecorView()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog: " + texts(dialog.getWindow().getDecorView()));
        }
    }

    private static void settle() throws InterruptedException {
        // 50 rounds of idling with 20 ms sleeps come to about one second. The sleeps let replies
        // from other threads post back to the main looper before the next idle runs them.
        for (int i = 0; i < 50; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // A hidden view drops its whole subtree, so text inside a GONE or INVISIBLE parent is not
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Non-empty texts are printed in bracketed depth-first order; buttons and edit fields
        // count too, since they are TextViews.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append('[').append(((TextView) view).getText()).append("] ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
