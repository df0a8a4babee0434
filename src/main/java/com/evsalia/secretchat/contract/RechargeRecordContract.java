package com.evsalia.secretchat.contract;

import com.evsalia.secretchat.bean.response.RechargeRecordResponse;

public interface RechargeRecordContract {

    interface RechargeRecordView {
        void showLoading();

        void showError(String msg);

        void showRecords(RechargeRecordResponse response, boolean refresh);
    }
}
