/*
 * Shows album photos, one per item; each data item must be a String, which is cast and passed to
 * ImageLoader for the item's image view.
 */
package com.evsalia.secretchat.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.helper.ImageLoader;

import java.util.List;

public class AlbumAdapter extends BaseQuickAdapter {

    public AlbumAdapter(List data) {
        super(R.layout.item_personhome_album, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        ImageLoader.load((String) item, helper.getView(R.id.item_personhome_album_img));
    }
}
