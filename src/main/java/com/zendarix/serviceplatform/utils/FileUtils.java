package com.zendarix.serviceplatform.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.net.URISyntaxException;

/**
 * The app's version name, and the file path of a picked file's Uri.
 */
public class FileUtils {

    /** versionName of this app, "" if it cannot be read. */
    public static String getVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The local path of a file, content or document Uri, or null. */
    public static String getPath(Context context, Uri uri) throws URISyntaxException {
        return ImageUtil.getImageAbsolutePath(context, uri);
    }
}
