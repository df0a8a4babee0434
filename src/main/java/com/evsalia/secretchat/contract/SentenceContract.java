/*
 * Save flow view (loading, an error message, saved), which UserInfoContract.UserInfoView extends.
 */
package com.evsalia.secretchat.contract;

public interface SentenceContract {

    interface SentenceView {
        void showLoading();

        void showError(String msg);

        void onSaveSuccess();
    }
}
