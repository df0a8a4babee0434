package com.evsalia.secretchat.contract;

import com.evsalia.secretchat.bean.response.CoinRecordResponse;

public interface IncomeExpendContract {

    interface IncomeExpendView {
        void showLoading();

        void showError(String msg);

        void showRecords(CoinRecordResponse response, boolean refresh);
    }
}
