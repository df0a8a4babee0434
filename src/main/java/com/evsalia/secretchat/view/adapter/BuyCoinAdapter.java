/*
 * Shows coin packages for purchase, one CoinProductVO per row, with its title, description and
 * price.
 */
package com.evsalia.secretchat.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.bean.response.CoinProductVO;

import java.util.List;

public class BuyCoinAdapter extends BaseQuickAdapter {

    public BuyCoinAdapter(List data) {
        super(R.layout.item_buycoin, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        CoinProductVO coinProductVO = (CoinProductVO) item;
        // The check mark shows only on the selected product, and the hot badge only on products
        // flagged as hot.
        helper.setGone(R.id.item_buycoin_choose, coinProductVO.isSelect());
        helper.setGone(R.id.item_buycoin_hot, coinProductVO.isHot());
        helper.setText(R.id.item_buycoin_coin, coinProductVO.getTitle());
        helper.setText(R.id.item_buycoin_des, coinProductVO.getDesc());
        // The price is joined as a string after a fixed symbol character.
        helper.setText(R.id.item_buycoin_price, "\uffe5" + coinProductVO.getPrice());
    }
}
