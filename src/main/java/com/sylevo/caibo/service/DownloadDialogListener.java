/*
 * Starts an APK download when action 0 arrives with the URL as its first argument. It shows a
 * spinner progress dialog over the top activity, stores the dialog on the shared AppUpdater,
 * clears the cancel flag and launches ApkDownloadThread. Action -1 is accepted and does nothing,
 * and other ids return false.
 */
package com.sylevo.caibo.service;

import android.app.Activity;
import android.app.ProgressDialog;

import com.sylevo.caibo.activity.ActivityStack;
import com.zentarex.control.BetCallback;

final class DownloadDialogListener implements BetCallback {

    final AppUpdater downloader;

    DownloadDialogListener(AppUpdater downloader) {
        this.downloader = downloader;
    }

    @Override
    public final boolean onAction(int id, Object... vals) {
        switch (id) {
            case 0:
                // Once the updater has shown its up-to-date state, the request is consumed and no
                // download starts.
                if (downloader.upToDateShown) {
                    return true;
                }
                String url = (String) vals[0];
                Activity act = ActivityStack.getInstance().getTopActivity();
                downloader.progressDialog = new ProgressDialog(act);
                downloader.progressDialog.setCanceledOnTouchOutside(false);
                downloader.progressDialog.setTitle("正在下载");
                downloader.progressDialog.setMessage("请稍候...");
                downloader.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                downloader.progressDialog.show();
                // Back-press cancelling is disabled, so the listener below fires only when code
                // calls cancel(), as InstallApkRunnable does.
                downloader.progressDialog.setCancelable(false);
                downloader.progressDialog.setOnCancelListener(new DownloadCancelListener(this));
                // The flag is reset before the thread starts, so a cancel left over from an
                // earlier dialog does not carry into this download.
                downloader.downloadCancelled = false;
                new ApkDownloadThread(downloader, url).start();
                return true;
            case -1:
                return true;
            default:
                return false;
        }
    }
}
