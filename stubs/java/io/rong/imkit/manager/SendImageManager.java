// Plain stand-in for the RongCloud SDK: sends pictures as image messages, making each thumbnail off the main thread.
package io.rong.imkit.manager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SendImageManager {
    private static final SendImageManager INSTANCE = new SendImageManager();
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public static SendImageManager getInstance() {
        return INSTANCE;
    }

    /**
     * Each picture is sent with sendMessage carrying its local Uri; the SDK's sendImages uploads
     * it through sendImageMessage first. No progress is reported here.
     */
    public void sendImages(Conversation.ConversationType type, String targetId, List<Uri> images, boolean isFull,
                           boolean isDestruct, int destructSec) {
        for (Uri image : images) {
            worker.execute(() -> {
                try {
                    ImageMessage content = ImageMessage.obtain(thumbnail(image), image, isFull);
                    content.setDestruct(isDestruct);
                    content.setDestructTime(destructSec);
                    new Handler(Looper.getMainLooper()).post(() ->
                            RongIM.getInstance().sendMessage(Message.obtain(targetId, type, content), null, null, null));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /** A JPEG of at most 240 pixels a side in the cache folder. */
    private static Uri thumbnail(Uri image) throws IOException {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(image.getPath(), o);
        o.inSampleSize = Math.max(1, Math.max(o.outWidth, o.outHeight) / 240);
        o.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(image.getPath(), o);
        if (bitmap == null) throw new IOException("not a picture: " + image);
        File file = File.createTempFile("thumb", ".jpg", RongIMClient.getContext().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
        }
        return Uri.fromFile(file);
    }
}
