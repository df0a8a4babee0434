package com.evsalia.secretchat.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.bean.other.ReportReasonBean;

import java.util.List;

public class ReportReasonAdapter extends BaseQuickAdapter {
    public ReportReasonAdapter(List data) {
        super(R.layout.item_reportreason, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        ReportReasonBean reportReasonBean = (ReportReasonBean) item;
        helper.setText(R.id.item_reportreason_cb, reportReasonBean.getReportReason().getValue());
        // The checked state is reapplied on every bind, so a recycled checkbox does not keep the
        // previous row's selection.
        helper.setChecked(R.id.item_reportreason_cb, reportReasonBean.isSelected());
    }
}
