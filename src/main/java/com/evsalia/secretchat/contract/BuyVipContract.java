/*
 * Two VIP views that share the loading and error callbacks: one shows the full VipPurchaseBean,
 * the other a plain ListVipsResponse.
 */
package com.evsalia.secretchat.contract;

import com.evsalia.secretchat.bean.response.ListVipsResponse;
import com.evsalia.secretchat.bean.response.VipPurchaseBean;

public interface BuyVipContract {

    interface BuyVipView {
        void showLoading();

        void showError(String msg);

        void showVipPurchase(VipPurchaseBean vipPurchaseBean);
    }

    interface VipListView {
        void showLoading();

        void showError(String msg);

        void showVipList(ListVipsResponse listVipsResponse);
    }
}
