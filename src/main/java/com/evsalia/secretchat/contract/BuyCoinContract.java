/*
 * Coin purchase view: loading, a load error message, or the ListCoinsResponse to show.
 */
package com.evsalia.secretchat.contract;

import com.evsalia.secretchat.bean.response.ListCoinsResponse;

public interface BuyCoinContract {

    interface BuyCoinView {
        void showLoading();

        void onLoadError(String error);

        void showCoins(ListCoinsResponse coins);
    }
}
