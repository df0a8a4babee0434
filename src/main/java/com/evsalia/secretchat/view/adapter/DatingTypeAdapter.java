/*
 * Shows dating type choices, each with the icon, description and text color taken from its
 * DatingType.
 */
package com.evsalia.secretchat.view.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.bean.other.DatingTypeBean;

import java.util.List;

public class DatingTypeAdapter extends BaseQuickAdapter {

    public DatingTypeAdapter(List data) {
        super(R.layout.item_datingtype, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        DatingTypeBean datingTypeBean = (DatingTypeBean) item;
        helper.setImageResource(R.id.item_datingtype_img_icon,
                datingTypeBean.getDatingType().getIcon());
        helper.setText(R.id.item_datingtype_txt_desc,
                datingTypeBean.getDatingType().getDes());
        // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and a few color names.
        // Any other string throws IllegalArgumentException, which stops this row from binding.
        helper.setTextColor(R.id.item_datingtype_txt_desc,
                Color.parseColor(datingTypeBean.getDatingType().getColor()));
    }
}
