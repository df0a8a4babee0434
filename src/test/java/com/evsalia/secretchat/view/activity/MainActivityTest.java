/*
 * Drives MainActivity under Robolectric after a login on the in-process server. It checks which
 * fragments and tab labels the session's UI version selects, that a tab click moves the pager, and
 * that a failed forced-update download leaves its button ready for another try. Each test logs in
 * through TestSupport first, which also re-enables click debouncing and drops stale EventBus
 * subscribers. Only then is the activity built, so the screen reads a session that is already in
 * place.
 */
package com.evsalia.secretchat.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evsalia.secretchat.R;
import com.evsalia.secretchat.TestSupport;
import com.evsalia.secretchat.bean.response.UserInfoBean;
import com.evsalia.secretchat.manager.AppHolder;
import com.evsalia.secretchat.server.AppServer;
import com.evsalia.secretchat.server.HomeEndpoints;
import com.evsalia.secretchat.server.UserEndpoints;
import com.evsalia.secretchat.view.fragment.FindMeetFragment;
import com.evsalia.secretchat.view.fragment.HomeFragment;
import com.evsalia.secretchat.view.widget.dialog.UpdateDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/** The tab host: pages by UI version, and switching tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * FragmentPagerAdapter tags each page fragment with a name ending in ':' plus the item id, so
     * matching that suffix against the id of the pager's current item finds the fragment on
     * screen; null is returned when no attached fragment matches.
     */
    private static Fragment current(MainActivity activity) {
        ViewPager pager = activity.findViewById(R.id.main_viewpager);
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getTag() != null && f.getTag().endsWith(":" + ((FragmentPagerAdapter) pager.getAdapter()).getItemId(pager.getCurrentItem())))
                .findFirst().orElse(null);
    }

    @Test
    public void v1UserGetsTheHomePagesAndSwitchesTabs() {
        TestSupport.login("一版", "MALE");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(current(activity) instanceof HomeFragment);
        assertEquals(activity.getString(R.string.home), ((RadioButton) activity.findViewById(R.id.main_tab_home)).getText().toString());

        activity.findViewById(R.id.main_tab_fateba).performClick();
        ViewPager pager = activity.findViewById(R.id.main_viewpager);
        // Clicking the fateba tab must select page index 2 and check that radio button while
        // unchecking the home one.
        assertEquals(2, pager.getCurrentItem());
        assertTrue(((RadioButton) activity.findViewById(R.id.main_tab_fateba)).isChecked());
        assertTrue(!((RadioButton) activity.findViewById(R.id.main_tab_home)).isChecked());
    }

    @Test
    public void otherUsersGetTheFindPages() {
        UserEndpoints.User user = TestSupport.login("二版", "FEMALE");
        // login returns the server's record; setting ui to V2 on it and copying it into the
        // session again gives this user the second layout before the activity is built.
        user.ui = "V2";
        AppHolder.SessionHolder.getInstance().userInfo = AppServer.GSON.fromJson(AppServer.GSON.toJson(user), UserInfoBean.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(current(activity) instanceof FindMeetFragment);
        assertEquals(activity.getString(R.string.dating), ((RadioButton) activity.findViewById(R.id.main_tab_fateba)).getText().toString());
        assertEquals(activity.getString(R.string.moment), ((RadioButton) activity.findViewById(R.id.main_tab_moment)).getText().toString());
    }

    @Test
    public void aFailedUpdateDownloadMayBeRetried() {
        TestSupport.login("更新", "MALE");
        Map<String, Object> latest = new HashMap<>();
        latest.put("latestVersion", "99.0.0");
        latest.put("forceUpdate", true);
        // The url points at the in-process server's own port, and the test expects fetching this
        // apk to fail, which the dialog must report with error_download.
        latest.put("url", "http://127.0.0.1:" + AppServer.ensureStarted().port() + "/media/none.apk");
        // latestVersion is static server state, which is why the finally block puts it back to
        // null before the next test.
        HomeEndpoints.latestVersion = latest;
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            // the check-in tip may open after it
            TestSupport.waitUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof UpdateDialog));
            // The dialog is looked up by type rather than taken as the latest one, since another
            // dialog may be shown after it.
            Dialog dialog = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof UpdateDialog).findFirst().get();
            Button confirm = dialog.findViewById(R.id.dialog_update_confirm);
            confirm.performClick();
            TextView info = dialog.findViewById(R.id.dialog_update_download_info);
            TestSupport.waitUntil(() -> dialog.getContext().getString(R.string.error_download).equals(info.getText().toString()));
            // After the failure the confirm button must be clickable again and read update_now,
            // which is what lets the user retry the download.
            assertTrue(confirm.isClickable());
            assertEquals(dialog.getContext().getString(R.string.update_now), confirm.getText().toString());
        } finally {
            HomeEndpoints.latestVersion = null;
        }
    }
}
