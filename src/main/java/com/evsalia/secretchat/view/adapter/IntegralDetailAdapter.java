package com.evsalia.secretchat.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.bean.response.RechargeRecordVO;

/**
 * One record per row: description, time and amount, in the recharge record row layout.
 */
public class IntegralDetailAdapter extends BaseQuickAdapter<RechargeRecordVO, BaseViewHolder> {
    public IntegralDetailAdapter() {
        super(R.layout.item_rechargerecord);
    }

    @Override
    public void convert(BaseViewHolder helper, RechargeRecordVO vo) {
        helper.setText(R.id.item_rechargerecord_title, vo.getDesc());
        helper.setText(R.id.item_rechargerecord_time, vo.getCreateTime());
        helper.setText(R.id.item_rechargerecord_count, String.valueOf(vo.getAmount()));
    }
}
