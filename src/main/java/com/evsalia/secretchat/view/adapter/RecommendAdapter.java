/*
 * Lays out recommended users as two-column cards. Each card is made half the screen width, and its
 * background and side padding alternate with position parity. The photo height is derived from
 * that width. The card also shows the level, online state with an icon, name, "age|location" with
 * a gender icon, and the chat price.
 */
package com.evsalia.secretchat.view.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.comm.lib.util.DensityUtils;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.helper.ImageLoader;
import com.evsalia.secretchat.bean.emums.Gender;
import com.evsalia.secretchat.bean.response.HomeUserResponse;

public class RecommendAdapter extends BaseQuickAdapter {
    public RecommendAdapter() {
        super(R.layout.item_recommend);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        HomeUserResponse response = (HomeUserResponse) item;
        // On a 1080 px wide screen each card is 540 px wide.
        int width = DensityUtils.getScreenWidth(mContext) / 2;
        // The width is written straight into the existing layout params, so the item layout must
        // already have params when this runs.
        helper.itemView.getLayoutParams().width = width;
        // Parity uses the layout position, which also counts any header views; even positions get
        // the right-hand background and odd positions get the left-hand one.
        helper.itemView.setBackgroundResource(helper.getLayoutPosition() % 2 == 0 ? R.drawable.bg_recommend_item_right
                : R.drawable.bg_recommend_item_left);
        // 5 dp becomes 15 px at a density of 3.
        int padding = DensityUtils.dp2px(mContext, 5f);
        // Even positions are padded on the left, top and bottom, and odd positions on the top,
        // right and bottom, so each card has horizontal padding on one side only.
        if (helper.getLayoutPosition() % 2 == 0) {
            helper.itemView.setPadding(padding, padding, 0, padding);
        } else {
            helper.itemView.setPadding(0, padding, padding, padding);
        }
        ImageView img = helper.getView(R.id.item_recommend_img);
        // Using the example numbers, 540 − 15 gives a 525 px tall photo, the same as the width
        // left after the single side of padding.
        img.getLayoutParams().height = width - padding;
        ImageLoader.load(response.getAvatar(), img);
        helper.setText(R.id.item_recommend_level, "LV." + response.getLevel());
        TextView online = helper.getView(R.id.item_recommend_online);
        // The online state must not be null. The icon needs explicit bounds because
        // setCompoundDrawables uses the drawable's current bounds.
        Drawable drawable = mContext.getResources().getDrawable(response.getOnlineState().getResId());
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        online.setCompoundDrawables(drawable, null, null, null);
        helper.setText(R.id.item_recommend_online, response.getOnlineState().getDesc());
        helper.setText(R.id.item_recommend_name, response.getNickname());
        helper.setText(R.id.item_recommend_info, response.getAge() + "|" + response.getLocation());
        // The chat price is filled into the home_chat_price format string.
        helper.setText(R.id.item_recommend_price, mContext.getString(R.string.home_chat_price, response.getChatPrice()));
        TextView infoText = helper.getView(R.id.item_recommend_info);
        // Only Gender.MALE picks the male icon; every other value, including null, picks the
        // female one.
        Drawable drawable2 = mContext.getResources().getDrawable(response.getGender() == Gender.MALE ? R.drawable.ic_male_home :
                R.drawable.ic_female_home);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        infoText.setCompoundDrawables(drawable2, null, null, null);
    }
}
