// Stand-in for the carrier one-tap SDK's operator clients (CMCC, CUCC, CTCC): without the carrier's
// mobile-data gateway there is no token, so every request fails through the listener.
package com.dorsarix.phonenumberauthsdk.gatewayauth;

import android.os.Handler;
import android.os.Looper;

public abstract class GatewayAuthClient {
    private final String operator;
    private TokenResultListener tokenListener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    protected GatewayAuthClient(String operator, TokenResultListener tokenListener) {
        this.operator = operator;
        this.tokenListener = tokenListener;
    }

    public void start(String requestId) {
        handler.post(() -> {
            if (tokenListener != null) {
                tokenListener.onTokenFailed("TokenFailedRet: " + operator + " getToken fail! requestId=" + requestId);
            }
        });
    }

    public void setTokenListener(TokenResultListener tokenListener) {
        this.tokenListener = tokenListener;
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        tokenListener = null;
    }
}
