// Stand-in for uCrop's crop screen: centre-crops the source bitmap to the aspect ratio, writes it
// as JPEG to the destination and returns RESULT_OK (96, uCrop's RESULT_ERROR, when it cannot).
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;

import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        if (in.hasExtra("com.yalantis.ucrop.StatusBarColor")) {
            getWindow().setStatusBarColor(in.getIntExtra("com.yalantis.ucrop.StatusBarColor", 0));
        }
        if (getActionBar() != null && in.hasExtra("com.yalantis.ucrop.ToolbarColor")) {
            getActionBar().setBackgroundDrawable(new ColorDrawable(in.getIntExtra("com.yalantis.ucrop.ToolbarColor", 0)));
        }
        Uri source = in.getParcelableExtra("com.yalantis.ucrop.InputUri");
        Uri destination = in.getParcelableExtra("com.yalantis.ucrop.OutputUri");
        float x = in.getFloatExtra("com.yalantis.ucrop.AspectRatioX", 0);
        float y = in.getFloatExtra("com.yalantis.ucrop.AspectRatioY", 0);
        // Crops at once on a worker thread and shows no screen for adjusting the frame, unlike
        // uCrop, where the user sets the crop first.
        new Thread(() -> {
            boolean ok = crop(source, destination, x, y);
            runOnUiThread(() -> {
                // A failure returns only the output URI, unlike uCrop, which puts the error's
                // Throwable in the result.
                setResult(ok ? RESULT_OK : 96, new Intent().putExtra("com.yalantis.ucrop.OutputUri", destination));
                finish();
            });
        }).start();
    }

    private boolean crop(Uri source, Uri destination, float x, float y) {
        try (InputStream is = getContentResolver().openInputStream(source)) {
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            if (bitmap == null) {
                return false;
            }
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            if (x > 0 && y > 0) {
                if (w * y > h * x) {
                    w = Math.round(h * x / y);
                } else {
                    h = Math.round(w * y / x);
                }
            }
            Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, w, h);
            try (OutputStream os = getContentResolver().openOutputStream(destination)) {
                return cropped.compress(Bitmap.CompressFormat.JPEG, 90, os);
            }
        } catch (Exception e) {
            return false;
        }
    }
}
