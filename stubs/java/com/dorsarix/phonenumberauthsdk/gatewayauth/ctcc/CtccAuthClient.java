// Stand-in for the carrier one-tap SDK's CTCC client (see GatewayAuthClient).
package com.dorsarix.phonenumberauthsdk.gatewayauth.ctcc;

import android.content.Context;

import com.dorsarix.phonenumberauthsdk.gatewayauth.GatewayAuthClient;
import com.dorsarix.phonenumberauthsdk.gatewayauth.TokenResultListener;

public class CtccAuthClient extends GatewayAuthClient {
    private CtccAuthClient(TokenResultListener listener) {
        super("CTCC", listener);
    }

    public static CtccAuthClient create(Context context, TokenResultListener listener, String accessId, String accessSecret, int timeoutMs) {
        return new CtccAuthClient(listener);
    }
}
