// Stand-in for the carrier one-tap SDK's vendor config fetch: the SDK's config gateway is not
// reachable from this stand-in, so no config is ever obtained. A prefetch (asyncCall) just ends; a
// fetch made for a token request goes on to DorsarixAuthHelper.requestTokenByOperator, which
// reports "getVendorConfig fail" to the listener.
package com.dorsarix.phonenumberauthsdk.gatewayauth;

import android.os.Handler;
import android.os.Looper;

import com.dorsarix.phonenumberauthsdk.gatewayauth.util.LogUtils;

class VendorConfigCallback implements Runnable {
    private final DorsarixAuthHelper helper;
    private final boolean asyncCall;
    private final int timeout;

    VendorConfigCallback(DorsarixAuthHelper helper, boolean asyncCall, int timeout) {
        this.helper = helper;
        this.asyncCall = asyncCall;
        this.timeout = timeout;
    }

    @Override
    public void run() {
        LogUtils.d("getVendorConfig fail: no config gateway");
        if (asyncCall) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> helper.requestTokenByOperator(timeout));
    }
}
