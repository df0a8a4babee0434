/*
 * Lists twelve activity kinds, each bundling a drawable resource id, a Chinese caption and a hex
 * color string that the three getters return. Declaration order matches the icon resource
 * numbering 1 to 12, so SPORTS has ordinal 0 and icon 1. Reordering constants changes values()
 * order and ordinals but not the icon each one carries.
 */
package com.evsalia.secretchat.bean.emums;

import com.evsalia.secretchat.R;

public enum DatingType {

    SPORTS(R.drawable.icon_dating_type_1, "运动", "#5d9cec"),

    NIGHTCLUB(R.drawable.icon_dating_type_2, "泡吧", "#ffc244"),

    ON_VACATION(R.drawable.icon_dating_type_3, "度假", "#44dd8a"),

    SHOW(R.drawable.icon_dating_type_4, "演出展览", "#a989f7"),

    HEALTH_CARE(R.drawable.icon_dating_type_5, "美容养生", "#f75197"),

    EXCITE(R.drawable.icon_dating_type_6, "刺激冒险", "#ff6d5a"),

    OTHER(R.drawable.icon_dating_type_7, "其他", "#454f5d"),

    DELICACY(R.drawable.icon_dating_type_8, "美食", "#ffce54"),

    MOVIE(R.drawable.icon_dating_type_9, "电影", "#ac92ec"),

    SHOPPING(R.drawable.icon_dating_type_10, "逛街", "#f36d6d"),

    PLAY(R.drawable.icon_dating_type_11, "游玩", "#4a91ea"),

    SING(R.drawable.icon_dating_type_12, "唱歌", "#f97ec3");

    private int icon;
    private String des;
    /**
     * Kept as a six-digit hex string such as #5d9cec, not a packed int, so it needs parsing before
     * it can be used as a color value.
     */
    private String color;

    DatingType(int icon, String des, String color) {
        this.icon = icon;
        this.des = des;
        this.color = color;
    }

    public final int getIcon() {
        return icon;
    }

    public final String getDes() {
        return des;
    }

    public final String getColor() {
        return color;
    }
}
