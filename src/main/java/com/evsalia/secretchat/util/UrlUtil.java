package com.evsalia.secretchat.util;

import com.comm.lib.app.AppContext;
import com.evsalia.secretchat.R;

/**
 * Server media keys and paths become full URLs on the server; full URLs and local files stay.
 */
public class UrlUtil {

    public static String fixUrl(String url) {
        if (url == null || url.isEmpty() || url.contains("://") || url.startsWith("/storage") || url.startsWith("/data")) {
            return url;
        }
        String base = AppContext.application.getString(R.string.base_url);
        return url.startsWith("/") ? base + url.substring(1) : base + "media/" + url;
    }
}
