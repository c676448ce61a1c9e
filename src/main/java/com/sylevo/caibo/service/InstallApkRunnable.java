/*
 * Closes the download progress dialog and, if a path was recorded, asks the top activity to open
 * that file as an Android package archive.
 */
package com.sylevo.caibo.service;

import android.content.Intent;
import android.net.Uri;

import com.sylevo.caibo.activity.ActivityStack;

final class InstallApkRunnable implements Runnable{

    final AppUpdater downloader;
    
    InstallApkRunnable(AppUpdater downloader) {
        this.downloader = downloader;
    }

    @Override
    public final void run() {
        // The dialog must already exist, having been created by DownloadDialogListener. cancel()
        // also runs DownloadCancelListener, which sets downloadCancelled.
        downloader.progressDialog.cancel();
        if (downloader.updateUrl != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(
                    Uri.parse("file://" + downloader.updateUrl),
                    "application/vnd.android.package-archive");
            ActivityStack.getInstance().getTopActivity().startActivity(intent);
        }
    }
}
