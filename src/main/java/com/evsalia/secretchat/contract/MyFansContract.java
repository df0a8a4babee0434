/*
 * Fans list view: list loading, a failure message, or a page of MyFansResponse with a refresh
 * flag.
 */
package com.evsalia.secretchat.contract;

import com.evsalia.secretchat.bean.response.MyFansResponse;

public interface MyFansContract {

    interface View {
        void showListLoading();

        void showLoadFailed(String msg);

        void onFansLoaded(MyFansResponse response, boolean isRefresh);
    }
}
