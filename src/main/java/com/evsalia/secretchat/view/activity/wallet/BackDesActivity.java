/*
 * Shows the back_des screen, where tapping the first title shows or hides the first subtitle; the
 * matching view-binding class wires in both views.
 */
package com.evsalia.secretchat.view.activity.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evsalia.secretchat.R;
import com.evsalia.secretchat.view.base.BaseActivity2;

public class BackDesActivity extends BaseActivity2 {

    @BindView(R.id.backdes_title1)
    TextView backdesTitle1;
    @BindView(R.id.backdes_sub_title1)
    TextView backdesSubTitle1;

    @Override
    public final void initData() {
        setTitle(R.string.back_des);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_backdes;
    }

    @OnClick(R.id.backdes_title1)
    public void onViewClicked() {
        // Switches between VISIBLE and GONE, so a hidden subtitle also gives up its layout space.
        backdesSubTitle1.setVisibility(backdesSubTitle1.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
