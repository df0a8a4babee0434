/*
 * Income and expense records view: the generic records view typed to CoinRecordResponse.
 */
package com.evsalia.secretchat.contract;

import com.evsalia.secretchat.bean.response.CoinRecordResponse;

public interface IncomeExpendContract {

    interface IncomeExpendView extends RecordsContract.RecordsView<CoinRecordResponse> {
    }
}
