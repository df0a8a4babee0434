// Stand-in for the carrier one-tap SDK's CUCC client (see GatewayAuthClient).
package com.dorsarix.phonenumberauthsdk.gatewayauth.cucc;

import android.content.Context;

import com.dorsarix.phonenumberauthsdk.gatewayauth.GatewayAuthClient;
import com.dorsarix.phonenumberauthsdk.gatewayauth.TokenResultListener;

public class CuccAuthClient extends GatewayAuthClient {
    private CuccAuthClient(TokenResultListener listener) {
        super("CUCC", listener);
    }

    public static CuccAuthClient create(Context context, TokenResultListener listener, String accessId, String accessSecret, int timeoutMs) {
        return new CuccAuthClient(listener);
    }
}
