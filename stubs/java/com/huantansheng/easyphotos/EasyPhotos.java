// Stand-in for EasyPhotos (com.huantansheng:easyphotos): opens a plain picker of the device's
// pictures; the picked paths come back under RESULT_PATHS with RESULT_OK.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.huantansheng.easyphotos.Builder.AlbumBuilder;

public class EasyPhotos {
    public static final String RESULT_PATHS = "keyOfEasyPhotosResultPaths";

    /** The plain picker offers no camera entry, whatever isShowCamera says. */
    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera) {
        return new AlbumBuilder(activity, null);
    }

    public static AlbumBuilder createAlbum(Fragment fragment, boolean isShowCamera) {
        return new AlbumBuilder(fragment.getActivity(), fragment);
    }
}
