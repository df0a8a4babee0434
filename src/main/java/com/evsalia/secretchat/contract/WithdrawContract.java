/*
 * Withdraw views. WithdrawView sends a code and then submits, each step with loading, error and
 * success. WithdrawFinalView loads the WithdrawInfoResponse and reports a finished withdrawal.
 */
package com.evsalia.secretchat.contract;

import com.evsalia.secretchat.bean.response.WithdrawInfoResponse;

public interface WithdrawContract {

    interface WithdrawView {
        void showSendCodeLoading();

        void onSendCodeError(String error);

        void onSendCodeSuccess();

        void showSubmitLoading();

        void onSubmitError(String error);

        void onSubmitSuccess();
    }

    /** The withdraw screen: balance and bound way, then the request's answer. */
    interface WithdrawFinalView {
        void showLoading();

        void showError(String msg);

        void showInfo(WithdrawInfoResponse info);

        void onWithdrawSuccess();
    }
}
