package com.evsalia.secretchat.hybrid;

import android.content.Context;
import android.content.Intent;

import com.evsalia.secretchat.R;
import com.evsalia.secretchat.bean.emums.PayEntry;
import com.evsalia.secretchat.bean.emums.VipProductVersion;
import com.evsalia.secretchat.manager.AppHolder;
import com.evsalia.secretchat.view.activity.wallet.BuyVipActivity;
import com.evsalia.secretchat.view.activity.wallet.BuyVipV2Activity;

/**
 * Opens the VIP purchase screen of the version the server sells the user, and server pages (paths such as "/web/v1/pointRule") and full URLs in the in-app web screen.
 */
public class WebLauncher {

    public static void open(Context context, String title, String pathOrUrl) {
        String url = pathOrUrl.contains("://") ? pathOrUrl
                : context.getString(R.string.base_url) + (pathOrUrl.startsWith("/") ? pathOrUrl.substring(1) : pathOrUrl);
        context.startActivity(new Intent(context, WebActivity.class)
                .putExtra(WebActivity.EXTRA_TITLE, title)
                .putExtra(WebActivity.EXTRA_URL, url));
    }

    /**
     * Opens the VIP purchase screen of the session user's product version (V2 = the plan list
     * screen), recording where the payment started.
     */
    public static void launch(Context context, PayEntry entry) {
        if (AppHolder.SessionHolder.getInstance().userInfo.getVipVersion() == VipProductVersion.V2) {
            BuyVipV2Activity.start(context, entry);
        } else {
            BuyVipActivity.start(context, entry);
        }
    }
}
