/*
 * Holds the integer min and max bounds that VoicePriceView.showPriceScope receives.
 */
package com.evsalia.secretchat.bean.response;

public class VoicePriceScopeResponse {
    private int min;
    private int max;

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }
}
