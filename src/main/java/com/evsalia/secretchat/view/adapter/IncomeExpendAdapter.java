package com.evsalia.secretchat.view.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.bean.response.RechargeRecordVO;

/**
 * One record per row: description, time and amount, in the recharge record row layout; a
 * withdrawal also shows its state in the state's colour.
 */
public class IncomeExpendAdapter extends BaseQuickAdapter<RechargeRecordVO, BaseViewHolder> {
    public IncomeExpendAdapter() {
        super(R.layout.item_rechargerecord);
    }

    @Override
    public void convert(BaseViewHolder helper, RechargeRecordVO vo) {
        helper.setText(R.id.item_rechargerecord_title, vo.getDesc());
        helper.setText(R.id.item_rechargerecord_time, vo.getCreateTime());
        helper.setText(R.id.item_rechargerecord_count, String.valueOf(vo.getAmount()));
        helper.setGone(R.id.item_rechargerecord_state, vo.getState() != null);
        if (vo.getState() != null) {
            helper.setText(R.id.item_rechargerecord_state, vo.getState().getDesc());
            helper.setTextColor(R.id.item_rechargerecord_state, Color.parseColor(vo.getState().getColor()));
        }
    }
}
