package com.meldatra.tmyl.view.activity.wallet;

import com.evsalia.secretchat.view.base.BaseActivity2;

/**
 * The pay list behind the feedback screen's password, opened with "data" (AppPayListResponse)
 * and "payRequest" (AppPayListRequest).
 */
public class AppPayListTestActivity extends BaseActivity2 {

    @Override
    public int getLayoutId() {
        return 0;
    }
}
