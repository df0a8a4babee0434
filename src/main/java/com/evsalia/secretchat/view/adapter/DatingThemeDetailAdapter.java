/*
 * Fills one recommended theme card with a cover image, title, description, interest count, a
 * horizontal strip of interested users' heads and a like button. The like button's selected state
 * marks whether the current user is interested. Each bind builds a fresh UserHeadAdapter and
 * layout manager for the nested list, and like clicks reach the screen through the adapter's child
 * click listener.
 */
package com.evsalia.secretchat.view.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.helper.ImageLoader;
import com.evsalia.secretchat.bean.response.RecommendTheme;
import com.evsalia.secretchat.bean.response.SimpleUser;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class DatingThemeDetailAdapter extends BaseQuickAdapter {

    public DatingThemeDetailAdapter(List data) {
        super(R.layout.item_datingthemedetail, data);
    }


    @Override
    public void convert(BaseViewHolder helper, Object item) {
        RecommendTheme recommendTheme = (RecommendTheme) item;
        ImageView img_cover = helper.getView(R.id.item_datingthemedetail_img_cover);
        ImageLoader.load(recommendTheme.getBgImg(), img_cover);
        helper.setText(R.id.item_datingthemedetail_txt_title, recommendTheme.getTitle());
        helper.setText(R.id.item_datingthemedetail_txt_desc, recommendTheme.getDescription());
        // Appending an empty string turns the count into a String, so the text overload is used
        // rather than the one that takes a string resource id.
        helper.setText(R.id.item_datingthemedetail_txt_like_cnt, recommendTheme.getInterestCount() + "");

        // At most three interested users' heads are shown
        List<SimpleUser> it = recommendTheme.getInterestUsers().size() > 3
                ? recommendTheme.getInterestUsers().subList(0, 3) : recommendTheme.getInterestUsers();
        // With five interested users, only the first three heads appear, while the count text
        // above still shows the full interest count.
        UserHeadAdapter userHeadAdapter = new UserHeadAdapter(it);
        RecyclerView recyclerView = helper.getView(R.id.item_datingthemedetail_recyclerUserView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(userHeadAdapter);

        helper.getView(R.id.item_datingthemedetail_img_dating_like)
                .setSelected(recommendTheme.isMeInterest());
        helper.addOnClickListener(R.id.item_datingthemedetail_img_dating_like);
    }

    /**
     * Binds one head in the nested strip by loading a SimpleUser's avatar into a circular image.
     */
    final class UserHeadAdapter extends BaseQuickAdapter {
        public UserHeadAdapter(List data) {
            super(R.layout.item_datingthemedetail_userhead, data);
        }

        @Override
        public final void convert(BaseViewHolder helper, Object item) {
            SimpleUser simpleUser = (SimpleUser) item;
            CircleImageView circleImageView =
                    helper.getView(R.id.item_datingthemedetail_userhead_img);
            ImageLoader.load(simpleUser.getAvatar(), circleImageView);
        }
    }
}
