/*
 * Shows the pictures attached to a report, with one entry flagged by isAddTag acting as the add
 * tile. Pictures are loaded with ImageLoader.loadLocal from their paths. Both views get their
 * visibility on every bind because holders are recycled.
 */
package com.evsalia.secretchat.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.helper.ImageLoader;
import com.evsalia.secretchat.bean.request.MediaChoseBean;

import java.util.List;

public class ReportPicAdapter extends BaseQuickAdapter<MediaChoseBean, BaseViewHolder> {
    public ReportPicAdapter(List<MediaChoseBean> data) {
        super(R.layout.item_reportpic, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MediaChoseBean mediaChoseBean) {
        ImageView imageView = helper.getView(R.id.item_reportpic_img);

        if (mediaChoseBean.isAddTag()) {
            helper.setGone(R.id.item_reportpic_add, true);
            // The count includes the add entry, so at 7 entries (6 pictures plus the tile) the add
            // view is hidden.
            if (getData().size() == 7) {
                helper.setGone(R.id.item_reportpic_add, false);
            }
            helper.setGone(R.id.item_reportpic_img, false);
        } else {
            // A picture row hides the add view and shows the image view.
            helper.setGone(R.id.item_reportpic_add, false);
            helper.setGone(R.id.item_reportpic_img, true);
            ImageLoader.loadLocal(mediaChoseBean.getImagePath(), imageView);
        }
    }
}
