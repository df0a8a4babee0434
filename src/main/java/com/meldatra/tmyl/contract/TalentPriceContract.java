/*
 * Declares what the price screen must show. One loading and failure pair covers reading prices and
 * income, and another covers saving a switch. onPriceLoaded ends both flows.
 */
package com.meldatra.tmyl.contract;

import com.meldatra.tmyl.bean.response.ChatPriceResponse;
import com.meldatra.tmyl.bean.response.TalentIncomeInfoResponse;

public interface TalentPriceContract {

    interface TalentPriceView {
        void showIncomeLoading();

        void onLoadFailed(String msg);

        void onIncomeLoaded(TalentIncomeInfoResponse infoResponse);

        void showSaveLoading();

        void onSaveFailed(String msg);

        /**
         * Null after a saved switch: only the loading closes.
         */
        void onPriceLoaded(ChatPriceResponse priceResponse);
    }
}
