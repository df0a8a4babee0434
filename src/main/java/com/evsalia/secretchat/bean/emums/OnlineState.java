/*
 * Three presence states, each carrying a Chinese label, a dot drawable id and a background
 * drawable id. The label and dot id are fixed at construction; only the background id has a
 * setter, so after a call it can differ from the value given here.
 */
package com.evsalia.secretchat.bean.emums;

import com.evsalia.secretchat.R;

public enum OnlineState {

    ONLINE("在线", R.drawable.dot_green_5, R.drawable.bg_rect_green_rad30),

    OFF_LINE("离线", R.drawable.dot_gray_5, R.drawable.bg_rect_gray_rad30),

    FREE("空闲", R.drawable.dot_yellow_5, R.drawable.bg_rect_yellow_rad30);

    String desc;
    int resId;
    /**
     * Starts as the rounded background drawable given per constant and may be replaced through
     * setBgResId.
     */
    int bgResId;

    OnlineState(String desc, int resId, int bgResId) {
        this.desc = desc;
        this.resId = resId;
        this.bgResId = bgResId;
    }

    public final String getDesc() {
        return desc;
    }

    public final int getResId() {
        return resId;
    }

    public final int getBgResId() {
        return bgResId;
    }

    /**
     * Enum constants are single shared instances, so this changes bgResId everywhere.
     */
    public final void setBgResId(int bgResId) {
        this.bgResId = bgResId;
    }
}
