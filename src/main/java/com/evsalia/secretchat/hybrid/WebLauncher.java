package com.evsalia.secretchat.hybrid;

import android.content.Context;
import android.content.Intent;

import com.evsalia.secretchat.R;

/**
 * Opens server pages (paths such as "/web/v1/pointRule") and full URLs in the in-app web screen.
 */
public class WebLauncher {

    public static void open(Context context, String title, String pathOrUrl) {
        String url = pathOrUrl.contains("://") ? pathOrUrl
                : context.getString(R.string.base_url) + (pathOrUrl.startsWith("/") ? pathOrUrl.substring(1) : pathOrUrl);
        context.startActivity(new Intent(context, WebActivity.class)
                .putExtra(WebActivity.EXTRA_TITLE, title)
                .putExtra(WebActivity.EXTRA_URL, url));
    }
}
