/*
 * Binds VideoPlayActivity's back arrow, action bar, player and caption views by id and type, and
 * routes debounced clicks on the back arrow to onViewClicked. unbind clears all four fields and
 * the back arrow's listener, and throws IllegalStateException on a second call.
 */
package com.evsalia.secretchat.view.activity.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evsalia.secretchat.R;
import com.evsalia.secretchat.view.widget.video.DVideoPlayerStandard;

public class VideoPlayActivity_ViewBinding implements Unbinder {
    private VideoPlayActivity target;

    /**
     * Retained only so unbind can detach the back arrow's click listener.
     */
    private View videoplayBackView;

    public VideoPlayActivity_ViewBinding(final VideoPlayActivity target, View source) {
        this.target = target;

        View view;
        // Found as a View and then cast, because it both fills videoplayBack and takes the
        // listener.
        view = Utils.findRequiredView(source, R.id.videoplay_back, "field 'videoplayBack' and method 'onViewClicked'");
        target.videoplayBack = Utils.castView(view, R.id.videoplay_back, "field 'videoplayBack'",
            ImageView.class);
        videoplayBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.videoplayActionbar = Utils.findRequiredViewAsType(source, R.id.videoplay_actionbar,
            "field 'videoplayActionbar'", RelativeLayout.class);
        // Cast to DVideoPlayerStandard: a view of another type under this id fails here rather
        // than later in initData.
        target.videoplayVp = Utils.findRequiredViewAsType(source, R.id.videoplay_vp, "field 'videoplayVp'",
            DVideoPlayerStandard.class);
        target.videoplayDes = Utils.findRequiredViewAsType(source, R.id.videoplay_des, "field 'videoplayDes'",
            TextView.class);
    }

    @Override
    public void unbind() {
        VideoPlayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any repeat unbind hit the exception above.
        this.target = null;

        target.videoplayBack = null;
        target.videoplayActionbar = null;
        target.videoplayVp = null;
        target.videoplayDes = null;

        videoplayBackView.setOnClickListener(null);
        videoplayBackView = null;
    }
}
