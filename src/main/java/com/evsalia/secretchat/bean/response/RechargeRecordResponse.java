/*
 * Holds a tRecharge total and a list of RechargeRecordVO. The getter for the total is spelled
 * gettRecharge.
 */
package com.evsalia.secretchat.bean.response;

import java.util.List;

public class RechargeRecordResponse {
    private int tRecharge;
    private List<RechargeRecordVO> list;

    public int gettRecharge() {
        return tRecharge;
    }

    public List<RechargeRecordVO> getList() {
        return list;
    }
}
