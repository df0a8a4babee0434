/*
 * Receives WeChat payment callbacks through the shared API object from WeChatHelper, both for the
 * launching intent and for new intents delivered to the running activity. A successful payment
 * posts a PaySuccessEvent. A cancelled or failed one dismisses the shared dialog and shows a
 * failure toast.
 */
package com.evsalia.secretchat.wxapi;

import android.content.Intent;

import com.comm.lib.event.EventBus;
import com.comm.lib.util.ToastUtils;
import com.evsalia.secretchat.view.base.BaseActivity2;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.helper.WeChatHelper;
import com.evsalia.secretchat.helper.DialogHelper;
import com.evsalia.secretchat.bean.rxbus.PaySuccessEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXPayEntryActivity extends BaseActivity2 implements IWXAPIEventHandler {

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public final void initData() {
        WeChatHelper.Instance.getInstance().getWxApi(this).handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public final void onResp(BaseResp baseResp) {
        // Responses of any other type are ignored and do not finish the activity.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Codes other than the three listed pass through with no event or toast, but the
            // activity still finishes below.
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                case BaseResp.ErrCode.ERR_COMM:
                    DialogHelper.dismissDialog();
                    ToastUtils.show(this, R.string.pay_fail);
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    EventBus.post(new PaySuccessEvent());
                    break;
            }
            finish();
        }
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        WeChatHelper.Instance.getInstance().getWxApi(this).handleIntent(intent, this);
    }
}
