package com.evsalia.secretchat.contract;

public interface UserInfoContract {

    /** Saving shows as on the sentence screen (loading, error, saved). */
    interface UserInfoView extends SentenceContract.SentenceView {
        void onProvinceInitFailed();
    }
}
