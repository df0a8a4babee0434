/*
 * Points detail view: the generic records view typed to PointRecordResponse.
 */
package com.evsalia.secretchat.contract;

import com.evsalia.secretchat.bean.response.PointRecordResponse;

public interface IntegralDetailContract {

    interface IntegralDetailView extends RecordsContract.RecordsView<PointRecordResponse> {
    }
}
