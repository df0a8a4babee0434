/*
 * Points view: waiting, a failure message, or the loaded MyPointsResponse.
 */
package com.evsalia.secretchat.contract;

import com.evsalia.secretchat.bean.response.MyPointsResponse;

public interface MyIntegralContract {

    interface View {
        void showWaiting();

        void onLoadFailed(String msg);

        void onPointsLoaded(MyPointsResponse response);
    }
}
