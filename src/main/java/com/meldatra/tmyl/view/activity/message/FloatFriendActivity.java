/*
 * Shows FriendActivity as a floating window: prepareFloatWindow runs before super.onCreate, and
 * friendContentview's top two corners are rounded by 20 before the parent's initData runs.
 */
package com.meldatra.tmyl.view.activity.message;

import android.os.Bundle;

public class FloatFriendActivity extends FriendActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        prepareFloatWindow();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        friendContentview.setCornerRadius(20.0F, com.jcminarro.roundkornerlayout.CornerType.TOP_LEFT);
        friendContentview.setCornerRadius(20.0F, com.jcminarro.roundkornerlayout.CornerType.TOP_RIGHT);
        super.initData();

    }
}
