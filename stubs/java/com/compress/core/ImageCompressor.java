// Stand-in for the maker's image compressor: decodes each image, scales it down to at most
// maxSide pixels, writes it as JPEG into the cache dir off the main thread, then hands the
// CompressResult to the listener on the main thread.
package com.compress.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImageCompressor {
    public interface Listener {
        void onCompressed(CompressResult result);
    }

    private final Builder builder;

    private ImageCompressor(Builder builder) {
        this.builder = builder;
    }

    public static Builder with(Context context) {
        return new Builder(context.getApplicationContext());
    }

    public void launch() {
        new Thread(() -> {
            CompressResult result = new CompressResult();
            for (int i = 0; i < builder.sources.size(); i++) {
                String path = compress(builder.sources.get(i), i);
                if (path != null) {
                    result.paths.add(path);
                }
            }
            new Handler(Looper.getMainLooper()).post(() -> {
                if (builder.listener != null) {
                    builder.listener.onCompressed(result);
                }
            });
        }).start();
    }

    private String compress(String source, int index) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source, options);
        int side = Math.max(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (side / (options.inSampleSize * 2) >= builder.maxSide) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(source, options);
        if (bitmap == null) {
            log("cannot decode " + source);
            return null;
        }
        float scale = (float) builder.maxSide / Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (scale < 1) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        }
        File out = new File(builder.context.getCacheDir(), "compress_" + System.currentTimeMillis() + "_" + index + ".jpg");
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, builder.quality, os);
        } catch (Exception e) {
            log("cannot write " + out + ": " + e);
            return null;
        }
        log(source + " (" + new File(source).length() + " B) -> " + out + " (" + out.length() + " B)");
        return out.getAbsolutePath();
    }

    private void log(String message) {
        if (builder.loggingEnabled) {
            Log.d("ImageCompressor", message);
        }
    }

    public static class Builder {
        public boolean loggingEnabled;
        public Listener listener;
        private final Context context;
        private final List<String> sources = new ArrayList<>();
        private int maxSide = 1280;
        private int quality = 80;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            sources.add(path);
            return this;
        }

        public Builder load(List<String> paths) {
            sources.addAll(paths);
            return this;
        }

        public Builder withDefaults() {
            maxSide = 1280;
            quality = 80;
            return this;
        }

        public ImageCompressor build() {
            return new ImageCompressor(this);
        }
    }
}
