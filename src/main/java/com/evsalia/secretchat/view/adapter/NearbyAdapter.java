/*
 * Binds one nearby-user row from a HomeUserResponse: the avatar, an online indicator, the
 * nickname, an "age | location" line with a gender icon, a VIP badge and a level badge. The
 * message and call buttons are registered for child clicks so the screen holding the adapter can
 * act on them per position.
 */
package com.evsalia.secretchat.view.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.comm.lib.view.widgets.RoundAngleImageView;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.helper.ImageLoader;
import com.evsalia.secretchat.bean.emums.Gender;
import com.evsalia.secretchat.bean.response.HomeUserResponse;

public class NearbyAdapter extends BaseQuickAdapter {
    public NearbyAdapter() {
        super(R.layout.item_nearby);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        HomeUserResponse response = (HomeUserResponse) item;
        RoundAngleImageView head = helper.getView(R.id.item_nearby_head);
        ImageLoader.load(response.getAvatar(), head);
        // The online state must not be null; this list uses its getResId drawable as the indicator
        // background.
        helper.setBackgroundRes(R.id.item_nearby_online_status, response.getOnlineState().getResId());
        helper.setText(R.id.item_nearby_nickname, response.getNickname());
        // Age 25 and a location L give "25 | L".
        helper.setText(R.id.item_nearby_info, response.getAge() + " | " + response.getLocation());
        // The VIP badge is visible only when isVip is true and gone otherwise.
        helper.setGone(R.id.item_nearby_vip, response.isVip());
        TextView textView = helper.getView(R.id.item_nearby_level);
        // The level badge background is set again on every bind, so a reused holder always has it.
        textView.setBackgroundResource(R.drawable.bg_fade_mine_level);
        textView.setText("LV." + response.getLevel());

        TextView infoText = helper.getView(R.id.item_nearby_info);
        // Only Gender.MALE gets the male icon; any other value, including null, gets the female
        // icon.
        Drawable drawable = mContext.getResources().getDrawable(response.getGender() == Gender.MALE ? R.drawable.ic_male_home :
                R.drawable.ic_female_home);
        // setCompoundDrawables draws with the bounds the drawable already has, so without
        // setBounds the icon would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        infoText.setCompoundDrawables(drawable, null, null, null);

        // Taps on these two buttons reach the item child click listener instead of the row click.
        helper.addOnClickListener(R.id.item_nearby_msg);
        helper.addOnClickListener(R.id.item_nearby_call);
    }
}
