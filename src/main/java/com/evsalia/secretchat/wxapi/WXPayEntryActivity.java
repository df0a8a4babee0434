package com.evsalia.secretchat.wxapi;

import android.content.Intent;

import com.comm.lib.event.EventBus;
import com.comm.lib.util.ToastUtils;
import com.comm.lib.view.base.BaseActivity;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.helper.ChatSession;
import com.evsalia.secretchat.helper.DialogHelper;
import com.evsalia.secretchat.bean.rxbus.PaySuccessEvent;
import com.tencent.a.a.b.b_2;
import com.tencent.a.a.f.d_2;

public class WXPayEntryActivity extends BaseActivity implements d_2 {

    @Override
    public final int setLayoutId() {
        return 0;
    }

    @Override
    public final void initViews() {
        ChatSession.Instance.get().getWxApi(this).a(getIntent(), this);
    }

    @Override
    public final void a(b_2 baseResp) {
        // type 5: pay response
        if (baseResp.getType() == 5) {
            switch (baseResp.bFu) {
                case -2:
                case -1:
                    DialogHelper.dismiss();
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
        ChatSession.Instance.get().getWxApi(this).a(intent, this);
    }
}
