/*
 * Shows one recharge record as a description, its creation time and its amount followed by the
 * gold coin label.
 */
package com.evsalia.secretchat.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.bean.response.RechargeRecordVO;

public class RechargeRecordAdapter extends BaseQuickAdapter {
    public RechargeRecordAdapter() {
        super(R.layout.item_rechargerecord);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        RechargeRecordVO vo = (RechargeRecordVO) item;
        helper.setText(R.id.item_rechargerecord_title, vo.getDesc());
        helper.setText(R.id.item_rechargerecord_time, vo.getCreateTime());
        // An amount of 100 shows "100" with the goldcoin string appended directly, with no
        // separator.
        helper.setText(R.id.item_rechargerecord_count, vo.getAmount() + mContext.getString(R.string.goldcoin));
    }
}
