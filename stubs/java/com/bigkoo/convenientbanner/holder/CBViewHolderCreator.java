// Stand-in for ConvenientBanner 2.1.x: makes the holder of one page from the page's layout.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
