/*
 * Holds the visitor page data: the listed VisitUserVO entries and a separate long total.
 */
package com.evsalia.secretchat.bean.response;

import java.util.List;

public class VisitorUserResponse {
    /**
     * This total is held apart from the list and is not derived from its size.
     */
    private long visitCount;
    private List<VisitUserVO> visitors;

    public long getVisitCount() {
        return visitCount;
    }

    public List<VisitUserVO> getVisitors() {
        return visitors;
    }
}
