package com.meldatra.tmyl.view.activity.wallet;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.evsalia.secretchat.R;
import com.evsalia.secretchat.view.base.BaseActivity2;
import com.meldatra.tmyl.bean.request.AppPayListRequest;
import com.meldatra.tmyl.bean.response.AppPayListResponse;

/**
 * The pay list behind the feedback screen's password, opened with "data" (AppPayListResponse)
 * and "payRequest" (AppPayListRequest).
 */
public class AppPayListTestActivity extends BaseActivity2 {

    @BindView(R.id.apppaylisttest_list)
    TextView apppaylisttestList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_apppaylisttest;
    }

    @Override
    public void initData() {
        AppPayListRequest payRequest = (AppPayListRequest) getIntent().getSerializableExtra("payRequest");
        AppPayListResponse data = (AppPayListResponse) getIntent().getSerializableExtra("data");
        // The order type the list was asked for is the title, then one entry a line.
        setTitle(payRequest.getOrderType().name());
        apppaylisttestList.setText(TextUtils.join("\n", data.getList()));
    }
}
