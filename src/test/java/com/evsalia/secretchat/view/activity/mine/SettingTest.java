/*
 * Covers three settings paths. The about entry must start AboutUsActivity, which is then built
 * from the captured intent so its version text can be read. The gift and sound switches are
 * toggled, checked against the chat SDK's quiet flag, and read again in a second SettingActivity
 * to show their state persists. Logout is confirmed in its dialog and must clear the session and
 * start LoginActivity.
 */
package com.evsalia.secretchat.view.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.comm.lib.view.widgets.SwitchButton;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.TestSupport;
import com.evsalia.secretchat.manager.AppHolder;
import com.evsalia.secretchat.server.UserEndpoints;
import com.evsalia.secretchat.view.activity.user.LoginActivity;

import io.rong.imlib.RongIMClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Settings: about opens the about screen with the version; the switches keep their state; logout ends the session and opens login. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Test
    public void aboutOpensTheAboutScreen() {
        TestSupport.login("设置者", "MALE");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.setting_aboutus).performClick();
        // Robolectric records started activities instead of launching them, so the intent is taken
        // from the shadow and used to build the next screen by hand.
        Intent about = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), about.getComponent().getClassName());
        AboutUsActivity aboutUs = Robolectric.buildActivity(AboutUsActivity.class, about).setup().get();
        assertEquals("SecretChat 4.2.0", ((TextView) aboutUs.findViewById(R.id.aboutus_version)).getText().toString());
    }

    @Test
    public void switchesKeepTheirStateAcrossReopeningAndTheSoundReachesTheChatSdk() {
        TestSupport.login("开关者", "MALE");
        SettingActivity first = Robolectric.buildActivity(SettingActivity.class).setup().get();
        SwitchButton gift = first.findViewById(R.id.setting_gift_noti);
        SwitchButton sound = first.findViewById(R.id.setting_msg_sound_noti);
        gift.performClick();
        sound.performClick();
        // The sound switch is the inverse of RongIM's quiet flag: sound on means notifications are
        // not quiet.
        assertEquals(!sound.isChecked(), RongIMClient.getInstance().isNotificationQuiet());
        // A new instance has only the saved state to show, so matching values prove the toggles
        // were persisted and not just kept in the first screen's views.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(gift.isChecked(), ((SwitchButton) again.findViewById(R.id.setting_gift_noti)).isChecked());
        assertEquals(sound.isChecked(), ((SwitchButton) again.findViewById(R.id.setting_msg_sound_noti)).isChecked());
    }

    @Test
    public void logoutClearsTheSessionAndOpensLogin() {
        UserEndpoints.User me = TestSupport.login("退出者", "FEMALE");
        // The anchor role is set on both the server user and the session's user info so that
        // logout runs with the role consistent on each side.
        me.role = "ANCHOR";
        AppHolder.SessionHolder.getInstance().userInfo.setRole(com.evsalia.secretchat.bean.emums.Role.ANCHOR);
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.setting_logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(AppHolder.SessionHolder.getInstance().isLoggedIn());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
