/*
 * Nine menu entries, each pairing a drawable resource id with a Chinese title through getImg and
 * getTitle. Declaration order follows the icon numbering 1 to 9, so reordering constants changes
 * values() order and ordinals.
 */
package com.evsalia.secretchat.bean.emums;

import com.evsalia.secretchat.R;

public enum MenuMine {
    VIP(R.drawable.ic_mine_menu_1, "会员中心"),
    TASK(R.drawable.ic_mine_menu_2, "任务中心"),
    EXPAND(R.drawable.ic_mine_menu_3, "推广赚钱"),
    DYNAMIC(R.drawable.ic_mine_menu_4, "我的动态"),
    ANCHOR(R.drawable.ic_mine_menu_5, "成为主播"),
    WALLET(R.drawable.ic_mine_menu_6, "我的钱包"),
    RANKING(R.drawable.ic_mine_menu_7, "排行榜"),
    FEEDBACK(R.drawable.ic_mine_menu_8, "反馈"),
    SETTING(R.drawable.ic_mine_menu_9, "设置");

    /**
     * Drawable resource id taken from the generated R class when the constant is created.
     */
    private int img;
    private String title;

    MenuMine(int img, String title) {
        this.img = img;
        this.title = title;
    }

    public final int getImg() {
        return img;
    }

    public final String getTitle() {
        return title;
    }
}
