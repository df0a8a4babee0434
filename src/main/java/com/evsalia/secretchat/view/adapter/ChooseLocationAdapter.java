/*
 * Lists place search results with a title and an address per row. The choose button in each row is
 * registered as a child click, so the screen's item child click listener receives taps on it
 * together with the row position.
 */
package com.evsalia.secretchat.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.bean.response.SearchPlaceBean;

public class ChooseLocationAdapter extends BaseQuickAdapter {


    public ChooseLocationAdapter() {
        super(R.layout.item_place_search);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        SearchPlaceBean.DataBean dataBean = (SearchPlaceBean.DataBean) o;
        helper.setText(R.id.item_place_search_title,dataBean.getTitle());
        helper.setText(R.id.item_place_search_address,dataBean.getAddress());

        helper.addOnClickListener(R.id.item_place_search_choose);
    }
}
