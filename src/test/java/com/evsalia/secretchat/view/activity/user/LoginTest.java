/*
 * Drives phone-code login, WeChat login and one-key sign-up through the real screens, against the
 * in-process AppServer. Each test starts with no session user and is granted two permissions.
 * Screens opened through open are recorded so tearDown can destroy them. A phone login that is
 * followed to its end may lead to PerfectInfoActivity for an unknown number or straight to
 * MainActivity for a known one. Results are read from the session in AppHolder and from the static
 * stores in UserEndpoints and LoginEndpoints. click and waitForStart keep the order of events
 * fixed by idling the main looper and polling for started intents.
 */
package com.evsalia.secretchat.view.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.evsalia.secretchat.R;
import com.evsalia.secretchat.TestSupport;
import com.evsalia.secretchat.bean.response.UserInfoBean;
import com.evsalia.secretchat.manager.AppHolder;
import com.evsalia.secretchat.server.AppServer;
import com.evsalia.secretchat.server.LoginEndpoints;
import com.evsalia.secretchat.server.UserEndpoints;
import com.evsalia.secretchat.view.activity.MainActivity;
import com.evsalia.secretchat.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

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

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/** Sign-in and sign-up through the login screens, against the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /** Screens built here, destroyed after each test as a device would (a live one keeps its bus and one-tap listeners). */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @Before
    public void setUp() {
        // The server is started before any screen can send a request to it.
        AppServer.ensureStarted();
        TestSupport.resetClicks();
        // The session user is cleared so a user logged in by an earlier test cannot leak into this
        // one.
        AppHolder.SessionHolder.getInstance().userInfo = null;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        screens.forEach(ActivityController::destroy);
    }

    /**
     * Builds the screen through setup(), keeps its controller for tearDown and returns the live
     * activity.
     */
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
        // Confirming the dialog is followed by a wait until the code-entry row becomes visible,
        // before the send button is used.
        TestSupport.waitUntil(() -> activity.loginphoneAuthcodeParent.getVisibility() == View.VISIBLE);
        click(activity.loginphoneSendAuthcode);
        // The send button turning disabled is taken as the sign that the code request went
        // through.
        TestSupport.waitUntil(() -> !activity.loginphoneSendAuthcode.isEnabled());
        // codeFor gives the code the server expects for this number. A non-empty suffix, such as
        // "9", turns it into a wrong code.
        activity.loginphoneAuthcode.setText(LoginEndpoints.codeFor(mobile) + codeSuffix);
        click(activity.loginphoneConfirm);
        return activity;
    }

    /**
     * Idling after the tap runs whatever the click posted to the main thread before the caller
     * checks anything.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * peek does not consume the intent, so it can be polled. The final get removes it from the
     * queue, so a later call waits for a new start.
     */
    private static Intent waitForStart(android.app.Activity activity) {
        TestSupport.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void newNumberCompletesTheProfileAndLogsIn() throws Exception {
        LoginPhoneActivity phone = codeLogin("13700000001", "");
        Intent perfect = waitForStart(phone);
        assertEquals(PerfectInfoActivity.class.getName(), perfect.getComponent().getClassName());

        PerfectInfoActivity info = open(PerfectInfoActivity.class, perfect);
        // The screen fills the nickname and birthday by itself. The test waits for both before it
        // touches the form.
        TestSupport.waitUntil(() -> info.perfectinfoNickname.length() > 0 && info.perfectinfoBirthday.length() > 0);
        // The picture is 40×20. Only a crop can turn it into the square avatar checked at the end.
        String picture = ProfileScreensTest.picture("head.png");
        click(info.perfectinfoHead);
        ProfileScreensTest.pick(info, picture);
        ProfileScreensTest.crop(info);
        TestSupport.waitUntil(() -> info.perfectinfoHead.getDrawable() != null);
        click(info.perfectinfoConfirm);
        assertEquals(MainActivity.class.getName(), waitForStart(info).getComponent().getClassName());
        UserInfoBean me = AppHolder.SessionHolder.getInstance().userInfo;
        assertEquals("13700000001", me.getMobile());
        assertNotNull(me.getToken());
        UserEndpoints.User stored = UserEndpoints.user(me.getId());
        // The place field shows "state,city", which is compared with the two fields the server
        // stored.
        assertEquals(info.perfectinfoPlaceOfAbode.getText().toString(), stored.state + "," + stored.city);
        // the server holds the cropped (square) picture as the avatar
        Bitmap avatar = BitmapFactory.decodeStream(new URL("http://127.0.0.1:" + AppServer.ensureStarted().port() + "/media/" + stored.avatar).openStream());
        assertEquals(avatar.getWidth(), avatar.getHeight());
    }

    @Test
    public void weChatWomanMustChooseHerSexAndRegistersWithoutAvatarAfterACancelledCrop() throws Exception {
        // The grant is stored under the code "wx-code-her". When the app exchanges that code, the
        // server answers with this user.
        LoginEndpoints.WxUser wx = new LoginEndpoints.WxUser();
        wx.openid = "openid-her";
        wx.access_token = "wx-token-her";
        wx.nickname = "微信她";
        wx.gender = "FEMALE";
        LoginEndpoints.WX_GRANTS.put("wx-code-her", wx);
        LoginActivity login = open(LoginActivity.class, null);
        click(login.loginWechat);
        // Here the WeChat tap first ends in the loginfail toast, as in the last test. The
        // authorization answer is then delivered by hand through WXEntryActivity.onResp.
        TestSupport.waitUntil(() -> login.getString(R.string.loginfail).equals(ShadowToast.getTextOfLatestToast()));
        SendAuth.Resp answer = new SendAuth.Resp();
        answer.errCode = 0;
        answer.code = "wx-code-her";
        open(WXEntryActivity.class, null).onResp(answer);

        // Handling the answer makes the login screen start PerfectInfoActivity, which is built
        // from that intent.
        PerfectInfoActivity info = open(PerfectInfoActivity.class, waitForStart(login));
        TestSupport.waitUntil(() -> info.perfectinfoPlaceOfAbode.length() > 0 && info.perfectinfoBirthday.length() > 0);
        click(info.perfectinfoConfirm);
        // Confirming is refused until a sex is chosen, even though the WeChat profile carried a
        // gender.
        assertEquals(info.getString(R.string.hint_please_choose_sex), ShadowToast.getTextOfLatestToast());
        click(info.perfectinfoSex);
        // The choices are the first child of the dialog's custom frame. Position 1 is the one
        // stored as FEMALE below.
        ListView sexes = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.custom)).getChildAt(0);
        sexes.performItemClick(null, 1, 1);

        click(info.perfectinfoHead);
        ProfileScreensTest.pick(info, ProfileScreensTest.picture("her.png"));
        // back on the crop screen
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        click(info.perfectinfoConfirm);
        TestSupport.waitUntil(info::isFinishing);
        UserEndpoints.User stored = UserEndpoints.user(AppHolder.SessionHolder.getInstance().userInfo.getId());
        assertEquals("FEMALE", stored.gender);
        // With the crop cancelled, registration goes ahead with no avatar stored.
        assertEquals(null, stored.avatar);
        assertEquals(info.perfectinfoPlaceOfAbode.getText().toString(), stored.state + "," + stored.city);
    }

    @Test
    public void knownNumberLogsInToMain() {
        // Giving the created user this mobile makes the number known, so the code login skips
        // profile completion.
        UserEndpoints.create("老王", "MALE").mobile = "13700000002";
        LoginPhoneActivity phone = codeLogin("13700000002", "");
        assertEquals(MainActivity.class.getName(), waitForStart(phone).getComponent().getClassName());
        assertEquals("老王", AppHolder.SessionHolder.getInstance().userInfo.getNickname());
    }

    @Test
    public void wrongCodeShowsTheServersRefusal() {
        codeLogin("13700000003", "9");
        // The toast text is the refusal message from the server, shown as it came back.
        TestSupport.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void oneKeyRegistrationLogsIn() {
        RegisterOnekeyActivity activity = open(RegisterOnekeyActivity.class, null);
        // No field is typed in. The nickname and birthday the screen filled in are sent as they
        // are, and the nickname is checked in the session afterwards.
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
