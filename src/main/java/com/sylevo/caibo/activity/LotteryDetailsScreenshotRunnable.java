/*
 * Runnable for the WeChat share: it screenshots the share layout to captureHeight, logs the file
 * path, hides the share panel and hands the image path to the activity's weChatShare.
 */
package com.sylevo.caibo.activity;

import com.zentarex.util.ScreenshotUtils;
import com.zentarex.logging.FileLogger;

final class LotteryDetailsScreenshotRunnable implements Runnable {
    final LotteryDetailsShareListener shareListener;

    LotteryDetailsScreenshotRunnable(LotteryDetailsShareListener shareListener) {
        this.shareListener = shareListener;
    }

    @Override
    public final void run() {
        // This runs from the layout's post queue on the UI thread.
        String shotcutFilePath = ScreenshotUtils.captureView(shareListener.activity, shareListener.activity.lotteryShareLayout, shareListener.activity.captureHeight);

        FileLogger.logDebug("LotteryDetailsActivity", "shotcutfilepath---" + shotcutFilePath);
        shareListener.activity.hideSharePanel();
        shareListener.activity.weChatShare.shareImage(shotcutFilePath);
    }
}
