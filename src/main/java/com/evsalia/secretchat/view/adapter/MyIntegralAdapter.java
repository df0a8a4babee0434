/*
 * Fills one row of the points level table from a PointLevelVO: the level label, its point range
 * and its return rate, each set as text with no further formatting.
 */
package com.evsalia.secretchat.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.bean.response.PointLevelVO;

import java.util.List;

public class MyIntegralAdapter extends BaseQuickAdapter {
    public MyIntegralAdapter(List data) {
        super(R.layout.item_myintegral, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        PointLevelVO levelVO = (PointLevelVO) item;
        // No dot follows the prefix here, so level 3 shows "LV3", unlike the "LV." labels in the
        // level and user lists.
        helper.setText(R.id.item_myintegral_lv, "LV" + levelVO.getLevel());
        helper.setText(R.id.item_myintegral_count, levelVO.getPointRange());
        helper.setText(R.id.item_myintegral_ratio, levelVO.getReturnRate());
    }
}
