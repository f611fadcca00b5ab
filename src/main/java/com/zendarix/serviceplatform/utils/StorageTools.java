package com.zendarix.serviceplatform.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Storage folders of a given type (e.g. Environment.DIRECTORY_DCIM): the shared public one, or the
 * app's own; the app's internal files folder when no external storage is there. Never null.
 */
public class StorageTools {

    public static File getStorageDirectory(Context context, String type, boolean publicDirectory) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = publicDirectory ? Environment.getExternalStoragePublicDirectory(type) : context.getExternalFilesDir(type);
        }
        if (dir == null) {
            dir = new File(context.getFilesDir(), type);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
