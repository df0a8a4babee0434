/*
 * Shows each photo address in the list as one item_voipalbum image.
 */
package com.evsalia.secretchat.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.helper.ImageLoader;

import java.util.List;

/**
 * The peer's photos on the call screen.
 */
public class VoipAlbumAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public VoipAlbumAdapter(List<String> data) {
        super(R.layout.item_voipalbum, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        // The address is handed to ImageLoader on every bind, including rebinds of recycled rows.
        ImageLoader.load(item, helper.getView(R.id.item_voipalbum_img));
    }
}
