/*
 * Builds one row of the daily check-in list from a DailyCheckInLevelVO: the day number, the coin
 * and point reward, and a status whose text and color both follow isHasCheckIn.
 */
package com.evsalia.secretchat.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.bean.response.DailyCheckInLevelVO;

import java.util.List;

public class SignInAdapter extends BaseQuickAdapter {
    public SignInAdapter(List data) {
        super(R.layout.item_signin, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        DailyCheckInLevelVO dailyCheckInLevelVO = (DailyCheckInLevelVO) item;
        // The day number is filled into the daynum format string.
        helper.setText(R.id.item_signin_indexday, mContext.getString(R.string.daynum, dailyCheckInLevelVO.getDay()));
        // The coin and point values fill the signin_coin_point format in that order.
        helper.setText(R.id.item_signin_coin_point, mContext.getString(R.string.signin_coin_point, dailyCheckInLevelVO.getCoin(), dailyCheckInLevelVO.getPoint()));
        // A day already checked in shows received, and any other day shows unreceived.
        helper.setText(R.id.item_signin_status, mContext.getString(dailyCheckInLevelVO.isHasCheckIn() ? R.string.received :
                R.string.unreceived));
        // The color follows the same flag: comm_red for a received day and text_common_gray
        // otherwise.
        helper.setTextColor(R.id.item_signin_status, mContext.getResources().getColor(dailyCheckInLevelVO.isHasCheckIn() ? R.color.comm_red :
                R.color.text_common_gray));
    }
}
