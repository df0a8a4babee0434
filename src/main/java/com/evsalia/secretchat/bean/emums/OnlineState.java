package com.evsalia.secretchat.bean.emums;

import com.evsalia.secretchat.R;

/**
 * Each state holds a label, a dot drawable and a rounded background drawable.
 */
public enum OnlineState {

    ONLINE("在线", R.drawable.dot_green_5, R.drawable.bg_rect_green_rad30),

    OFF_LINE("离线", R.drawable.dot_gray_5, R.drawable.bg_rect_gray_rad30),

    FREE("空闲", R.drawable.dot_yellow_5, R.drawable.bg_rect_yellow_rad30);

    String desc;
    int resId;
    int resId2;

    OnlineState(String desc, int resId, int resId2) {
        this.desc = desc;
        this.resId = resId;
        this.resId2 = resId2;
    }

    public final String getDesc() {
        return desc;
    }

    /**
     * Returns the small dot drawable, for example dot_green_5 for ONLINE.
     */
    public final int getResId() {
        return resId;
    }

    public final int getResId2() {
        return resId2;
    }

    /**
     * Enum constants are single shared instances, so this changes resId2 everywhere.
     */
    public final void setResId2(int resId2) {
        this.resId2 = resId2;
    }
}
