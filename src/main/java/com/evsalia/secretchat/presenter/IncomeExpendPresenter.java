/*
 * Loads pages of coin income and expense records. The caller's request goes through the parent's
 * page helper, and the result goes to load with the same refresh flag.
 */
package com.evsalia.secretchat.presenter;

import com.evsalia.secretchat.bean.request.RecordRequest;
import com.evsalia.secretchat.bean.response.CoinRecordResponse;
import com.evsalia.secretchat.contract.IncomeExpendContract;

public class IncomeExpendPresenter extends RecordsPresenter<CoinRecordResponse, IncomeExpendContract.IncomeExpendView> {

    public void loadRecords(RecordRequest request, boolean refresh) {
        load(model.api.getCoinRecords(page(request, refresh)), refresh);
    }
}
