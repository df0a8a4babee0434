/*
 * Read-only pairing of an image Media with a hot-theme flag.
 */
package com.evsalia.secretchat.bean.response;

public class DatingThemeBean {
    private Media img;
    private boolean hotTheme;

    public Media getImg() {
        return img;
    }

    public boolean isHotTheme() {
        return hotTheme;
    }
}
