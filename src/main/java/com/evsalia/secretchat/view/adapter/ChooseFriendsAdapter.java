/*
 * Lists followed users to choose from, showing each FollowUser's avatar in a circular image with
 * the nickname beside it.
 */
package com.evsalia.secretchat.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.helper.ImageLoader;
import com.evsalia.secretchat.bean.response.FollowUser;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChooseFriendsAdapter extends BaseQuickAdapter {

    public ChooseFriendsAdapter() {
        super(R.layout.item_choosefriends);
    }

    @Override
    public void convert(BaseViewHolder helper, Object o) {
        // Items must be FollowUser objects, and any other type fails this cast.
        FollowUser item = (FollowUser) o;
        CircleImageView circleImageView;
        circleImageView = helper.getView(R.id.item_choosefirends_head);
        ImageLoader.load(item.getAvatar(), circleImageView);
        helper.setText(R.id.item_choosefirends_nickname, item.getNickname());
    }
}
