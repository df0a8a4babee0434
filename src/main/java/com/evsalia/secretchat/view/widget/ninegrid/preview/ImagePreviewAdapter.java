/*
 * Supplies the preview pager with one zoomable PhotoView page per picture. Each page is built when
 * the pager asks for it and removed when it is dropped. The page object returned to the pager is
 * the view itself, which is what makes isViewFromObject's identity check work.
 */
package com.evsalia.secretchat.view.widget.ninegrid.preview;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bm.library.PhotoView;
import com.evsalia.secretchat.helper.ImageLoader;
import com.evsalia.secretchat.view.widget.ninegrid.ImageItem;

import java.util.List;

/**
 * One zoomable page per picture.
 */
public class ImagePreviewAdapter extends PagerAdapter {
    private final Context context;
    private final List<ImageItem> images;

    public ImagePreviewAdapter(Context context, List<ImageItem> images) {
        this.context = context;
        this.images = images;
    }

    public List<ImageItem> getImages() {
        return images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new PhotoView is made for each instantiation. enable() turns on its zoom gestures
        // before the image is loaded into it.
        PhotoView photoView = new PhotoView(context);
        photoView.enable();
        ImageLoader.load(images.get(position).url, photoView);
        container.addView(photoView);
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object here is the PhotoView returned by instantiateItem, so the cast holds.
        container.removeView((View) object);
    }
}
