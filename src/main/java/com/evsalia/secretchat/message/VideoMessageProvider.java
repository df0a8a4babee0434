/*
 * Shows video chat messages in the RongIM conversation list. newView inflates the item layout, and
 * bindView fills it with the cover image and the length. getContentSummary gives the list preview.
 * A tap opens VideoPlayActivity with the video URL.
 */
package com.evsalia.secretchat.message;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evsalia.secretchat.R;
import com.evsalia.secretchat.helper.ImageLoader;
import com.evsalia.secretchat.message.content.VideoMessage;
import com.evsalia.secretchat.view.activity.other.VideoPlayActivity;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * 视频消息：封面和时长，点击播放
 */
@ProviderTag(messageContent = VideoMessage.class)
public class VideoMessageProvider extends IContainerItemProvider.MessageProvider<VideoMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        // Passing false leaves attaching to the list, which adds the row itself.
        return LayoutInflater.from(context).inflate(R.layout.rc_item_app_message, group, false);
    }

    @Override
    public void bindView(View v, int position, VideoMessage content, UIMessage message) {
        ImageView thumb = v.findViewById(R.id.app_msg_image);
        // The view is made visible on every bind, so a recycled row always shows the cover.
        thumb.setVisibility(View.VISIBLE);
        // The cover comes from the thumbnail URL. The text then shows getSecond followed by a
        // double quote, so 15 becomes 15".
        ImageLoader.load(content.getThumbUrl(), thumb);
        ((TextView) v.findViewById(R.id.app_msg_text)).setText(content.getSecond() + "\"");
    }

    @Override
    public Spannable getContentSummary(VideoMessage data) {
        // The preview text is the same for every video and does not use the message data.
        return new SpannableString("[视频]");
    }

    @Override
    public void onItemClick(View view, int position, VideoMessage content, UIMessage message) {
        // The player is started from the clicked view's context. The "url" extra carries the video
        // address and "des" is passed empty.
        Intent intent = new Intent(view.getContext(), VideoPlayActivity.class);
        intent.putExtra("url", content.getVideoUrl());
        intent.putExtra("des", "");
        view.getContext().startActivity(intent);
    }
}
