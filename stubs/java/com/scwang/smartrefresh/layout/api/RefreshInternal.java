// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh): what a header or footer shows.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshInternal {
    View getView();

    /** The layout starts refreshing or loading. */
    void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** The layout finished; returns a delay in ms (0 here). */
    int onFinish(RefreshLayout refreshLayout, boolean success);
}
