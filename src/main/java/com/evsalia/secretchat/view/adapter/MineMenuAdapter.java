/*
 * Binds each MenuMine entry to one item_minemenu cell, setting the cell's image from the entry's
 * resource and its title from the entry's text.
 */
package com.evsalia.secretchat.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.bean.emums.MenuMine;

import java.util.List;

/**
 * The mine page's menu grid: each entry's icon above its title.
 */
public class MineMenuAdapter extends BaseQuickAdapter<MenuMine, BaseViewHolder> {

    public MineMenuAdapter(List<MenuMine> data) {
        super(R.layout.item_minemenu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuMine item) {
        // getImg is used as a drawable resource id, not as an image address.
        helper.setImageResource(R.id.item_minemenu_img, item.getImg());
        helper.setText(R.id.item_minemenu_title, item.getTitle());
    }
}
