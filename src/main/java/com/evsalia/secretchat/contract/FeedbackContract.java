package com.evsalia.secretchat.contract;

public interface FeedbackContract {

    interface View {
        void showWaiting();

        void onSubmitFailed(String msg);

        void onSubmitSuccess();
    }
}
