/*
 * Holds one VIP privilege entry (an image reference, a title and a description), read only through
 * getters.
 */
package com.evsalia.secretchat.bean.response;

public class VipPrivilege {
    private String img;
    private String title;
    private String desc;

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
