/*
 * Checks the knapsack and level screens by editing the logged-in server user's fields before the
 * activity loads, then reading the rendered list and text views.
 */
package com.evsalia.secretchat.view.activity.mine;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evsalia.secretchat.R;
import com.evsalia.secretchat.TestSupport;
import com.evsalia.secretchat.server.UserEndpoints;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The two screens that call SAPI directly, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class MyKnapsackLevelTest {

    @Test
    public void knapsackShowsTheGiftsReceived() {
        UserEndpoints.User user = TestSupport.login("小红", "FEMALE");
        // Two distinct gift names give two rows and a count of 2 on the screen, even though three
        // of one gift were received.
        user.gifts.put("玫瑰", 3);
        user.gifts.put("跑车", 1);
        MyKnapsackActivity activity = Robolectric.buildActivity(MyKnapsackActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.myknapsack_recyclerview);
        TestSupport.waitUntil(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.myknapsack_giftcount, 2),
                ((TextView) activity.findViewById(R.id.myknapsack_giftcount)).getText().toString());
    }

    @Test
    public void levelFollowsTheHigherOfCharmAndWealth() {
        UserEndpoints.User user = TestSupport.login("小刚", "MALE");
        // With glamour 120 and wealth 600, the higher value is 600, and the test expects it to
        // give LV.3; the treasure line shows that raw wealth value.
        user.glamour = 120;
        user.wealth = 600;
        MyLevelActivity activity = Robolectric.buildActivity(MyLevelActivity.class).setup().get();
        TextView level = activity.findViewById(R.id.mylevel_level);
        // Empty text means the level has not loaded yet.
        TestSupport.waitUntil(() -> level.getText().length() > 0);
        assertEquals("LV.3", level.getText().toString());
        assertEquals(activity.getString(R.string.treasure) + ":600",
                ((TextView) activity.findViewById(R.id.mylevel_treasure)).getText().toString());
    }
}
