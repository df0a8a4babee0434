/*
 * Video player view built on JzvdStd that overrides showWifiDialog with an empty body, so the base
 * player's Wi-Fi dialog is never shown from this view.
 */
package com.evsalia.secretchat.view.widget.video;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

public class DVideoPlayerStandard extends JzvdStd {

    public DVideoPlayerStandard(Context context) {
        super(context);
    }

    public DVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void showWifiDialog() {
    }

}
