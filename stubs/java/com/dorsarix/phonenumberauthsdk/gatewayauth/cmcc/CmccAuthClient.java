// Stand-in for the carrier one-tap SDK's CMCC client (see GatewayAuthClient).
package com.dorsarix.phonenumberauthsdk.gatewayauth.cmcc;

import android.content.Context;

import com.dorsarix.phonenumberauthsdk.gatewayauth.GatewayAuthClient;
import com.dorsarix.phonenumberauthsdk.gatewayauth.TokenResultListener;

public class CmccAuthClient extends GatewayAuthClient {
    private CmccAuthClient(TokenResultListener listener) {
        super("CMCC", listener);
    }

    public static CmccAuthClient create(Context context, TokenResultListener listener, String accessId, String accessSecret, int timeoutMs) {
        return new CmccAuthClient(listener);
    }
}
