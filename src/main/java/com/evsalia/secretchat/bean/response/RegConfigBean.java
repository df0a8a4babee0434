/*
 * Holds one regPageVersion string, which is null when unset.
 */
package com.evsalia.secretchat.bean.response;

public class RegConfigBean {
    private String regPageVersion;

    public String getRegPageVersion() {
        return regPageVersion;
    }
}
