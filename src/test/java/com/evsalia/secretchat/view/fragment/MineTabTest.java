package com.evsalia.secretchat.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.evsalia.secretchat.R;
import com.evsalia.secretchat.TestSupport;
import com.evsalia.secretchat.server.UserEndpoints;
import com.evsalia.secretchat.view.activity.MainActivity;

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
        TestSupport.waitUntil(() -> main.findViewById(R.id.mine_nickname) != null
                && "小明".contentEquals(((TextView) main.findViewById(R.id.mine_nickname)).getText()));
        assertEquals(me.id, ((TextView) main.findViewById(R.id.mine_userid)).getText().toString());
    }

    @Test
    public void anAnchorGetsTheAnchorPageWhoseVoiceSwitchReachesTheServer() {
        UserEndpoints.User me = TestSupport.login("主播丙", "FEMALE");
        me.role = "ANCHOR";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_mine).performClick();
        TestSupport.waitUntil(() -> main.findViewById(R.id.mineanchor_nickname) != null
                && "主播丙".contentEquals(((TextView) main.findViewById(R.id.mineanchor_nickname)).getText()));
        boolean before = me.voiceSwitch;
        main.findViewById(R.id.mineanchor_voice_answer).performClick();
        TestSupport.waitUntil(() -> me.voiceSwitch != before);
        assertTrue(me.voiceSwitch != before);
    }
}
