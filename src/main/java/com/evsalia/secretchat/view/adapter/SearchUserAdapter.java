/*
 * Binds one search result from a SimpleUser: the avatar, the nickname with a gender icon at its
 * end, and the slogan, which falls back to a default text when it is missing.
 */
package com.evsalia.secretchat.view.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.comm.lib.view.widgets.RoundAngleImageView;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.helper.ImageLoader;
import com.evsalia.secretchat.bean.emums.Gender;
import com.evsalia.secretchat.bean.response.SimpleUser;

public class SearchUserAdapter extends BaseQuickAdapter<SimpleUser, BaseViewHolder> {
    public SearchUserAdapter() {
        super(R.layout.item_searchuser);
    }

    @Override
    public void convert(BaseViewHolder helper, SimpleUser simpleUser) {
        RoundAngleImageView head = helper.getView(R.id.item_searchuser_head);
        ImageLoader.load(simpleUser.getAvatar(), head);
        TextView name = helper.getView(R.id.item_searchuser_name);
        name.setText(simpleUser.getNickname());
        // Only Gender.MALE gets the male icon; any other value, including null, gets the female
        // icon, which is placed after the name.
        final Drawable drawable = mContext.getResources().
                getDrawable(simpleUser.getGender() == Gender.MALE ? R.drawable.ic_male_home : R.drawable.ic_female_home);
        // Bounds must be set because setCompoundDrawables does not size the drawable itself.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        name.setCompoundDrawables(null, null, drawable, null);

        // A null or empty slogan shows the no_slogan string instead.
        helper.setText(R.id.item_searchuser_slogan, TextUtils.isEmpty(simpleUser.getSlogan()) ?
                mContext.getString(R.string.no_slogan) : simpleUser.getSlogan());
    }
}
