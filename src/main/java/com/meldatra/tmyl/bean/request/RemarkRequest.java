package com.meldatra.tmyl.bean.request;

/**
 * The remark the user gives the chat partner.
 */
public class RemarkRequest {
    private String targetId;
    private String remark;

    public RemarkRequest(String targetId, String remark) {
        this.targetId = targetId;
        this.remark = remark;
    }
}
