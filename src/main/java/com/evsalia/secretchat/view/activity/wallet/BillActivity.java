/*
 * Shows the bill screen by giving the base activity the bill title and the activity_bill layout.
 */
package com.evsalia.secretchat.view.activity.wallet;

import com.evsalia.secretchat.R;
import com.evsalia.secretchat.view.base.BaseActivity2;

public class BillActivity extends BaseActivity2 {

    @Override
    public final void initData() {
        setTitle(R.string.bill);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_bill;
    }
}
