package com.evsalia.secretchat.wxapi;

import android.content.Intent;

import com.comm.lib.event.EventBus;
import com.comm.lib.util.ToastUtils;
import com.evsalia.secretchat.view.base.BaseActivity2;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.helper.ChatSession;
import com.evsalia.secretchat.helper.DialogHelper;
import com.evsalia.secretchat.bean.rxbus.PaySuccessEvent;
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
        ChatSession.Instance.getInstance().getWxApi(this).handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public final void onResp(BaseResp baseResp) {
        // type 5: pay response
        if (baseResp.getType() == 5) {
            switch (baseResp.errCode) {
                case -2:
                case -1:
                    DialogHelper.dismissDialog();
                    ToastUtils.show(this, R.string.pay_fail);
                    break;
                case 0:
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
        ChatSession.Instance.getInstance().getWxApi(this).handleIntent(intent, this);
    }
}
