package com.meldatra.tmyl.contract;

public interface ChatContract {

    interface ChatView {
        void showWaiting();

        /**
         * Closes the loading and shows the text (a refused request's message).
         */
        void onRemarkFailed(String msg);

        void onRemarkUpdated(String remark);
    }
}
