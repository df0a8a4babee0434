package com.evsalia.secretchat.wxapi;

import android.content.Intent;

import com.comm.lib.event.EventBus;
import com.comm.lib.util.ToastUtils;
import com.comm.lib.view.base.BaseActivity;
import com.j.a.e_2;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.helper.ChatSession;
import com.evsalia.secretchat.helper.DialogHelper;
import com.evsalia.secretchat.bean.rxbus.WeChatLoginEvent;
import com.tencent.a.a.b.b_2;
import com.tencent.a.a.d.c_2;
import com.tencent.a.a.f.d_2;

public class WXEntryActivity extends BaseActivity implements d_2 {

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
        switch (baseResp.bFu) {
            case -4:
            case -2:
            case -1:
                // type 1: login (auth) response
                if (baseResp.getType() == 1) {
                    DialogHelper.dismiss();
                    ToastUtils.show(this, getString(R.string.loginfail));
                }
                finish();
                break;
            case 0: {
                if (baseResp.getType() == 1) {
                    String code = ((c_2.b_2) baseResp).code;
                    e_2.i("wechat code :" + code);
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
        setIntent(intent);
        ChatSession.Instance.get().getWxApi(this).a(intent, this);
    }
}
