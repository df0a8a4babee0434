/*
 * Shows one recommended location as a background image, a selection mark and its address, all
 * taken from a SimpleThemeBean.
 */
package com.evsalia.secretchat.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.helper.ImageLoader;
import com.evsalia.secretchat.bean.response.SimpleThemeBean;

public class RecommendLocationAdapter extends BaseQuickAdapter {

    public RecommendLocationAdapter() {
        super(R.layout.item_recmt_location);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        SimpleThemeBean simpleThemeBean = (SimpleThemeBean) item;
        ImageView imageView = helper.getView(R.id.item_recmt_location_img);
        ImageLoader.load(simpleThemeBean.getBgImg(), imageView);

        ImageView imageView2 = helper.getView(R.id.item_recmt_location_status);
        // The bean's selected flag is copied to the status view on every bind, so a reused holder
        // never shows the previous item's selection.
        imageView2.setSelected(simpleThemeBean.isSelected());
        helper.setText(R.id.item_recmt_location_add, simpleThemeBean.getAddress());
    }
}
