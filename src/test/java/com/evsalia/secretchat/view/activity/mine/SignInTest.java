/*
 * Checks the daily check-in, first through the SAPI interface directly and then through the
 * screen. Two calls in a row must show the reward tip only the first time. The user's balances and
 * the wallet totals must reflect a single reward. SignInActivity must then show day 1, with the
 * first of its seven rows received and the second not.
 */
package com.evsalia.secretchat.view.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evsalia.secretchat.R;
import com.evsalia.secretchat.TestSupport;
import com.evsalia.secretchat.api.SAPI;
import com.evsalia.secretchat.net.NetworkHelper;
import com.evsalia.secretchat.server.UserEndpoints;
import com.evsalia.secretchat.view.activity.wallet.WalletTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Daily check-in: the day's reward once, then the 7-day table shows the day received. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Test
    public void checkInAddsTheDaysRewardOnceAndTheTableShowsIt() {
        UserEndpoints.User me = TestSupport.login("签到者", "MALE");
        SAPI api = NetworkHelper.Holder.getInstance().create(SAPI.class);
        assertTrue(api.checkIn().blockingFirst().getData().isShowCheckInTip());
        // The second check-in of the same day returns no tip, and the balances below prove it
        // added nothing.
        assertFalse(api.checkIn().blockingFirst().getData().isShowCheckInTip());
        // 5 coins and 10 points are the first day's reward; WalletTest's helpers confirm the
        // wallet records the same single amounts.
        assertEquals(5, me.coins);
        assertEquals(10, me.point);
        assertEquals("5", WalletTest.coinTotal("INCOME", 1));
        assertEquals("10", WalletTest.pointTotal(1));

        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.signin_recyclerview);
        TestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 7);
        assertEquals("1", ((TextView) activity.findViewById(R.id.signin_day)).getText().toString());
        list.measure(0, 0);
        // A 1600-pixel height leaves room to lay out rows 0 and 1 before their status text is
        // read.
        list.layout(0, 0, 480, 1600);
        assertEquals(activity.getString(R.string.received), ((TextView) list.getChildAt(0).findViewById(R.id.item_signin_status)).getText());
        assertEquals(activity.getString(R.string.unreceived), ((TextView) list.getChildAt(1).findViewById(R.id.item_signin_status)).getText());
    }
}
