package com.evsalia.secretchat.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.helper.ImageLoader;
import com.evsalia.secretchat.bean.response.VisitUserVO;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyVisitorsAdapter extends BaseQuickAdapter {
    public MyVisitorsAdapter(List data) {
        super(R.layout.item_myvisitors, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        VisitUserVO visitUserVO = (VisitUserVO) item;
        CircleImageView head = helper.getView(R.id.item_myvisitor_head);
        ImageLoader.load(visitUserVO.getAvatar(), head);
        helper.setText(R.id.item_myvisitors_nickname, visitUserVO.getNickname());
        // The status text and its background both come from the online state, which must not be
        // null. This list takes its background from getBgResId, not getResId.
        helper.setText(R.id.item_myvisitors_status, visitUserVO.getOnlineState().getDesc());
        helper.setBackgroundRes(R.id.item_myvisitors_status, visitUserVO.getOnlineState().getBgResId());
    }
}
