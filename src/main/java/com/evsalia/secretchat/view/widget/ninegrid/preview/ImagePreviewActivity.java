/*
 * Shows a list of pictures full screen, one page each, and opens on the page the caller asked for.
 * start packs the position and the list into the intent. initData reads them back, builds the
 * pager in code and hands the list to ImagePreviewAdapter.
 */
package com.evsalia.secretchat.view.widget.ninegrid.preview;

import android.content.Context;
import android.content.Intent;

import com.evsalia.secretchat.view.base.BaseActivity2;
import com.evsalia.secretchat.view.widget.ninegrid.ImageItem;

import java.io.Serializable;
import java.util.List;

/**
 * Pages through the pictures full screen, starting at the one tapped.
 */
public class ImagePreviewActivity extends BaseActivity2 {

    /**
     * images must actually be a List<ImageItem>, because initData casts it back to one. A missing
     * "index" extra falls back to page 0.
     */
    public static void start(Context context, int index, Serializable images) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putExtra("index", index);
        intent.putExtra("images", images);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initData() {
        // The pager is the whole content view, so the screen has no layout resource.
        HackyViewPager pager = new HackyViewPager(this);
        pager.setAdapter(new ImagePreviewAdapter(this, (List<ImageItem>) getIntent().getSerializableExtra("images")));
        pager.setCurrentItem(getIntent().getIntExtra("index", 0));
        setContentView(pager);
    }
}
