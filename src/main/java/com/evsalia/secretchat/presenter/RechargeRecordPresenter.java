/*
 * Loads the wallet's recharge records in pages through the shared records presenter.
 */
package com.evsalia.secretchat.presenter;

import com.evsalia.secretchat.bean.request.PagerRequest;
import com.evsalia.secretchat.bean.response.RechargeRecordResponse;
import com.evsalia.secretchat.contract.RechargeRecordContract;

public class RechargeRecordPresenter extends RecordsPresenter<RechargeRecordResponse, RechargeRecordContract.RechargeRecordView> {
    /**
     * Kept across calls, so its page number is the base for the next non-refresh load.
     */
    private final PagerRequest request = new PagerRequest();

    public void loadRecords(boolean refresh) {
        // page sets a size of 10 and the page number before the request is built.
        load(model.api.getRechargeRecords(page(request, refresh)), refresh);
    }
}
