/*
 * Renders one row of a spending ranking: rank number, avatar, nickname, the coins spent and the
 * gap to the next rank. The label for the coins depends on the RankType fixed at construction.
 * Coin values are shortened by formatCoins and rendered through Html.fromHtml, and the follow
 * button is always hidden.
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

public class RichRinkingSubAdapter extends BaseQuickAdapter {
    /**
     * Set once in the constructor; MONTH selects the monthly spending label and every other value
     * selects the total one.
     */
    private RankType rankType;

    public RichRinkingSubAdapter(RankType rankType) {
        super(R.layout.item_ranking_anchor);
        this.rankType = rankType;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        RankingUser rankingUser = (RankingUser) item;
        helper.setText(R.id.item_ranking_anchor_rankingnum, rankingUser.getIndex());
        CircleImageView head = helper.getView(R.id.item_ranking_anchor_head);
        // The ranking entry's user must not be null, because both the avatar and the nickname are
        // read from it.
        ImageLoader.load(rankingUser.getUser().getAvatar(), head);
        helper.setText(R.id.item_ranking_anchor_nickname, rankingUser.getUser().getNickname());
        // The formatted amount goes into the chosen string resource, and Html.fromHtml turns any
        // markup in that resource into styled text.
        helper.setText(R.id.item_ranking_anchor_income, Html.fromHtml(mContext.getString(rankType == RankType.MONTH ? R.string.rinking_monthconsume :
                R.string.rinking_totalconsume, StringUtils.format(formatCoins(rankingUser.getCoins())))));
        // The gap amount goes through the same shortening and HTML rendering as the spending
        // total.
        helper.setText(R.id.item_ranking_anchor_gap, Html.fromHtml(mContext.getString(R.string.rinking_gap, StringUtils.format(formatCoins(rankingUser.getDifferCoins())))));
        helper.setGone(R.id.item_ranking_anchor_follow,false);
    }

    /**
     * Values below 10000, negative ones included, are printed as they are, so 9999 gives "9999".
     * Larger values are divided by 10000 with one decimal, so 12345 gives "1.2W". String.format
     * uses the default locale, so the decimal separator can be a comma.
     */
    private static String formatCoins(long coins) {
        if (coins < 10000) {
            return String.valueOf(coins);
        } else {
            return String.format("%.1fW", coins / 10000f);
        }
    }
}
