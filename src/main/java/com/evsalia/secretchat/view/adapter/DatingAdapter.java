/*
 * Fills one dating card from a DatingBean: the poster's avatar, the nickname with a gender icon,
 * credit rating, age, dating type and content, meeting time and address. The apply button is
 * enabled and labelled according to whether the user has already applied, and its clicks go to the
 * adapter's child click listener.
 */
package com.evsalia.secretchat.view.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.helper.ImageLoader;
import com.evsalia.secretchat.bean.emums.Gender;
import com.evsalia.secretchat.bean.response.DatingBean;

public class DatingAdapter extends BaseQuickAdapter {

    public DatingAdapter() {
        super(R.layout.item_dating);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        DatingBean datingBean = (DatingBean) item;
        ImageView imgView = helper.getView(R.id.item_dating_head);
        ImageLoader.load(datingBean.getUserInfo().getAvatar(), imgView);
        TextView nicknameView = helper.getView(R.id.item_dating_nickanme);
        nicknameView.setText(datingBean.getUserInfo().getNickName());
        Drawable drawable = mContext.getResources().getDrawable(datingBean.getUserInfo().getGender() == Gender.MALE
                ? R.drawable.ic_male : R.drawable.ic_female);
        // setCompoundDrawables draws a drawable at its own bounds, so without this the gender icon
        // would have zero size and not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        nicknameView.setCompoundDrawables(drawable, null, null, null);
        // The rating is half the credit level; for example, a level of 8 gives 4.
        helper.setRating(R.id.item_dating_rate, datingBean.getUserInfo().getCreditLV() / 2);
        helper.setText(R.id.item_dating_age, datingBean.getUserInfo().getAge() + mContext.getString(R.string.unit_of_age));
        helper.setText(R.id.item_dating_type, datingBean.getType());
        helper.setText(R.id.item_dating_type_des, datingBean.getContent());
        helper.setText(R.id.item_dating_time, datingBean.getMeetTime());
        helper.setText(R.id.item_dating_address, datingBean.getAddress());

        // After the user has applied, the button is disabled and shows the already-dated label
        // instead of the apply label.
        helper.setEnabled(R.id.item_dating_do, !datingBean.isHasApply());
        helper.setText(R.id.item_dating_do, !datingBean.isHasApply() ? mContext.getString(R.string.i_will_dating)
                : mContext.getString(R.string.i_have_dated));
        helper.addOnClickListener(R.id.item_dating_do);

    }
}
