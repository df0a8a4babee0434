package com.evsalia.secretchat.view.activity.wallet;

import com.evsalia.secretchat.R;
import com.evsalia.secretchat.view.base.BaseActivity;

/**
 * Static screen; subclass only supplies its title and layout.
 */
public class BillActivity extends BaseActivity {

    @Override
    public final void initTitle() {
        setTitleRes(R.string.bill);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_bill;
    }
}
