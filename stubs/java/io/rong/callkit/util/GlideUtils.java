// Plain stand-in for the RongCloud SDK: shows a picture blurred (scaled down to 1/16, then stretched back).
package io.rong.callkit.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import io.rong.imkit.widget.AsyncImageView;

public class GlideUtils {

    public static void showBlurTransformation(Context context, ImageView imageView, Uri uri) {
        AsyncImageView.load(context, uri.toString(), bitmap -> imageView.setImageBitmap(Bitmap.createScaledBitmap(bitmap,
                Math.max(1, bitmap.getWidth() / 16), Math.max(1, bitmap.getHeight() / 16), true)));
    }
}
