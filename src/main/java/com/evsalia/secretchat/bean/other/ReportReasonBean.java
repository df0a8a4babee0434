/*
 * Pairs a ReportReason with a selection flag so a list of reasons can track which are ticked; the
 * flag starts false because the constructor sets only the reason.
 */
package com.evsalia.secretchat.bean.other;

import com.evsalia.secretchat.bean.request.ReportReason;

public class ReportReasonBean {
    private ReportReason reportReason;
    private boolean isSelected;

    public ReportReason getReportReason() {
        return reportReason;
    }

    public void setReportReason(ReportReason reportReason) {
        this.reportReason = reportReason;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public ReportReasonBean(ReportReason reportReason) {

        this.reportReason = reportReason;
    }
}
