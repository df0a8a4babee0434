/*
 * Binds a MomentBean row: name, text and distance-and-time line, then either a nine-grid of
 * pictures or a single video cover. A moment counts as video only when its type is VIDEO and it
 * has at least one media item. Clicks on the cover and on the delete button go to the list's
 * item-child listener.
 */
package com.evsalia.secretchat.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.bean.emums.MomentType;
import com.evsalia.secretchat.bean.response.Media;
import com.evsalia.secretchat.bean.response.MomentBean;
import com.evsalia.secretchat.helper.ImageLoader;
import com.evsalia.secretchat.view.widget.ninegrid.ImageItem;
import com.evsalia.secretchat.view.widget.ninegrid.NineGridView;
import com.evsalia.secretchat.view.widget.ninegrid.preview.ImagePreviewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Moment rows: author, text, pictures in a nine-grid or a video cover (its click plays it), and
 * the delete action where the list allows it.
 */
public class MomentAdapter extends BaseQuickAdapter {
    /**
     * Read on every bind; when false, the delete button is gone for each row bound afterward.
     */
    public boolean showDelete = true;

    public MomentAdapter(List data) {
        super(R.layout.item_moment, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        MomentBean moment = (MomentBean) item;
        helper.setText(R.id.item_moment_name, moment.getName());
        helper.setText(R.id.item_moment_content, moment.getContent());
        helper.setText(R.id.item_moment_time, moment.getDistanceAndTime());
        // A VIDEO moment with a null or empty media list takes the picture path and gets an empty
        // grid.
        boolean video = moment.getType() == MomentType.VIDEO && moment.getMedias() != null && moment.getMedias().size() > 0;
        List<ImageItem> images = new ArrayList<>();
        if (!video && moment.getMedias() != null) {
            for (Media media : moment.getMedias()) {
                ImageItem image = new ImageItem();
                image.url = media.getKey();
                // The media key serves as both the full-size and the thumbnail address.
                image.thumbnailUrl = media.getKey();
                images.add(image);
            }
        }
        NineGridView grid = helper.getView(R.id.item_moment_ninegrid);
        grid.setAdapter(new ImagePreviewAdapter(mContext, images));
        helper.setGone(R.id.item_moment_img, video);
        if (video) {
            // Only the first media item becomes the cover. For a video with three items, the other
            // two are not shown, and the grid gets an empty list.
            ImageLoader.load(moment.getMedias().get(0).getKey(), helper.getView(R.id.item_moment_img));
            helper.addOnClickListener(R.id.item_moment_img);
        }
        helper.setGone(R.id.item_moment_del, showDelete);
        helper.addOnClickListener(R.id.item_moment_del);
    }
}
