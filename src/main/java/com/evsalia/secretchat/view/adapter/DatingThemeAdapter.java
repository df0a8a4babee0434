/*
 * Shows dating themes as images, loading each DatingThemeBean's image key into the item image.
 */
package com.evsalia.secretchat.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.helper.ImageLoader;
import com.evsalia.secretchat.bean.response.DatingThemeBean;

public class DatingThemeAdapter extends BaseQuickAdapter {

    public DatingThemeAdapter() {
        super(R.layout.item_datinglocation);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        DatingThemeBean datingThemeBean = (DatingThemeBean) item;
        ImageView imgView = helper.getView(R.id.item_datingtheme_img);
        ImageLoader.load(datingThemeBean.getImg().getKey(), imgView);
        // The hot badge shows only for themes flagged as hot.
        helper.setGone(R.id.item_datingtheme_hot, datingThemeBean.isHotTheme());
    }
}
