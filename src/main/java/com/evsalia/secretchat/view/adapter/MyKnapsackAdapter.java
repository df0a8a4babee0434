/*
 * Lists received gifts, each row showing the gift icon and a caption that joins the title and
 * count. The items come from the list given to the constructor.
 */
package com.evsalia.secretchat.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.helper.ImageLoader;
import com.evsalia.secretchat.bean.response.GiftRecvEntity;

import java.util.List;

public class MyKnapsackAdapter extends BaseQuickAdapter {
    public MyKnapsackAdapter(List data) {
        super(R.layout.item_myknapsack, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        GiftRecvEntity giftRecvEntity = (GiftRecvEntity) item;
        ImageView imageView = helper.getView(R.id.item_myknapsack_img);
        ImageLoader.load(giftRecvEntity.getIcon(), imageView);
        // A title T with a count of 3 shows "T×3"; the count is appended as it is, so a count of 0
        // shows "T×0".
        helper.setText(R.id.item_myknapsack_name, giftRecvEntity.getTitle() + "×" + giftRecvEntity.getCnt());
    }
}
