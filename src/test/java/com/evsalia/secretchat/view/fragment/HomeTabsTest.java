/*
 * Robolectric tests of MainActivity's home, find and dating tabs against the local server. The
 * main helper picks the UI version, V1 or V2, by writing it on the server-side user and copying
 * that record into the session before the activity is built. Tests then wait for the server-fed
 * RecyclerViews and read them through the adapter's data list. They click rows by scrolling them
 * into view first and check either the intent started or the server-side collections the click
 * changed.
 */
package com.evsalia.secretchat.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.TestSupport;
import com.evsalia.secretchat.api.SAPI;
import com.evsalia.secretchat.bean.emums.Gender;
import com.evsalia.secretchat.bean.request.LoginMobileRequest;
import com.evsalia.secretchat.bean.request.SmsCodeRequest;
import com.evsalia.secretchat.bean.response.DatingBean;
import com.evsalia.secretchat.bean.response.HomeUserResponse;
import com.evsalia.secretchat.bean.response.RecommendTheme;
import com.evsalia.secretchat.bean.response.UserInfoBean;
import com.evsalia.secretchat.manager.AppHolder;
import com.evsalia.secretchat.net.NetworkHelper;
import com.evsalia.secretchat.server.AppServer;
import com.evsalia.secretchat.server.HomeEndpoints;
import com.evsalia.secretchat.server.LoginEndpoints;
import com.evsalia.secretchat.server.UserEndpoints;
import com.evsalia.secretchat.view.activity.MainActivity;
import com.evsalia.secretchat.view.activity.home.FindMeetFilterActivity;
import com.evsalia.secretchat.view.activity.user.PersonHomeActivity;
import com.evsalia.secretchat.view.activity.user.PersonPreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

