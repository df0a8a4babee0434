/*
 * Binds one comment row of a moment's detail list by copying the avatar, commenter name, comment
 * text and time from a CommentUser into the item_momentdetailcomment layout.
 */
package com.evsalia.secretchat.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.helper.ImageLoader;
import com.evsalia.secretchat.bean.response.CommentUser;

import de.hdodenhof.circleimageview.CircleImageView;

public class MomentDetailCommentAdapter extends BaseQuickAdapter {
    public MomentDetailCommentAdapter() {
        super(R.layout.item_momentdetailcomment);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // The adapter is raw, so every item in its data must be a CommentUser; any other type
        // throws ClassCastException at this cast.
        CommentUser commentUser = (CommentUser) item;
        CircleImageView head = helper.getView(R.id.item_mdc_head);
        ImageLoader.load(commentUser.getAvatar(), head);
        // The commenter's name, also on a reply (toName, the reply target, is not shown).
        helper.setText(R.id.item_mdc_niackname, commentUser.getFromName());
        helper.setText(R.id.item_mdc_content, commentUser.getContent());
        helper.setText(R.id.item_mdc_time, commentUser.getTime());
    }
}
