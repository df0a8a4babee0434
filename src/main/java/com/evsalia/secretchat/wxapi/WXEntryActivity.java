/*
 * Receives WeChat SDK callbacks: each intent that starts or reaches this activity is passed to the
 * shared API object from WeChatHelper, which calls back onReq or onResp on this instance. A
 * successful auth response has its code logged and posted in a WeChatLoginEvent. A failed auth
 * dismisses the shared dialog and shows a login-failure toast. Every response finishes the
 * activity.
 */
package com.evsalia.secretchat.wxapi;

import android.content.Intent;

import com.comm.lib.event.EventBus;
import com.comm.lib.util.ToastUtils;
import com.log.core.Logger;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.helper.WeChatHelper;
import com.evsalia.secretchat.helper.DialogHelper;
import com.evsalia.secretchat.bean.rxbus.WeChatLoginEvent;
import com.evsalia.secretchat.view.base.BaseActivity2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends BaseActivity2 implements IWXAPIEventHandler {

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public final void initData() {
        WeChatHelper.Instance.getInstance().getWxApi(this).handleIntent(getIntent(), this);
    }

    @Override
    public final void onReq(BaseReq baseReq) {
    }

    @Override
    public final void onResp(BaseResp baseResp) {
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            case BaseResp.ErrCode.ERR_USER_CANCEL:
            case BaseResp.ErrCode.ERR_COMM:
            // The listed error cases share the default body, so any code other than ERR_OK,
            // including unknown ones, ends up here.
            default:
                if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    DialogHelper.dismissDialog();
                    ToastUtils.show(this, getString(R.string.loginfail));
                }
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK: {
                if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    // The cast holds only because the type check above confirms an auth response;
                    // the code is handed to WeChatLoginEvent listeners rather than used here.
                    String code = ((SendAuth.Resp) baseResp).code;
                    Logger.i("wechat code :" + code);
                    EventBus.post(new WeChatLoginEvent(code));
                }
                finish();
                break;
            }
        }
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery instead of the intent that
        // first created the activity.
        setIntent(intent);
        WeChatHelper.Instance.getInstance().getWxApi(this).handleIntent(intent, this);
    }
}
