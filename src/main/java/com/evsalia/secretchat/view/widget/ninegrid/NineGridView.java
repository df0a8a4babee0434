/*
 * Builds one ImageView per picture in setAdapter and sizes them itself; onMeasure and onLayout
 * share cell(), so the measured height and the child positions agree for any width. Thumbnails
 * load through a static PictureLoader shared by every grid, which setImageLoader replaces.
 */
package com.evsalia.secretchat.view.widget.ninegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evsalia.secretchat.helper.ImageLoader;
import com.evsalia.secretchat.view.widget.ninegrid.preview.ImagePreviewActivity;
import com.evsalia.secretchat.view.widget.ninegrid.preview.ImagePreviewAdapter;

import java.io.Serializable;
import java.util.List;

/**
 * Up to nine thumbnails, three to a row; a tap opens the preview at that picture.
 */
public class NineGridView extends ViewGroup {
    /**
     * Gap in pixels, not dp.
     */
    private static final int SPACING = 8;
    private static PictureLoader imageLoader = (view, url) -> ImageLoader.load(url, view);

    public interface PictureLoader {
        void load(ImageView imageView, String imageUrl);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setImageLoader(PictureLoader loader) {
        imageLoader = loader;
    }

    public void setAdapter(ImagePreviewAdapter adapter) {
        removeAllViews();
        List<ImageItem> images = adapter.getImages();
        // Pictures past the ninth get no view, but a tap still passes the whole list to the
        // preview.
        for (int i = 0; i < images.size() && i < 9; i++) {
            ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            int index = i;
            // index copies i because the lambda needs an effectively final value; images must be a
            // Serializable List at runtime, or this cast throws on tap.
            view.setOnClickListener(v -> ImagePreviewActivity.start(getContext(), index, (Serializable) images));
            imageLoader.load(view, images.get(i).thumbnailUrl);
            addView(view);
        }
    }

    private int cell(int width) {
        // Example: width 300 gives (300 - 16) / 3 = 94, with the remainder dropped.
        return (width - 2 * SPACING) / 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Rounds up: 4 pictures need (4 + 2) / 3 = 2 rows, so the height is 2 * 94 + 8 = 196 at
        // width 300; with no pictures the height is 0.
        int rows = (getChildCount() + 2) / 3;
        int spec = MeasureSpec.makeMeasureSpec(cell(width), MeasureSpec.EXACTLY);
        measureChildren(spec, spec);
        setMeasuredDimension(width, rows * cell(width) + Math.max(rows - 1, 0) * SPACING);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cell(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            // Fifth picture (i = 4) at width 300: left = 1 * 102 and top = 1 * 102.
            int left = (i % 3) * (cell + SPACING);
            int top = (i / 3) * (cell + SPACING);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
