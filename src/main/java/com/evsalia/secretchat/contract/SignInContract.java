/*
 * Check-in view: loading, an error message, or the loaded DailyCheckInDetailResponse.
 */
package com.evsalia.secretchat.contract;

import com.evsalia.secretchat.bean.response.DailyCheckInDetailResponse;

public interface SignInContract {

    interface View2 {
        void showLoading();

        void showError(String msg);

        void onCheckInDetailLoaded(DailyCheckInDetailResponse response);
    }
}
