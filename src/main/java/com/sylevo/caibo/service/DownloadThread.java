/*
 * Worker that prepares the local file for one download URL, then picks a download method by
 * network type.
 */
package com.sylevo.caibo.service;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.DownloadManageActivity;
import com.zentarex.logging.NetworkUtil;

import java.io.File;
import java.io.IOException;

final class DownloadThread extends java.lang.Thread {
    final ApplicationDownloadService service;
    final String url;

    DownloadThread(ApplicationDownloadService service, String url) {
		super();
        this.service = service;
        this.url = url;
    }

    @Override
    public final void run() {
        String fileName = ApplicationDownloadService.getFileName(url);
        File dir;
        // mkdir creates only the last directory level, so the parent of downloadDir must already
        // exist.
        if(!(dir = new File(DownloadManageActivity.downloadDir)).exists() || !dir.isDirectory()) {
            dir.mkdir();
        }

        File file;
        // An earlier file of the same name is deleted so each download starts from an empty file.
        if((file = new File(DownloadManageActivity.downloadDir + fileName)).exists()) {
            file.delete();
        }

        // A failed create is only printed; the download is still attempted.
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Types 0 and 6 use downloadStream and types 4 and 5 use downloadInChunks; any other
        // network type downloads nothing.
        switch(NetworkUtil.getNetworkType(CaiboApp.getInstance())) {
            case 0:
                service.downloadStream(url, file);
                break;
            case 4:
                service.downloadInChunks(url, file);
                break;
            case 5:
                service.downloadInChunks(url, file);
                break;
            case 6:
                service.downloadStream(url, file);
        }

    }
}
