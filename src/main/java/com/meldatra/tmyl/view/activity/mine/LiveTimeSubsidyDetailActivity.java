package com.meldatra.tmyl.view.activity.mine;

import android.view.View;

import butterknife.BindView;

import com.evsalia.secretchat.R;
import com.evsalia.secretchat.bean.emums.ConsumeType;
import com.evsalia.secretchat.view.activity.wallet.IncomeExpendActivity;

/**
 * The earnings detail: this version's income records, under the base screen's title bar.
 */
public class LiveTimeSubsidyDetailActivity extends IncomeExpendActivity {

    @BindView(R.id.base_title_bar)
    View livetimesubsideDetailActionbar;

    @Override
    public void initData() {
        loadData();
    }

    /**
     * Sets the records up as income and loads the first page.
     */
    public void loadData() {
        getIntent().putExtra("type", ConsumeType.INCOME.name());
        super.initData();
    }
}
