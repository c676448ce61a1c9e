/*
 * Sets the shared AppUpdater's downloadCancelled flag whenever the download progress dialog is
 * cancelled, reaching the updater through the DownloadDialogListener that created it.
 */
package com.sylevo.caibo.service;

import android.content.DialogInterface;

final class DownloadCancelListener implements DialogInterface.OnCancelListener {

    final DownloadDialogListener listener;

    DownloadCancelListener(DownloadDialogListener l) {
        this.listener = l;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        listener.downloader.downloadCancelled = true;
    }
}
