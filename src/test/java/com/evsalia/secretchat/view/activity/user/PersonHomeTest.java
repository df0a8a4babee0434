/*
 * Checks another user's home page as seen by a visitor. The owner logs in first, is given a city
 * and a voice price directly on the server record, and publishes two moments through the SAPI
 * client. A second login then makes the visitor the session user, who opens PersonHomeActivity
 * with the owner's id as "uid". The test checks the name, the ID line, the per-minute price and
 * the moment list, newest first. It then taps follow twice, checking both the button label and
 * ProfileEndpoints.FOLLOWS after each tap.
 */
package com.evsalia.secretchat.view.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evsalia.secretchat.R;
import com.evsalia.secretchat.TestSupport;
import com.evsalia.secretchat.api.SAPI;
import com.evsalia.secretchat.bean.request.PublishMomentRequest;
import com.evsalia.secretchat.net.NetworkHelper;
import com.evsalia.secretchat.server.ProfileEndpoints;
import com.evsalia.secretchat.server.UserEndpoints;
import com.evsalia.secretchat.view.adapter.PMomentAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Another user's home page shows that user, with her moments and call price, and follows them. */
@RunWith(RobolectricTestRunner.class)
public class PersonHomeTest {

    @Test
    public void showsTheUserAndFollows() {
        UserEndpoints.User other = TestSupport.login("主页主人", "FEMALE");
        other.city = "深圳";
        other.voicePrice = 30;
        for (String text : new String[]{"第一条", "第二条"}) {
            PublishMomentRequest moment = new PublishMomentRequest();
            moment.setContent(text);
            // blockingFirst waits for each publish before the next one, so the two moments are
            // stored in a known order under the owner's login.
            NetworkHelper.Holder.getInstance().create(SAPI.class).publishMoment(moment).blockingFirst();
        }
        // Switching the session to the visitor means the follow taps are made by her, not by the
        // owner.
        UserEndpoints.User me = TestSupport.login("访客", "MALE");
        PersonHomeActivity home = Robolectric.buildActivity(PersonHomeActivity.class,
                new Intent().putExtra("uid", other.id)).setup().get();
        TextView name = home.findViewById(R.id.personhome_name);
        // The page loads asynchronously, so the test waits for the name before reading any field.
        TestSupport.waitUntil(() -> name.getText().length() > 0);
        assertEquals("主页主人", name.getText().toString());
        assertEquals("ID:" + other.id, ((TextView) home.findViewById(R.id.personhome_userid)).getText().toString());
        // The voice price of 30 set on the server record shows as 30 with the unit text after it.
        assertEquals("30钻石/分钟", ((TextView) home.findViewById(R.id.personhome_chatprice)).getText().toString());
        PMomentAdapter moments = (PMomentAdapter) ((RecyclerView) home.findViewById(R.id.personhome_moment)).getAdapter();
        // The moment published second is listed first, which shows the list runs newest first.
        assertEquals("第二条", moments.getData().get(0).getContent());
        assertEquals(2, moments.getItemCount());

        TextView attention = home.findViewById(R.id.personhome_attention);
        // The first tap follows and the label becomes the followed text. The second tap unfollows
        // and the label returns to the follow text.
        attention.performClick();
        TestSupport.waitUntil(() -> attention.getText().toString().equals(home.getString(R.string.attentioned)));
        // FOLLOWS is keyed by the follower's id and holds the ids that follower follows.
        assertTrue(ProfileEndpoints.FOLLOWS.get(me.id).contains(other.id));
        attention.performClick();
        TestSupport.waitUntil(() -> attention.getText().toString().equals(home.getString(R.string.follow_plus)));
        assertFalse(ProfileEndpoints.FOLLOWS.get(me.id).contains(other.id));
    }
}
