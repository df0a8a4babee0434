/*
 * Activity with layout id 0 that reads a payment result from its intent, posts a PaySuccessEvent
 * when the result is 0, and then closes itself. The launching intent and any later intent
 * delivered to the running instance take the same path.
 */
package com.evsalia.secretchat.wxapi;

import android.content.Intent;

import com.comm.lib.event.EventBus;
import com.evsalia.secretchat.view.base.BaseActivity2;
import com.evsalia.secretchat.bean.rxbus.PaySuccessEvent;

public class PluginPayEntryActivity extends BaseActivity2 {
    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public final void initData() {
        handlePayResult(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handlePayResult(intent);
    }

    private void handlePayResult(Intent intent) {
        // A missing pay_result extra defaults to -1, which, like any nonzero value, posts nothing,
        // and the activity finishes either way.
        int result = intent.getIntExtra("pay_result", -1);
        if (result == 0) {
            EventBus.post(new PaySuccessEvent());
        }
        finish();
    }
}
