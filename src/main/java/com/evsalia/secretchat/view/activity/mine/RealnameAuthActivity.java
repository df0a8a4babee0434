/*
 * Shows the real-name authentication layout under its title and loads no data of its own.
 */
package com.evsalia.secretchat.view.activity.mine;

import com.evsalia.secretchat.view.base.BaseActivity2;
import com.evsalia.secretchat.R;

public class RealnameAuthActivity extends BaseActivity2 {
    @Override
    public final void initData() {
        setTitle(R.string.realname_auth);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_realnameauth;
    }
}
