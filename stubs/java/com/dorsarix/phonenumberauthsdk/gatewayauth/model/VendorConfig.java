// Stand-in for the carrier one-tap SDK: the operator credentials its config gateway hands out.
package com.dorsarix.phonenumberauthsdk.gatewayauth.model;

public class VendorConfig {
    private String vendorAccessId;
    private String vendorAccessSecret;
    private String requestId;

    public String getVendorAccessId() {
        return vendorAccessId;
    }

    public String getVendorAccessSecret() {
        return vendorAccessSecret;
    }

    public String getRequestId() {
        return requestId;
    }
}
