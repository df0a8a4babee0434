/*
 * Checks the mine tab of MainActivity against the local test server. A normal user gets the user
 * page with nickname, id, distinct-visitor count and menu, while a user whose role is ANCHOR gets
 * the anchor page with moment count, points screen and voice switch. Each test logs in, then seeds
 * server state through the endpoint helpers or by editing the server-side user record. It then
 * clicks the tab and polls, because the page fills in only after the server replies.
 */
package com.evsalia.secretchat.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evsalia.secretchat.R;
import com.evsalia.secretchat.TestSupport;
import com.evsalia.secretchat.api.SAPI;
import com.evsalia.secretchat.bean.request.PublishMomentRequest;
import com.evsalia.secretchat.net.NetworkHelper;
import com.evsalia.secretchat.server.MineEndpoints;
import com.evsalia.secretchat.server.UserEndpoints;
import com.evsalia.secretchat.view.activity.MainActivity;
import com.evsalia.secretchat.view.activity.mine.MyIntegralActivity;
import com.evsalia.secretchat.view.activity.wallet.BuyVipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The mine tab: the session user on the user page; an anchor gets the anchor page and its switch. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Test
    public void mineTabShowsTheSessionUser() {
        UserEndpoints.User me = TestSupport.login("小明", "MALE");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_mine).performClick();
        // The page's views are absent until the tab's content is built, so the wait checks for the
        // nickname view before comparing its text.
        TestSupport.waitUntil(() -> main.findViewById(R.id.mine_nickname) != null
                && "小明".contentEquals(((TextView) main.findViewById(R.id.mine_nickname)).getText()));
        assertEquals(me.id, ((TextView) main.findViewById(R.id.mine_userid)).getText().toString());
    }

    @Test
    public void theUserPageOpensTheVipCenterAndCountsEachVisitorOnce() {
        UserEndpoints.User me = TestSupport.login("小芳", "MALE");
        // One user visits twice and another once, which makes three visits by two people; the
        // count below expects 2, so repeat visits are not counted again.
        String twice = UserEndpoints.create("常客", "FEMALE").id;
        MineEndpoints.visit(twice, me.id);
        MineEndpoints.visit(UserEndpoints.create("过客", "FEMALE").id, me.id);
        MineEndpoints.visit(twice, me.id);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_mine).performClick();
        TestSupport.waitUntil(() -> main.findViewById(R.id.mine_visiteme_count) != null
                && "2".contentEquals(((TextView) main.findViewById(R.id.mine_visiteme_count)).getText()));
        assertEquals(View.VISIBLE, main.findViewById(R.id.mine_vip_time).getVisibility());
        RecyclerView menu = main.findViewById(R.id.mine_recyclerview);
        // A RecyclerView has no child views until it is measured and laid out, so a 480 by 800
        // layout is forced before child 0 is read.
        menu.measure(0, 0);
        menu.layout(0, 0, 480, 800);
        assertEquals("会员中心", ((TextView) menu.getChildAt(0).findViewById(R.id.item_minemenu_title)).getText().toString());
        menu.getChildAt(0).performClick();
        // The first menu entry, the VIP centre, must start BuyVipActivity.
        assertEquals(BuyVipActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theAnchorPageCountsTheMomentsAndItsPointsPageReadsAPercentage() {
        UserEndpoints.User me = TestSupport.login("主播丁", "FEMALE");
        // Role and points are written on the server-side record that login returned, so the app
        // sees them on its next fetch rather than through the local session.
        me.role = "ANCHOR";
        me.point = 1_000_000;
        for (String text : new String[]{"第一条", "第二条"}) {
            PublishMomentRequest request = new PublishMomentRequest();
            request.setContent(text);
            // Each publish goes through the app's own API client and blocks, so both moments exist
            // before the tab loads.
            NetworkHelper.Holder.getInstance().create(SAPI.class).publishMoment(request).blockingFirst();
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_mine).performClick();
        TestSupport.waitUntil(() -> main.findViewById(R.id.mineanchor_dynamic_count) != null
                && "2".contentEquals(((TextView) main.findViewById(R.id.mineanchor_dynamic_count)).getText()));
        main.findViewById(R.id.mineanchor_myintegral).performClick();
        // The points screen is built from the intent that the anchor page's points entry started.
        MyIntegralActivity points = Robolectric.buildActivity(MyIntegralActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        TextView beat = points.findViewById(R.id.myintegral_beat);
        TestSupport.waitUntil(() -> beat.getText().length() > 0);
        // With one million points on the record, the beat line reads 100 percent.
        assertEquals("已击败100%的用户", beat.getText().toString());
    }

    @Test
    public void anAnchorGetsTheAnchorPageWhoseVoiceSwitchReachesTheServer() {
        UserEndpoints.User me = TestSupport.login("主播丙", "FEMALE");
        me.role = "ANCHOR";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_mine).performClick();
        TestSupport.waitUntil(() -> main.findViewById(R.id.mineanchor_nickname) != null
                && "主播丙".contentEquals(((TextView) main.findViewById(R.id.mineanchor_nickname)).getText()));
        // voiceSwitch is read from the server-side record before the click; the wait passes only
        // once the server has changed it, which shows the switch request arrived.
        boolean before = me.voiceSwitch;
        main.findViewById(R.id.mineanchor_voice_answer).performClick();
        TestSupport.waitUntil(() -> me.voiceSwitch != before);
        assertTrue(me.voiceSwitch != before);
    }
}
