/*
 * Renders a gift message as the gift's icon, loaded by Glide, next to a bracketed label with the
 * gift title. The list summary is the same label, and tapping it does nothing.
 */
package com.evsalia.secretchat.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsalia.secretchat.R;
import com.evsalia.secretchat.helper.ImageLoader;
import com.evsalia.secretchat.message.content.GiftMessage;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * 礼物消息：礼物图标和名称
 */
@ProviderTag(messageContent = GiftMessage.class)
public class GiftMessageProvider extends IContainerItemProvider.MessageProvider<GiftMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        return LayoutInflater.from(context).inflate(R.layout.rc_item_app_message, group, false);
    }

    @Override
    public void bindView(View v, int position, GiftMessage content, UIMessage message) {
        // The image view in the shared layout is made visible here; the other providers fill only
        // its text view.
        ImageView icon = v.findViewById(R.id.app_msg_image);
        icon.setVisibility(View.VISIBLE);
        // The icon may be a media key or a full URL; ImageLoader normalises it before Glide loads
        // it.
        ImageLoader.load(content.getIcon(), icon);
        ((TextView) v.findViewById(R.id.app_msg_text)).setText(getContentSummary(content));
    }

    @Override
    public Spannable getContentSummary(GiftMessage data) {
        // Example: a gift titled Rose gives the bracketed gift label, a space, then Rose.
        return new SpannableString("[礼物] " + data.getTitle());
    }

    /**
     * Empty: gifts have no tap action.
     */
    @Override
    public void onItemClick(View view, int position, GiftMessage content, UIMessage message) {
    }
}
