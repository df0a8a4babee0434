/*
 * Measures or empties the app's internal and external cache folders. loadCacheSize and cleanCache
 * first put the view in a waiting state, then share run, which walks both folders and reports a
 * formatted size. Errors from either mode reach showCleanCacheError.
 */
package com.evsalia.secretchat.presenter;

import android.content.Context;
import android.text.format.Formatter;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.rx.RxUtils;
import com.evsalia.secretchat.contract.SettingContract;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.io.File;

import io.reactivex.Observable;

/**
 * The app's cache: its size is read and the files are deleted off the main thread.
 */
public class SettingPresenter extends BasePresenter<Object, SettingContract.View2> {

    public void loadCacheSize() {
        getView().showReadingCache();
        run(false);
    }

    public void cleanCache() {
        getView().showCleaningCache();
        run(true);
    }

    private void run(boolean clean) {
        Context context = (Context) getView();
        Observable.fromCallable(() -> {
            long size = 0;
            for (File dir : new File[]{context.getCacheDir(), context.getExternalCacheDir()}) {
                size += walk(dir, clean);
            }
            // After a clean, the view is shown a size of zero rather than the amount removed.
            return Formatter.formatFileSize(context, clean ? 0 : size);
        }).compose(RxUtils.bindLifecycle((LifecycleProvider) getView()))
                .subscribe(size -> getView().showCacheSize(size), e -> getView().showCleanCacheError(e.getMessage()));
    }

    /** The size of the files under the folder, deleting them when clean is set. */
    private static long walk(File file, boolean clean) {
        if (file == null || !file.exists()) {
            return 0;
        }
        long size = file.isFile() ? file.length() : 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += walk(child, clean);
                // A child is deleted only after its own contents have been walked, because a
                // folder must be empty before File.delete removes it. The cache roots themselves
                // are never deleted.
                if (clean) {
                    child.delete();
                }
            }
        }
        return size;
    }
}
