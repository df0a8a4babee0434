package com.evsalia.secretchat.view.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.evsalia.secretchat.R;
import com.evsalia.secretchat.TestSupport;
import com.evsalia.secretchat.manager.AppHolder;
import com.evsalia.secretchat.server.AppServer;
import com.evsalia.secretchat.server.LoginEndpoints;
import com.evsalia.secretchat.server.UserEndpoints;
import com.evsalia.secretchat.view.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Sign-in and sign-up through the login screens, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /** Screens built here, destroyed after each test as a device would (a live one keeps its bus and one-tap listeners). */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() {
        AppServer.ensureStarted();
        TestSupport.resetClicks();
        AppHolder.SessionHolder.getInstance().userInfo = null;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        screens.forEach(ActivityController::destroy);
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** Phone login: one-tap finds no carrier token and falls back to the code row; a code is sent and typed. */
    private LoginPhoneActivity codeLogin(String mobile, String codeSuffix) {
        LoginPhoneActivity activity = open(LoginPhoneActivity.class, null);
        activity.loginphoneAccount.setText(mobile);
        click(activity.loginphoneConfirm);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.waitUntil(() -> activity.loginphoneAuthcodeParent.getVisibility() == View.VISIBLE);
        click(activity.loginphoneSendAuthcode);
        TestSupport.waitUntil(() -> !activity.loginphoneSendAuthcode.isEnabled());
        activity.loginphoneAuthcode.setText(LoginEndpoints.codeFor(mobile) + codeSuffix);
        click(activity.loginphoneConfirm);
        return activity;
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static Intent waitForStart(android.app.Activity activity) {
        TestSupport.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void newNumberCompletesTheProfileAndLogsIn() {
        LoginPhoneActivity phone = codeLogin("13700000001", "");
        Intent perfect = waitForStart(phone);
        assertEquals(PerfectInfoActivity.class.getName(), perfect.getComponent().getClassName());

        PerfectInfoActivity info = open(PerfectInfoActivity.class, perfect);
        TestSupport.waitUntil(() -> info.perfectinfoNickname.length() > 0 && info.perfectinfoBirthday.length() > 0);
        click(info.perfectinfoConfirm);
        assertEquals(MainActivity.class.getName(), waitForStart(info).getComponent().getClassName());
        assertEquals("13700000001", AppHolder.SessionHolder.getInstance().userInfo.getMobile());
        assertNotNull(AppHolder.SessionHolder.getInstance().userInfo.getToken());
    }

    @Test
    public void knownNumberLogsInToMain() {
        UserEndpoints.create("老王", "MALE").mobile = "13700000002";
        LoginPhoneActivity phone = codeLogin("13700000002", "");
        assertEquals(MainActivity.class.getName(), waitForStart(phone).getComponent().getClassName());
        assertEquals("老王", AppHolder.SessionHolder.getInstance().userInfo.getNickname());
    }

    @Test
    public void wrongCodeShowsTheServersRefusal() {
        codeLogin("13700000003", "9");
        TestSupport.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void oneKeyRegistrationLogsIn() {
        RegisterOnekeyActivity activity = open(RegisterOnekeyActivity.class, null);
        TestSupport.waitUntil(() -> activity.registerNickname.length() > 0 && activity.registerBirthday.length() > 0);
        click(activity.registerConfirm);
        assertEquals(MainActivity.class.getName(), waitForStart(activity).getComponent().getClassName());
        assertEquals(activity.registerNickname.getText().toString(), AppHolder.SessionHolder.getInstance().userInfo.getNickname());
    }

    @Test
    public void weChatLoginWithoutTheAppShowsTheScreensMessage() {
        LoginActivity activity = open(LoginActivity.class, null);
        click(activity.loginWechat);
        TestSupport.waitUntil(() -> activity.getString(R.string.loginfail).equals(ShadowToast.getTextOfLatestToast()));
    }
}
