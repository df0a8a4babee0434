/*
 * Checks WeChat binding from the task center. With the stored app id cleared, tapping bind must
 * fetch and store it. A WeChatLoginEvent carrying a code the server has no grant for must fail and
 * leave the user unbound. A code registered in LoginEndpoints.WX_GRANTS must bind that grant's
 * openid to the user.
 */
package com.evsalia.secretchat.view.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.comm.lib.event.EventBus;
import com.comm.lib.helper.PreferenceHelper;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.TestSupport;
import com.evsalia.secretchat.bean.rxbus.WeChatLoginEvent;
import com.evsalia.secretchat.server.LoginEndpoints;
import com.evsalia.secretchat.server.UserEndpoints;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Task center: WeChat binding waits for the app id when none is stored, then binds a code WeChat granted. */
@RunWith(RobolectricTestRunner.class)
public class TaskCenterTest {

    @Test
    public void bindWeChatFetchesTheAppIdThenBindsOnlyWeChatsGrant() {
        UserEndpoints.User me = TestSupport.login("绑定者", "MALE");
        // Clearing the stored app id forces the bind click to fetch it before anything else.
        PreferenceHelper.Holder.getInstance().putString("WECHAT_APPID", "");
        TaskCenterActivity activity = Robolectric.buildActivity(TaskCenterActivity.class).setup().get();
        activity.findViewById(R.id.taskcenter_bindwx).performClick();
        TestSupport.waitUntil(() -> !PreferenceHelper.Holder.getInstance().getString("WECHAT_APPID", "").isEmpty());
        // The authorization result reaches the screen through EventBus, so posting the event
        // drives the same binding path a real authorization would.
        EventBus.post(new WeChatLoginEvent("made-up-code"));
        TestSupport.waitUntil(() -> "微信授权失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(me.wxOpenid);
        LoginEndpoints.WxUser wx = new LoginEndpoints.WxUser();
        wx.openid = "openid-binder";
        // Registering a grant under code1 makes the server accept that code and answer with this
        // openid.
        LoginEndpoints.WX_GRANTS.put("code1", wx);
        EventBus.post(new WeChatLoginEvent("code1"));
        TestSupport.waitUntil(() -> activity.getString(R.string.bind_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("openid-binder", me.wxOpenid);
    }
}
