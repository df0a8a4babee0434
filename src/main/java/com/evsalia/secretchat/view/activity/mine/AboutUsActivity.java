/*
 * Screen that sets its title and shows the app name followed by a fixed version string.
 */
package com.evsalia.secretchat.view.activity.mine;

import android.widget.TextView;

import butterknife.BindView;

import com.evsalia.secretchat.R;
import com.evsalia.secretchat.view.base.BaseActivity2;

/**
 * 关于我们: the app's name and version.
 */
public class AboutUsActivity extends BaseActivity2 {

    @BindView(R.id.aboutus_version)
    TextView aboutusVersion;

    @Override public final int getLayoutId() {
        return R.layout.activity_aboutus;
    }

    @Override public final void initData() {
        setTitle("关于我们");
        // The version is a literal in this line, not read from the installed package.
        aboutusVersion.setText(getString(R.string.app_name) + " 4.2.0");
    }
}
