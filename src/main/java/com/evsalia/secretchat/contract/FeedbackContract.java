/*
 * Feedback views. The base view covers the submit flow of waiting, failure and success, and
 * FeedbackView adds loading the pay list.
 */
package com.evsalia.secretchat.contract;

import com.meldatra.tmyl.bean.request.AppPayListRequest;
import com.meldatra.tmyl.bean.response.AppPayListResponse;

public interface FeedbackContract {

    interface View {
        void showWaiting();

        void onSubmitFailed(String msg);

        void onSubmitSuccess();
    }

    /**
     * The feedback screen that also opens the password-protected pay list.
     */
    interface FeedbackView extends View {
        void showPayLoading();

        void onPayFailed(String msg);

        /**
         * Receives both the request that was sent and the response it got back.
         */
        void onPayListLoaded(AppPayListRequest request, AppPayListResponse response);
    }
}
