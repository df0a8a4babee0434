package com.evsalia.secretchat.contract;

import com.evsalia.secretchat.bean.response.PointRecordResponse;

public interface IntegralDetailContract {

    interface IntegralDetailView {
        void showLoading();

        void showError(String msg);

        void showRecords(PointRecordResponse response, boolean refresh);
    }
}
