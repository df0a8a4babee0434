package com.evsalia.secretchat.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.comm.lib.view.widgets.RoundAngleImageView;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.helper.ImageLoader;

import java.util.List;

/**
 * Shows album photos, one image source (url or media key) each.
 */
public class AlbumAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AlbumAdapter(List<String> data) {
        super(R.layout.item_personhome_album, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        ImageLoader.load(item, (RoundAngleImageView) helper.getView(R.id.item_personhome_album_img));
    }
}
