/*
 * Downloads an APK on a background thread into the external storage root, naming the file after
 * the last segment of the URL. It records the target path on the shared AppUpdater, where
 * InstallApkRunnable later reads it.
 */
package com.sylevo.caibo.service;

import android.os.Environment;

import com.sylevo.caibo.CaiboApp;
import com.zentarex.logging.NetworkUtil;

import java.io.File;

final class ApkDownloadThread extends Thread {

    final AppUpdater downloader;

    final String url;

    ApkDownloadThread(AppUpdater downloader, String url) {
        this.downloader = downloader;
        this.url = url;
    }

    @Override
    public final void run() {
        int pos = url.lastIndexOf("/");
        String fileName = url.substring(pos);
        File apkPath = new File(Environment.getExternalStorageDirectory(), fileName);
        // Any earlier file with the same name is removed before the new download writes to this
        // path.
        if (apkPath.exists()) {
            apkPath.delete();
        }
        // The path is published before the download starts, so it is set even when no download
        // method runs.
        downloader.updateUrl = apkPath.toString();
        // the download method depends on the current network type
        switch (NetworkUtil.getNetworkType(CaiboApp.getInstance())) {
            // Network types 0 and 6 fetch the whole file, 4 and 5 use the range download, and any
            // other type starts no download.
            case 0:
            case 6:
                downloader.downloadFile(url, apkPath);
                break;
            case 4:
            case 5:
                downloader.downloadFileRange(url, apkPath);
                break;
            default:
                break;
        }
    }
}
