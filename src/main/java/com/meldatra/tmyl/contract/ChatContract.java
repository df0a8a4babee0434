package com.meldatra.tmyl.contract;

public interface ChatContract {

    interface ChatView {
        void showWaiting();

        /**
         * Closes the loading and shows the text (a refused request's message).
         */
        void onOpenProfile(String uid);

        void onRemarkUpdated(String remark);
    }
}
