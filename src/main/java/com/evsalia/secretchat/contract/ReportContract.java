/*
 * Report view: loading, an error message, or success.
 */
package com.evsalia.secretchat.contract;

public interface ReportContract {

    interface ReportView {
        void showLoading();

        void reportError(String msg);

        void onReportSuccess();
    }
}
