/*
 * Fills one row of an anchor ranking list from a RankingUser: rank, avatar, nickname, income, the
 * differCoins gap and the follow state. The RankType given at construction only chooses whether
 * the income string is the monthly or the total one. Clicks on the head and on the follow button
 * go to the adapter's child click listener.
 */
package com.evsalia.secretchat.view.adapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.comm.lib.util.StringUtils;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.helper.ImageLoader;
import com.evsalia.secretchat.bean.emums.RankType;
import com.evsalia.secretchat.bean.response.RankingUser;

import de.hdodenhof.circleimageview.CircleImageView;

public class AnchorRinkingSubAdapter extends BaseQuickAdapter {

    private RankType rankType;

    public AnchorRinkingSubAdapter(RankType rankType) {
        super(R.layout.item_ranking_anchor);
        this.rankType = rankType;
    }


    @Override
    public void convert(BaseViewHolder helper, Object o) {
        RankingUser item = (RankingUser) o;
        CircleImageView headView;
        helper.setText(R.id.item_ranking_anchor_rankingnum, item.getIndex());
        headView = helper.getView(R.id.item_ranking_anchor_head);
        ImageLoader.load(item.getUser().getAvatar(), headView);
        helper.setText(R.id.item_ranking_anchor_nickname, item.getUser().getNickname());
        // Counts pass through formatCount before they are put into the string resource, which is
        // parsed as HTML so its markup renders in the text view.
        helper.setText(R.id.item_ranking_anchor_income,
                Html.fromHtml(mContext.getString(
                        rankType == RankType.MONTH ? R.string.rinking_monthincome : R.string.rinking_totalincome,
                        StringUtils.format(formatCount(item.getCoins())))));
        helper.setText(R.id.item_ranking_anchor_gap,
                Html.fromHtml(mContext.getString(R.string.rinking_anchor_gap,
                        StringUtils.format(formatCount(item.getDifferCoins())))));
        // Followed rows get the gray background and the followed label; all others get the red
        // background and the follow label.
        if (item.getFollow()) {
            helper.setText(R.id.item_ranking_anchor_follow, mContext.getString(R.string.attentioned));
            helper.setBackgroundRes(R.id.item_ranking_anchor_follow, R.drawable.bg_rect_gray_rad3);
        } else {
            helper.setText(R.id.item_ranking_anchor_follow, mContext.getString(R.string.follow_plus));
            helper.setBackgroundRes(R.id.item_ranking_anchor_follow, R.drawable.bg_rect_red_rad3);
        }
        helper.addOnClickListener(R.id.item_ranking_anchor_head);
        helper.addOnClickListener(R.id.item_ranking_anchor_follow);
    }

    // Counts from 10000 upwards are shown in units of ten thousand ("W")
    private static String formatCount(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        // For example, 12345 becomes 1.2345f and prints as "1.2W", while 9999 is returned above as
        // "9999".
        return String.format("%.1fW", count / 10000f);
    }
}
