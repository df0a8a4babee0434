/*
 * Runs each download on a new thread, streaming the response body to the given file and reporting
 * start, progress, error or finish through the callback on that thread. The current call and
 * thread are kept in public fields so that callers can cancel or interrupt them. A cancelled call
 * ends with no callback, and an interrupt stops the copy silently.
 */
package com.evsalia.secretchat.manager;

import com.evsalia.secretchat.api.FileDownloadService;
import com.evsalia.secretchat.net.NetworkHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Downloads one file at a time on a thread of its own; the callback runs on that thread.
 */
public class DownloadManager {
    /**
     * The most recent call; a newer download replaces it.
     */
    public Call<ResponseBody> downloadCall;
    public Thread downloadThread;

    public static class DownloadManagerHolder {
        private static final DownloadManager INSTANCE = new DownloadManager();

        public static DownloadManager getInstance() {
            return INSTANCE;
        }
    }

    public interface DownloadCallback {
        void onStart();

        void onProgress(long totalWrite, int progress);

        void onError();

        void onFinished(String path);
    }

    public void download(String url, File file, DownloadCallback callback) {
        // The Retrofit call is created on the caller's thread, but it is executed synchronously on
        // the worker thread.
        Call<ResponseBody> call = NetworkHelper.Holder.getInstance().create(FileDownloadService.class).download(url);
        downloadCall = call;
        downloadThread = new Thread(() -> {
            callback.onStart();
            try {
                Response<ResponseBody> response = call.execute();
                if (!response.isSuccessful()) {
                    callback.onError();
                    return;
                }
                // OkHttp reports -1 when the length is unknown; the progress computation below
                // guards against this.
                long total = response.body().contentLength();
                long written = 0;
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        // Checked once per chunk; an interrupt returns without onError or
                        // onFinished, leaving whatever has already been written in the file.
                        if (Thread.currentThread().isInterrupted()) {
                            return;
                        }
                        out.write(buffer, 0, n);
                        written += n;
                        // Percent is derived from bytes written: 4096 of 8192 gives 50. An unknown
                        // or zero total always reports 0.
                        callback.onProgress(written, total > 0 ? (int) (written * 100 / total) : 0);
                    }
                }
                // Reached only after the streams close, once the whole body has been copied.
                callback.onFinished(file.getPath());
            } catch (IOException e) {
                // Cancelling the call makes execute or read throw; that case is told apart from a
                // real network failure and reports nothing.
                if (!call.isCanceled()) {
                    callback.onError();
                }
            }
        });
        downloadThread.start();
    }
}
