package com.evsalia.secretchat.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.bean.response.TelFeeUser;

import java.util.List;

/**
 * The scrolling list of phone-fee winners; TelFeeUser carries no fields to show.
 */
public class TelFeeAdapter extends BaseQuickAdapter<TelFeeUser, BaseViewHolder> {
    public TelFeeAdapter(List<TelFeeUser> data) {
        super(R.layout.item_telfee, data);
    }

    @Override
    public void convert(BaseViewHolder helper, TelFeeUser item) {
    }
}
