package com.evsalia.secretchat.helper;

import android.content.Context;

import com.comm.lib.util.ToastUtils;
import com.evsalia.secretchat.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The WeChat SDK: registers the app id from the server's config and asks WeChat for sign-in;
 * WXEntryActivity receives WeChat's answer.
 */
public class WeChatHelper {
    private IWXAPI wxApi;
    private String appId;

    public static class Instance {
        private static final WeChatHelper INSTANCE = new WeChatHelper();

        public static WeChatHelper getInstance() {
            return INSTANCE;
        }
    }

    public void init(Context context, String appId) {
        this.appId = appId;
        wxApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, true);
        wxApi.registerApp(appId);
    }

    public IWXAPI getWxApi(Context context) {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, true);
        }
        return wxApi;
    }

    /**
     * Without WeChat installed the SDK sends nothing, and the sign-in ends as a failed one.
     */
    public void requestAuth(Context context) {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        if (!getWxApi(context).sendReq(req)) {
            ToastUtils.show(context, R.string.loginfail);
        }
    }
}
