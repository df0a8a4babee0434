// Stand-in for the carrier one-tap SDK: receives the outcome of a token request.
package com.dorsarix.phonenumberauthsdk.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
