/*
 * Read-only title, icon and count. Both MyGiftsResponse and UserDetailResponse hold lists of this
 * type.
 */
package com.evsalia.secretchat.bean.response;

public class GiftRecvEntity {
    private String title;
    private String icon;
    private int cnt;

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public int getCnt() {
        return cnt;
    }
}
