// Plain stand-in for the RongCloud SDK: an ImageView that shows a default picture, then loads a URL off the main thread.
package io.rong.imkit.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AsyncImageView extends ImageView {
    private static final OkHttpClient http = new OkHttpClient();
    private static final ExecutorService loader = Executors.newFixedThreadPool(2);

    /**
     * Reads no custom attributes, so the shape and corner settings the SDK's view takes from XML
     * have no effect here.
     */
    public AsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setResource(String url, int defRes) {
        setImageResource(defRes);
        setTag(url);
        if (url != null) load(getContext(), url, bitmap -> {
            if (url.equals(getTag())) setImageBitmap(bitmap);
        });
    }

    /** Loads http(s), file or content URLs; the bitmap is handed over on the main thread. */
    public static void load(Context context, String url, Consumer<Bitmap> done) {
        loader.execute(() -> {
            Bitmap bitmap = null;
            try {
                if (url.startsWith("http")) {
                    try (Response r = http.newCall(new Request.Builder().url(url).build()).execute()) {
                        bitmap = BitmapFactory.decodeStream(r.body().byteStream());
                    }
                } else {
                    try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(url))) {
                        bitmap = BitmapFactory.decodeStream(in);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Bitmap result = bitmap;
            if (result != null) new Handler(Looper.getMainLooper()).post(() -> done.accept(result));
        });
    }
}
