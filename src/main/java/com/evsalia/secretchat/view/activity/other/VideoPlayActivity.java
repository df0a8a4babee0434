/*
 * Plays one video with a caption. initData takes the url and des extras, gives the player a data
 * source with a single entry and starts playback at once. The back arrow and goBack both release
 * every Jzvd player before leaving. onPause hands the player to Jzvd.goOnPlayOnPause as the
 * activity leaves the foreground.
 */
package com.evsalia.secretchat.view.activity.other;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.evsalia.secretchat.view.base.BaseActivity2;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.util.UrlUtil;
import com.evsalia.secretchat.view.widget.video.DVideoPlayerStandard;

import java.util.LinkedHashMap;

public class VideoPlayActivity extends BaseActivity2 {
    @BindView(R.id.videoplay_back)
    ImageView videoplayBack;
    @BindView(R.id.videoplay_actionbar)
    RelativeLayout videoplayActionbar;
    @BindView(R.id.videoplay_vp)
    DVideoPlayerStandard videoplayVp;
    @BindView(R.id.videoplay_des)
    TextView videoplayDes;
    private String url;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_videoplay;
    }

    @Override
    public final void initData() {
        this.url = getIntent().getExtras().getString("url");
        videoplayDes.setText(getIntent().getExtras().getString("des"));
        // single data source keyed by the player's default url key
        LinkedHashMap<String, Object> urlMap = new LinkedHashMap<>();
        // fixUrl is applied to the address the player receives. The field keeps the raw extra.
        urlMap.put(JZDataSource.URL_KEY_DEFAULT, UrlUtil.fixUrl(url));
        videoplayVp.setUp(new JZDataSource(urlMap), Jzvd.SCREEN_NORMAL);
        // SAVE_PROGRESS is a static flag, so clearing it here applies to every Jzvd player in the
        // process. It is set before startVideo runs.
        Jzvd.SAVE_PROGRESS = false;
        videoplayVp.startVideo();
    }

    @OnClick(R.id.videoplay_back)
    public void onViewClicked() {
        // Routed through goBack so the players are released on this path too.
        goBack();
    }

    @Override
    public final void goBack() {
        // Players are released before the base class navigates back.
        Jzvd.releaseAllVideos();
        super.goBack();
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }
}
