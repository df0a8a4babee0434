/*
 * Shows the avatars of users who applied to a dating post, one SimpleUser per item in a circular
 * image, with no text or click handling bound.
 */
package com.evsalia.secretchat.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.helper.ImageLoader;
import com.evsalia.secretchat.bean.response.SimpleUser;

import de.hdodenhof.circleimageview.CircleImageView;

public class DatingDetailApplyAdapter extends BaseQuickAdapter {

    public DatingDetailApplyAdapter() {
        super(R.layout.item_datingdetailapply);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {

        CircleImageView circleImageView;
        SimpleUser simpleUser = (SimpleUser) item;
        circleImageView = helper.getView(R.id.item_dda_head);
        ImageLoader.load(simpleUser.getAvatar(), circleImageView);

    }
}
