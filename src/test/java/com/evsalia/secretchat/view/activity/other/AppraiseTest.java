package com.evsalia.secretchat.view.activity.other;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evsalia.secretchat.R;
import com.evsalia.secretchat.TestSupport;
import com.evsalia.secretchat.server.ProfileEndpoints;
import com.evsalia.secretchat.server.UserEndpoints;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Rating a finished call stores the stars and text for the anchor. */
@RunWith(RobolectricTestRunner.class)
public class AppraiseTest {

    @Test
    public void ratingIsStored() {
        UserEndpoints.User me = TestSupport.login("打分", "MALE");
        UserEndpoints.User anchor = UserEndpoints.create("主播", "FEMALE");
        ProfileEndpoints.CallRecord call = new ProfileEndpoints.CallRecord();
        call.callerId = me.id;
        call.anchorId = anchor.id;
        call.seconds = 125;
        call.coins = 30;
        ProfileEndpoints.CALLS.put("call-1", call);
        AppraiseActivity appraise = Robolectric.buildActivity(AppraiseActivity.class,
                new Intent().putExtra("callId", "call-1")).setup().get();
        TextView time = appraise.findViewById(R.id.appraise_timedur);
        TestSupport.waitUntil(() -> time.getText().length() > 0);
        assertEquals("00:02:05", time.getText().toString());

        ((RatingBar) appraise.findViewById(R.id.appraise_rating)).setRating(4);
        ((TextView) appraise.findViewById(R.id.appraise_other)).setText("很好");
        int before = ProfileEndpoints.RATINGS.size();
        appraise.findViewById(R.id.appraise_submit).performClick();
        TestSupport.waitUntil(appraise::isFinishing);
        ProfileEndpoints.Rating rating = ProfileEndpoints.RATINGS.get(before);
        assertEquals(anchor.id, rating.anchorId);
        assertEquals(4, rating.starLevel);
        assertEquals("很好", rating.content);
    }
}
