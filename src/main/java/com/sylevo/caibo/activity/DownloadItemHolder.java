/*
 * Plain record of one downloaded package, holding its application name, file name, path, icon and
 * package name, tied to a DownloadManageActivity.
 */
package com.sylevo.caibo.activity;

import android.graphics.drawable.Drawable;

final class DownloadItemHolder {
    final DownloadManageActivity activity;
    String appName;
    String fileName;
    String filePath;
    Drawable icon;
    String packageName;

    private DownloadItemHolder(DownloadManageActivity activity) {
        this.activity = activity;
    }

    /**
     * The byte argument is ignored; this constructor only forwards to the private one.
     */
    DownloadItemHolder(DownloadManageActivity activity, byte b) {
        this(activity);
    }
}
