package com.evsalia.secretchat.view.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.evsalia.secretchat.R;
import com.evsalia.secretchat.TestSupport;
import com.evsalia.secretchat.server.ProfileEndpoints;
import com.evsalia.secretchat.server.UserEndpoints;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Another user's home page shows that user and follows them. */
@RunWith(RobolectricTestRunner.class)
public class PersonHomeTest {

    @Test
    public void showsTheUserAndFollows() {
        UserEndpoints.User me = TestSupport.login("访客", "MALE");
        UserEndpoints.User other = UserEndpoints.create("主页主人", "FEMALE");
        other.city = "深圳";
        PersonHomeActivity home = Robolectric.buildActivity(PersonHomeActivity.class,
                new Intent().putExtra("uid", other.id)).setup().get();
        TextView name = home.findViewById(R.id.personhome_name);
        TestSupport.waitUntil(() -> name.getText().length() > 0);
        assertEquals("主页主人", name.getText().toString());
        assertEquals("ID:" + other.id, ((TextView) home.findViewById(R.id.personhome_userid)).getText().toString());

        TextView attention = home.findViewById(R.id.personhome_attention);
        attention.performClick();
        TestSupport.waitUntil(() -> attention.getText().toString().equals(home.getString(R.string.attentioned)));
        assertTrue(ProfileEndpoints.FOLLOWS.get(me.id).contains(other.id));
        attention.performClick();
        TestSupport.waitUntil(() -> attention.getText().toString().equals(home.getString(R.string.follow_plus)));
        assertFalse(ProfileEndpoints.FOLLOWS.get(me.id).contains(other.id));
    }
}