/** The home, find and dating tabs of MainActivity against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    /** MainActivity for the logged-in user on the given UI version, showing the tab of the given button (past its permission prompt). */
    private static MainActivity main(UserEndpoints.User me, String ui, int tab) {
        me.ui = ui;
        // A JSON round trip through AppServer.GSON turns the server record into the session's
        // UserInfoBean, so the activity sees the same fields, including the new ui.
        AppHolder.SessionHolder.getInstance().userInfo = AppServer.GSON.fromJson(AppServer.GSON.toJson(me), UserInfoBean.class);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(tab).performClick();
        // Drops starts queued during setup and the tab click, so each test's first
        // getNextStartedActivity is its own click's.
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    private static List<HomeUserResponse> users(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().stream()
                .map(u -> (HomeUserResponse) u).collect(Collectors.toList());
    }

    private static boolean hasUser(RecyclerView list, String nickname) {
        return users(list).stream().anyMatch(u -> nickname.equals(u.getNickname()));
    }

    /**
     * Unchecked cast to whatever type the caller assigns to; a wrong type fails with
     * ClassCastException where the value is used.
     */
    private static <T> T item(RecyclerView list, int position) {
        return (T) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(position);
    }

    /** The row at the position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // RecyclerView only binds holders near the visible range, so the row is scrolled to and
        // its holder awaited before use.
        list.scrollToPosition(position);
        TestSupport.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static UserEndpoints.User near(UserEndpoints.User user) {
        // Fixed coordinates, so users passed through here are near one another.
        user.lat = 31.23;
        user.lng = 121.47;
        return user;
    }

    private static ListView listIn(View view) {
        // Depth-first over children before the view itself; a non-group view skips the loop.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        // Returns the first ListView found, or null when there is none.
        return view instanceof ListView ? (ListView) view : null;
    }

    @Test
    public void homeRowStartsChatAndCallOpensTheUserAndLeavesWhenBlocked() {
        UserEndpoints.User me = near(TestSupport.login("看首页的", "MALE"));
        UserEndpoints.User other = near(UserEndpoints.create("首页的她", "FEMALE"));
        MainActivity activity = main(me, "V1", R.id.main_tab_home);
        RecyclerView list = activity.findViewById(R.id.home_recyclerview);
        TestSupport.waitUntil(() -> hasUser(list, "首页的她"));
        // The row is located by the other user's id in the adapter data, since its position
        // depends on the other listed users.
        int position = users(list).stream().map(HomeUserResponse::getId).collect(Collectors.toList()).indexOf(other.id);

        row(list, position).findViewById(R.id.item_nearby_msg).performClick();
        // The message button starts an intent whose data URI carries the other user's id as
        // targetId.
        assertEquals(other.id, shadowOf(activity).getNextStartedActivity().getData().getQueryParameter("targetId"));
        row(list, position).findViewById(R.id.item_nearby_call).performClick();
        // The call start happens asynchronously, so wait until an intent is queued.
        TestSupport.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals("io.rong.intent.action.voip.SINGLEAUDIO", call.getAction());
        assertEquals(other.id, call.getStringExtra("targetId"));

        row(list, position).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonHomeActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(other.id, open.getStringExtra("uid"));
        PersonHomeActivity home = Robolectric.buildActivity(PersonHomeActivity.class, open).setup().get();
        TestSupport.waitUntil(() -> ((TextView) home.findViewById(R.id.personhome_name)).length() > 0);
        home.findViewById(R.id.personhome_more).performClick();
        // Picks the first item of the dialog's list, then confirms; after that block the user must
        // drop out of the home list.
        listIn(ShadowDialog.getLatestDialog().getWindow().getDecorView()).performItemClick(null, 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.waitUntil(() -> !hasUser(list, "首页的她"));
    }

    @Test
    public void findFilterKeepsWhoJustLoggedInAndACardOpensThePhotos() {
        UserEndpoints.User me = near(TestSupport.login("找人的", "MALE"));
        UserEndpoints.User back = near(UserEndpoints.create("小美", "FEMALE"));
        back.mobile = "13700000016";
        // 2 * 24 * 3600_000 ms is two days, so this user last logged in two days ago.
        back.lastLogin -= 2 * 24 * 3600_000L;
        near(UserEndpoints.create("小帅", "MALE"));
        // A second female user two days absent, who logs in no later, as the 3-hour filter's
        // negative case.
        near(UserEndpoints.create("两天没来", "FEMALE")).lastLogin -= 2 * 24 * 3600_000L;
        MainActivity activity = main(me, "V2", R.id.main_tab_home);
        RecyclerView list = activity.findViewById(R.id.findmeet_recyclerview);
        TestSupport.waitUntil(() -> hasUser(list, "小美") && hasUser(list, "小帅"));

        SAPI api = NetworkHelper.Holder.getInstance().create(SAPI.class);
        api.getSmsCode(new SmsCodeRequest(back.mobile, null)).blockingFirst();
        // Logging back in with the code the server issued updates the first absent user's last
        // login, so the 3-hour filter keeps her.
        api.loginMobile(new LoginMobileRequest(back.mobile, LoginEndpoints.codeFor(back.mobile))).blockingFirst();
        FindMeetFilterActivity filter = Robolectric.buildActivity(FindMeetFilterActivity.class).setup().get();
        ((RadioButton) filter.findViewById(R.id.findmeetfilter_sex_female)).setChecked(true);
        ((RadioButton) filter.findViewById(R.id.findmeetfilter_logintime_3hour)).setChecked(true);
        // The title bar's right text applies the chosen filter.
        filter.findViewById(R.id.base_right_text).performClick();
        // The list refreshes asynchronously; the male user's removal shows the filter has taken
        // effect.
        TestSupport.waitUntil(() -> !hasUser(list, "小帅"));
        assertTrue(hasUser(list, "小美"));
        assertFalse(hasUser(list, "两天没来"));
        assertTrue(users(list).stream().allMatch(u -> u.getGender() == Gender.FEMALE));

        row(list, 0).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonPreviewActivity.class.getName(), open.getComponent().getClassName());
        // The card at position 0 opens PersonPreviewActivity for that item's id.
        assertEquals(((HomeUserResponse) item(list, 0)).getId(), open.getStringExtra("uid"));
    }

    @Test
    public void datingTabShowsTheSeededPostsByTypeAndApplies() {
        UserEndpoints.User me = TestSupport.login("报名的", "MALE");
        MainActivity activity = main(me, "V1", R.id.main_tab_fateba);
        RecyclerView list = activity.findViewById(R.id.fateba_recyclerview);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        DatingBean first = item(list, 0);
        // The first seeded post shows its type label in the row.
        assertEquals("美食", ((TextView) row(list, 0).findViewById(R.id.item_dating_type)).getText().toString());

        row(list, 0).findViewById(R.id.item_dating_do).performClick();
        // Applying flips the item's applied flag, records the user among the post's applicants on
        // the server and relabels the button.
        TestSupport.waitUntil(() -> ((DatingBean) item(list, 0)).isHasApply());
        assertTrue(HomeEndpoints.DATINGS.stream().anyMatch(d -> d.id.equals(first.getId()) && d.applicants.contains(me.id)));
        TextView button = row(list, 0).findViewById(R.id.item_dating_do);
        assertEquals(activity.getString(R.string.i_have_dated), button.getText().toString());
    }

    @Test
    public void datingTypeShowsItsSeededThemesAndALikeToggles() {
        UserEndpoints.User me = TestSupport.login("看主题的", "MALE");
        MainActivity activity = main(me, "V2", R.id.main_tab_fateba);
        RecyclerView types = activity.findViewById(R.id.datingandlocation_types);
        RecyclerView themes = activity.findViewById(R.id.datingandlocation_themes);
        // Selects the type at position 11, whose seeded themes the wait then expects.
        row(types, 11).performClick();
        TestSupport.waitUntil(() -> themes.getAdapter().getItemCount() > 0 && "KTV之夜".equals(((RecommendTheme) item(themes, 0)).getTitle()));

        row(themes, 0).findViewById(R.id.item_datingthemedetail_img_dating_like).performClick();
        TestSupport.waitUntil(() -> ((RecommendTheme) item(themes, 0)).isMeInterest());
        assertTrue(row(themes, 0).findViewById(R.id.item_datingthemedetail_img_dating_like).isSelected());
        // One like sets the icon selected and the count to 1; a second click removes it, and no
        // theme on the server lists the user any more.
        assertEquals(1, ((RecommendTheme) item(themes, 0)).getInterestCount());
        row(themes, 0).findViewById(R.id.item_datingthemedetail_img_dating_like).performClick();
        TestSupport.waitUntil(() -> !((RecommendTheme) item(themes, 0)).isMeInterest());
        assertFalse(HomeEndpoints.THEMES.stream().anyMatch(t -> t.interested.contains(me.id)));
    }
}
