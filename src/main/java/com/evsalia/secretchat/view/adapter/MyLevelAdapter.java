/*
 * Fills one row of the level table from a UserLevelVO with the level title, a "LV." label and the
 * count value.
 */
package com.evsalia.secretchat.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.bean.response.UserLevelVO;

import java.util.List;

public class MyLevelAdapter extends BaseQuickAdapter {
    public MyLevelAdapter(List data) {
        super(R.layout.item_mylevel, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        UserLevelVO levelVO = (UserLevelVO) item;
        helper.setText(R.id.item_mylevel_name, levelVO.getTitle());
        // Level 5 shows "LV.5".
        helper.setText(R.id.item_mylevel_level, "LV." + levelVO.getLevel());
        // Joining with an empty string turns the count into text, so a numeric count takes the
        // CharSequence overload of setText and is never read as a string resource id.
        helper.setText(R.id.item_mylevel_charm, "" + levelVO.getCount());
    }
}
