/*
 * Lists report reasons as checkboxes, with each label and checked state taken from a
 * ReportReasonBean. The caller can then collect the chosen reasons as a set.
 */
package com.evsalia.secretchat.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.bean.other.ReportReasonBean;
import com.evsalia.secretchat.bean.request.ReportReason;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ReportReasonAdapter extends BaseQuickAdapter<ReportReasonBean, BaseViewHolder> {
    public ReportReasonAdapter(List<ReportReasonBean> data) {
        super(R.layout.item_reportreason, data);
    }

    @Override
    public void convert(BaseViewHolder helper, ReportReasonBean reportReasonBean) {
        helper.setText(R.id.item_reportreason_cb, reportReasonBean.getReportReason().getValue());
        // The checked state is set from the bean on every bind, so a recycled checkbox does not
        // keep the previous row's tick.
        helper.setChecked(R.id.item_reportreason_cb, reportReasonBean.isSelected());
    }

    /**
     * Reads only the beans' selected flags and never the checkboxes, so those flags must change
     * when a box is toggled. Returns a new set that is empty when nothing is selected; a reason
     * that appears in two selected beans is counted once.
     */
    public Set<ReportReason> getCheckedReportReason() {
        Set<ReportReason> reasons = new HashSet<>();
        for (ReportReasonBean bean : getData()) {
            if (bean.isSelected()) {
                reasons.add(bean.getReportReason());
            }
        }
        return reasons;
    }
}
