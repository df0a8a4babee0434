// Plain stand-in for the RongCloud SDK: the conversation input bar (voice button, text input, send button).
package io.rong.imkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.evsalia.secretchat.R;

public class RongExtension extends LinearLayout {

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.rc_ext_extension_bar, this);
    }
}
