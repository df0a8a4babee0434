package com.comm.lib.util;

import android.graphics.Color;
import android.support.design.widget.TabLayout;

public class TabLayoutUtils {

    /**
     * Tabs share the width; the selected one is in the accent colour and underlined.
     */
    public static void applyStyle(TabLayout tabLayout) {
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabTextColors(Color.parseColor("#666666"), Color.parseColor("#FF4A6A"));
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#FF4A6A"));
    }
}
