/*
 * Deletes the cache folders that CacheSizeCalculator measures. These are the image loader's cache
 * directory, picasso-cache and cache under the app cache directory, and the sylevo/caibo/cache
 * folder when external storage is mounted. When done it reports with message code 2 through
 * updateHandler.
 */
package com.sylevo.caibo.activity;

import android.os.Environment;

import common.util.io.file.FileHelper;

import java.io.File;

final class CacheClearTask implements Runnable {

    CacheClearTask(MoreItemsActivity base) {
        activity = base;
    }

    final MoreItemsActivity activity;

    @Override
    public final void run() {
        try {
            File cacheDir2 = activity.imageLoader.c().a();
            if (cacheDir2.exists()) {
                FileHelper.deleteFolder(cacheDir2);
            }
            File file = new File(activity.getCacheDir(), "picasso-cache");
            
            if(file.exists()){
               FileHelper.deleteFolder(file);
            }
            File pathCacheDir = new File(activity.getCacheDir(), "/cache");
            if (pathCacheDir.exists()) {
            	FileHelper.deleteFolder(pathCacheDir);
            }
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File sdCardDirCache = new File(Environment.getExternalStorageDirectory(), "/sylevo/caibo/cache");
                if (sdCardDirCache.exists()) {
                	FileHelper.deleteFolder(sdCardDirCache);
                }
            }
        } catch (Exception e) {
            // A failure skips the remaining deletions, but the completion message below is still
            // sent.
            e.printStackTrace();
        }
        // Sent whether deletion succeeded or not, so the waiting state always ends.
        activity.updateHandler.sendMessage(activity.cacheHandler.obtainMessage(2));
    }
}
