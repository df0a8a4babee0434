/*
 * Binds one row of the fans list by putting an SPUser's avatar into the round head view and its
 * nickname into the text view.
 */
package com.evsalia.secretchat.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.helper.ImageLoader;
import com.evsalia.secretchat.bean.response.SPUser;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFansAdapter extends BaseQuickAdapter {
    public MyFansAdapter() {
        super(R.layout.item_myfans);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // Because the adapter is raw, a non-SPUser item fails here with ClassCastException.
        SPUser user = (SPUser) item;
        CircleImageView head = helper.getView(R.id.item_myfans_head);
        ImageLoader.load(user.getAvatar(), head);
        helper.setText(R.id.item_myfans_nickname, user.getNickname());
    }
}
