/*
 * Loads pages of point records. Unlike the coin records, the presenter keeps one PagerRequest of
 * its own, and each call passes that same object to page with the refresh flag.
 */
package com.evsalia.secretchat.presenter;

import com.evsalia.secretchat.bean.request.PagerRequest;
import com.evsalia.secretchat.bean.response.PointRecordResponse;
import com.evsalia.secretchat.contract.IntegralDetailContract;

public class IntegralDetailPresenter extends RecordsPresenter<PointRecordResponse, IntegralDetailContract.IntegralDetailView> {
    private final PagerRequest request = new PagerRequest();

    public void loadPoints(boolean refresh) {
        load(model.api.getPointRecords(page(request, refresh)), refresh);
    }
}
