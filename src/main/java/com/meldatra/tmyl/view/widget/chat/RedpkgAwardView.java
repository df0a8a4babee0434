package com.meldatra.tmyl.view.widget.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.meldatra.tmyl.message.content.AccostExtraAwardMessage;

/**
 * The red-packet award over the conversation; hidden until an award arrives.
 */
public class RedpkgAwardView extends TextView {

    public RedpkgAwardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void showAward(AccostExtraAwardMessage message) {
        setVisibility(VISIBLE);
    }
}
