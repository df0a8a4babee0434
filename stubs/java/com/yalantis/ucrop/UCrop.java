// Stand-in for uCrop (com.yalantis:ucrop): a plain centre crop to the asked aspect ratio, done by
// UCropActivity, which answers REQUEST_CROP with RESULT_OK once the destination is written.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class UCrop {
    public static final int REQUEST_CROP = 69;

    private final Intent intent = new Intent();

    private UCrop(Uri source, Uri destination) {
        intent.putExtra("com.yalantis.ucrop.InputUri", source);
        intent.putExtra("com.yalantis.ucrop.OutputUri", destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    /** The destination the crop screen answered with. */
    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
    }

    public UCrop withAspectRatio(float x, float y) {
        intent.putExtra("com.yalantis.ucrop.AspectRatioX", x);
        intent.putExtra("com.yalantis.ucrop.AspectRatioY", y);
        return this;
    }

    public UCrop withOptions(Options options) {
        intent.putExtras(options.bundle);
        return this;
    }

    public void start(Activity activity) {
        activity.startActivityForResult(intent.setClass(activity, UCropActivity.class), REQUEST_CROP);
    }

    public static class Options {
        final android.os.Bundle bundle = new android.os.Bundle();

        public void setToolbarColor(int color) {
            bundle.putInt("com.yalantis.ucrop.ToolbarColor", color);
        }

        public void setStatusBarColor(int color) {
            bundle.putInt("com.yalantis.ucrop.StatusBarColor", color);
        }
    }
}
