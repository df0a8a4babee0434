package com.evsalia.secretchat.view.activity.mine;

import com.comm.lib.view.base.BaseActivity;
import com.evsalia.secretchat.R;

/**
 * Only sets the title. All content on this screen comes from its layout.
 */
public class RealnameAuthActivity extends BaseActivity {
    @Override
    public final void initViews() {
        setTitle(R.string.realname_auth);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_realnameauth;
    }
}
