// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh): the classic text header with the last update time.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ClassicsHeader extends TextView implements RefreshHeader {
    private DateFormat timeFormat = new SimpleDateFormat("上次更新 M-d HH:mm");
    /**
     * Held only in memory and lost with the view, whereas the library's ClassicsHeader keeps the
     * last update time in SharedPreferences.
     */
    private Date lastTime;

    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText("下拉可以刷新");
    }

    public ClassicsHeader setTimeFormat(DateFormat format) {
        timeFormat = format;
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        setText(lastTime == null ? "正在刷新..." : "正在刷新...\n" + timeFormat.format(lastTime));
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        lastTime = new Date();
        setText("刷新完成\n" + timeFormat.format(lastTime));
        return 0;
    }
}
