package com.evsalia.secretchat.helper;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.evsalia.secretchat.util.UrlUtil;

import java.io.File;

/**
 * Loads pictures into views with Glide: server media keys or URLs, and local files.
 */
public class ImageLoader {

    public static void load(String urlOrKey, ImageView view) {
        Glide.with(view.getContext()).load(UrlUtil.fixUrl(urlOrKey)).into(view);
    }

    public static void loadLocal(String path, ImageView view) {
        Glide.with(view.getContext()).load(path == null ? null : new File(path)).into(view);
    }
}
