/*
 * Holds a count and a list of RechargeRecordVO. PointRecordResponse extends this class and reuses
 * both fields.
 */
package com.evsalia.secretchat.bean.response;

import java.util.List;

public class CoinRecordResponse {
    private int count;
    private List<RechargeRecordVO> list;

    public int getCount() {
        return count;
    }

    public List<RechargeRecordVO> getList() {
        return list;
    }
}
