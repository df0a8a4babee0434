/*
 * Shows the media picked for the second step of anchor authentication. The entry flagged as the
 * add tag shows an add tile instead of an image.
 */
package com.evsalia.secretchat.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.helper.ImageLoader;
import com.evsalia.secretchat.bean.request.MediaChoseBean;

import java.util.List;

public class AnchorAuthStep2Adapter extends BaseQuickAdapter {

    public AnchorAuthStep2Adapter(List data) {
        super(R.layout.item_anchorauthstep2, data);
    }


    @Override
    public void convert(BaseViewHolder helper, Object item) {
        ImageView imgView;

        MediaChoseBean bean = (MediaChoseBean) item;
        imgView = helper.getView(R.id.item_anchorauthstep2_img);
        // setGone shows a view when passed true and hides it when passed false. The add entry
        // shows only the add tile, and every other entry shows only its local image.
        if (bean.isAddTag()) {
            helper.setGone(R.id.item_anchorauthstep2_add, true);
            // With 7 entries the add tile is hidden
            if (getData().size() == 7) {
                helper.setGone(R.id.item_anchorauthstep2_add, false);
            }
            helper.setGone(R.id.item_anchorauthstep2_img, false);
        } else {
            helper.setGone(R.id.item_anchorauthstep2_add, false);
            helper.setGone(R.id.item_anchorauthstep2_img, true);
            ImageLoader.loadLocal(bean.getImagePath(), imgView);
        }

    }
}
