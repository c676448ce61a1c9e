/*
 * Adds up the sizes of the same cache locations that CacheClearTask deletes. It logs the total and
 * sends it as a Double with message code 1 through updateHandler.
 */
package com.sylevo.caibo.activity;

import android.os.Environment;

import com.zentarex.logging.FileLogger;

import common.util.io.file.FileHelper;

import java.io.File;

final class CacheSizeCalculator implements Runnable {

    CacheSizeCalculator(MoreItemsActivity base) {
        activity = base;
    }

    final MoreItemsActivity activity;

    @Override
    public final void run() {
        // Kept as a double so it boxes to the Double that CacheSizeHandler casts msg.obj to.
        double fileSize = 0;
        File cacheDir2 = activity.imageLoader.c().a();
        if (cacheDir2.exists()) {
            fileSize += FileHelper.getFolderSize(cacheDir2);
        }
        File file = new File(activity.getCacheDir(), "picasso-cache");
        
        if(file.exists()){
            fileSize +=  FileHelper.getFolderSize(file);
        }
        File pathCacheDir = new File(activity.getCacheDir(), "/cache");
        if (pathCacheDir.exists()) {
            fileSize += FileHelper.getFileSize(pathCacheDir);
        }
        // The external folder counts only while storage is mounted; otherwise it adds nothing.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File sdCardDirCache = new File(Environment.getExternalStorageDirectory(), "/sylevo/caibo/cache");
            if (sdCardDirCache.exists()) {
                fileSize += FileHelper.getFolderSize(sdCardDirCache);
            }
        }
        FileLogger.logDebug("MoreItemActivity ", "cache size = " + fileSize);
        // The total is in bytes; unit formatting happens when code 1 is handled.
        activity.updateHandler.sendMessage(activity.cacheHandler.obtainMessage(1, fileSize));
    }

}
