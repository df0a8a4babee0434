/*
 * Shows one image full screen from the url extra, loaded as a local file or a remote image
 * depending on isLocalPhoto. Tapping the image closes the screen. When the caller passed
 * isDelEnable, a delete button is shown, and its tap returns RESULT_OK.
 */
package com.evsalia.secretchat.view.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bm.library.PhotoView;
import com.evsalia.secretchat.view.base.BaseActivity2;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.helper.ImageLoader;

public class PhotoViewActivity extends BaseActivity2 {

    @BindView(R.id.photoview_img)
    PhotoView photoviewImg;
    @BindView(R.id.photoview_del)
    TextView photoviewDel;
    private Bundle extras;
    private String url;
    private boolean localPhoto;
    private boolean delEnable = false;
    private int picIndex;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_photoview;
    }

    @Override
    public final void initData() {
        photoviewImg.enable();
        extras = getIntent().getExtras();
        // Every extra has a default, so a missing key gives an empty url, a remote load, a hidden
        // delete button and index 0.
        url = extras.getString("url", "");
        localPhoto = extras.getBoolean("isLocalPhoto", false);
        delEnable = extras.getBoolean("isDelEnable", false);
        picIndex = extras.getInt("picIndex", 0);
        photoviewDel.setVisibility(delEnable ? View.VISIBLE : View.GONE);
        if (localPhoto) {
            ImageLoader.loadLocal(url, photoviewImg);
        } else {
            ImageLoader.load(url, photoviewImg);
        }
    }

    @OnClick({R.id.photoview_img, R.id.photoview_del})
    public void onClick(View view) {
        switch (view.getId()) {
        // A tap on the image closes without calling setResult, so the caller receives the default
        // canceled result and no index.
        case R.id.photoview_img:
            finish();
            break;
        case R.id.photoview_del:
            // The caller gets back the same "picIndex" it passed in, so it can
            // tell which entry to remove.
            setResult(RESULT_OK, new Intent().putExtra("picIndex", picIndex));
            finish();
            break;
        }
    }
}
