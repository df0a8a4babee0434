/*
 * Gift bag view: loading, an error message, or the gifts in MyGiftsResponse.
 */
package com.evsalia.secretchat.contract;

import com.evsalia.secretchat.bean.response.MyGiftsResponse;

public interface MyKnapsackContract {

    interface View {
        void showLoading();

        void showError(String message);

        void showGifts(MyGiftsResponse response);
    }
}
