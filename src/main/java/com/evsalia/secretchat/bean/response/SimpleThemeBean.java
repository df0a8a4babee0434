/*
 * Read-only background image, address and selected flag. Unlike in GiftListResponse, selected has
 * no setter here.
 */
package com.evsalia.secretchat.bean.response;

public class SimpleThemeBean {
    private String bgImg;
    private String address;
    private boolean selected;

    public String getBgImg() {
        return bgImg;
    }

    public String getAddress() {
        return address;
    }

    public boolean isSelected() {
        return selected;
    }
}
