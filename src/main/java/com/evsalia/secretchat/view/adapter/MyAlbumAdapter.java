/*
 * Shows a grid of chosen media in which an entry flagged by isAddTag acts as the add button and
 * every other entry shows its image loaded from its path. Each bind sets the visibility of both
 * the add view and the image view, because a recycled holder may still hold the other kind of
 * row's state.
 */
package com.evsalia.secretchat.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.helper.ImageLoader;
import com.evsalia.secretchat.bean.request.MediaChoseBean;

import java.util.List;

public class MyAlbumAdapter extends BaseQuickAdapter<MediaChoseBean, BaseViewHolder> {
    public MyAlbumAdapter(List<MediaChoseBean> data) {
        super(R.layout.item_reportpic, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MediaChoseBean mediaChoseBean) {
        ImageView imageView = helper.getView(R.id.item_reportpic_img);

        if (mediaChoseBean.isAddTag()) {
            helper.setGone(R.id.item_reportpic_add, true);
            // The size counts the add entry itself, so 7 entries means, for example, 6 pictures
            // plus the add tile; at that size the add view is hidden again.
            if (getData().size() == 7) {
                helper.setGone(R.id.item_reportpic_add, false);
            }
            helper.setGone(R.id.item_reportpic_img, false);
        } else {
            // A picture row hides the add view and shows the image through ImageLoader.load.
            helper.setGone(R.id.item_reportpic_add, false);
            helper.setGone(R.id.item_reportpic_img, true);
            ImageLoader.load(mediaChoseBean.getImagePath(), imageView);
        }
    }
}
