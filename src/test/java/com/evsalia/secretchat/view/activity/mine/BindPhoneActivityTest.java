/*
 * Drives the phone-binding screen against the in-process server endpoints. It requests a code for
 * a number and submits a wrong code, then waits for the rejection toast. It then submits the code
 * the server recorded. Finally it checks that the number reached both the server-side user and the
 * session's cached user info.
 */
package com.evsalia.secretchat.view.activity.mine;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.evsalia.secretchat.R;
import com.evsalia.secretchat.TestSupport;
import com.evsalia.secretchat.manager.AppHolder;
import com.evsalia.secretchat.server.LoginEndpoints;
import com.evsalia.secretchat.server.UserEndpoints;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Binding a phone by SMS code. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneActivityTest {

    @Test
    public void bindsThePhoneWithTheSmsCode() {
        UserEndpoints.User me = TestSupport.login("绑手机", "MALE");
        BindPhoneActivity activity = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.bindphone_phone)).setText("13900001111");
        activity.findViewById(R.id.bindphone_getcode).performClick();
        // The code can only be read back from LoginEndpoints after the asynchronous send has
        // reached the server, so the test waits for that before typing anything.
        TestSupport.waitUntil(() -> LoginEndpoints.codeFor("13900001111") != null);

        ((EditText) activity.findViewById(R.id.bindphone_code)).setText("0");
        activity.findViewById(R.id.bindphone_submit).performClick();
        TestSupport.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) activity.findViewById(R.id.bindphone_code)).setText(LoginEndpoints.codeFor("13900001111"));
        activity.findViewById(R.id.bindphone_submit).performClick();
        TestSupport.waitUntil(activity::isFinishing);
        // Both the server record and the cached session user are checked, which catches a screen
        // that updates only one of the two.
        assertEquals("13900001111", me.mobile);
        assertEquals("13900001111", AppHolder.SessionHolder.getInstance().userInfo.getMobile());
    }
}
