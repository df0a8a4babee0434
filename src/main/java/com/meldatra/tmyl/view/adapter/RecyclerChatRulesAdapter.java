package com.meldatra.tmyl.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evsalia.secretchat.R;
import com.meldatra.tmyl.bean.vo.HomeTableDataVO;
import com.meldatra.tmyl.bean.vo.TableDataVO;

/**
 * One price rule table per item: its title, then a line per row (task, price; the first row is
 * the header).
 */
public class RecyclerChatRulesAdapter extends BaseQuickAdapter<HomeTableDataVO, BaseViewHolder> {
    public RecyclerChatRulesAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeTableDataVO item) {
        helper.setText(R.id.item_chart_ryles_title, item.getTitle());
        StringBuilder rows = new StringBuilder();
        for (TableDataVO row : item.getRows()) {
            rows.append(row.getTask()).append('\t').append(row.getPrice()).append('\n');
        }
        helper.setText(R.id.item_chart_ryles_rows, rows.toString().trim());
    }
}
