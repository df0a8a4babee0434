/*
 * Finds the splash_version TextView in source and assigns it to SplashActivity.splashVersion.
 * unbind clears that field and throws if the bindings were already cleared.
 */
package com.evsalia.secretchat.view.activity.other;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evsalia.secretchat.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        target.splashVersion = Utils.findRequiredViewAsType(source, R.id.splash_version, "field 'splashVersion'",
            TextView.class);
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.splashVersion = null;
    }
}
