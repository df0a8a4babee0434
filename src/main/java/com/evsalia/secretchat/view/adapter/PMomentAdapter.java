/*
 * Binds one entry of a person's moment list: avatar, name, time, optional text, and a preview
 * frame showing the first media item. A play mark is added over the preview when the moment is a
 * video.
 */
package com.evsalia.secretchat.view.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.comm.lib.view.widgets.RoundAngleImageView;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.helper.ImageLoader;
import com.evsalia.secretchat.bean.emums.MomentType;
import com.evsalia.secretchat.bean.response.MomentUserFilterResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PMomentAdapter extends BaseQuickAdapter<MomentUserFilterResponse, BaseViewHolder> {
    public PMomentAdapter(List<MomentUserFilterResponse> data) {
        super(R.layout.item_personhome_moment, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MomentUserFilterResponse response) {
        CircleImageView head = helper.getView(R.id.item_pmoment_head);
        ImageLoader.load(response.getAvatar(), head);
        helper.setText(R.id.item_pmoment_niackname, response.getName());
        helper.setText(R.id.item_pmoment_time, response.getTime());
        // The text view is hidden when the content is null or empty; its text is still set so a
        // reused holder never keeps old text.
        helper.setGone(R.id.item_pmoment_des, !TextUtils.isEmpty(response.getContent()));
        helper.setText(R.id.item_pmoment_des, response.getContent());
        // Only the first media item is shown; a null or empty media list hides the whole frame.
        if (response.getMedias() != null && response.getMedias().size() > 0) {
            helper.setGone(R.id.item_pmoment_frame, true);
            RoundAngleImageView imageView = helper.getView(R.id.item_pmoment_img);
            ImageLoader.load(response.getMedias().get(0).getKey(), imageView);
            // The frame is registered for child clicks only when it has media to open.
            helper.addOnClickListener(R.id.item_pmoment_frame);
            //判断类型,图片或者视频
            helper.setGone(R.id.item_pmoment_play, response.getType() == MomentType.VIDEO);
        } else {
            // The frame is hidden here because a recycled holder may have shown it for an earlier
            // moment.
            helper.setGone(R.id.item_pmoment_frame, false);
        }
    }
}
