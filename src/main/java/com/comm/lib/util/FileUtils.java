package com.comm.lib.util;

import android.content.Context;

import java.io.File;

/**
 * Files of the app live in its external files folder, or the internal one when there is none.
 */
public class FileUtils {

    private static File dir(Context context, String name) {
        File base = context.getExternalFilesDir(null);
        File dir = new File(base != null ? base : context.getFilesDir(), name);
        dir.mkdirs();
        return dir;
    }

    public static File getImageDir(Context context) {
        return dir(context, "image");
    }

    /**
     * A new picture name from the time, e.g. "IMG_1563254400000.jpg".
     */
    public static String newFileName() {
        return "IMG_" + System.currentTimeMillis() + ".jpg";
    }

    public static String getFilePath(Context context, String name) {
        return new File(dir(context, "file"), name).getAbsolutePath();
    }

    public static File getApkFile(Context context) {
        return new File(dir(context, "download"), "update.apk");
    }
}
