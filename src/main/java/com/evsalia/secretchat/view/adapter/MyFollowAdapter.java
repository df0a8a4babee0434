/*
 * Binds one row of the followed-users list with a FollowUser's avatar and nickname. It also makes
 * the cancel-follow button report its clicks.
 */
package com.evsalia.secretchat.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.helper.ImageLoader;
import com.evsalia.secretchat.bean.response.FollowUser;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFollowAdapter extends BaseQuickAdapter {
    public MyFollowAdapter() {
        super(R.layout.item_myfollow);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        FollowUser followUser = (FollowUser) item;
        CircleImageView head = helper.getView(R.id.item_myfollow_head);
        ImageLoader.load(followUser.getAvatar(), head);
        helper.setText(R.id.item_myfollow_nickname, followUser.getNickname());
        // Clicks on the cancel button go to the adapter's item child click listener with the row
        // position, not to the row's own click listener.
        helper.addOnClickListener(R.id.item_myfollow_cancelfollow);
    }
}
