package com.evsalia.secretchat.bean.response;

import java.util.List;

/**
 * One page of withdraw requests (desc, createTime, amount in yuan) and the total withdrawn.
 */
public class WithdrawRecordResponse {
    private long total;
    private List<RechargeRecordVO> list;

    public long getTotal() {
        return total;
    }

    public List<RechargeRecordVO> getList() {
        return list;
    }
}
