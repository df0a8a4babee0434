/*
 * Recharge records view: RecordsContract.RecordsView fixed to RechargeRecordResponse, with nothing
 * added.
 */
package com.evsalia.secretchat.contract;

import com.evsalia.secretchat.bean.response.RechargeRecordResponse;

public interface RechargeRecordContract {

    interface RechargeRecordView extends RecordsContract.RecordsView<RechargeRecordResponse> {
    }
}
