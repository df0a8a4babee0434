/*
 * Fills one row of the block list from a BlockUserResponse, loading its avatar into the rounded
 * head image and writing its name into the nickname text.
 */
package com.evsalia.secretchat.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.comm.lib.view.widgets.RoundAngleImageView;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.helper.ImageLoader;
import com.evsalia.secretchat.bean.response.BlockUserResponse;

public class BlackListAdapter extends BaseQuickAdapter {

    public BlackListAdapter() {
        super(R.layout.item_blacklist);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        RoundAngleImageView roundAngleImageView;
        // The cast throws if the adapter is given items of another type.
        BlockUserResponse blockUserResponse = (BlockUserResponse) item;
        roundAngleImageView = helper.getView(R.id.item_blacklist_head);
        ImageLoader.load(blockUserResponse.getAvatar(), roundAngleImageView);
        helper.setText(R.id.item_blacklist_niackname, blockUserResponse.getName());

    }
}
