/*
 * Runnable posted to the share layout. It screenshots the layout, builds a share text from the
 * lottery name, issue and winning number, hides the share panel, and opens the blog composer with
 * that text, the image path and share type "2".
 */
package com.sylevo.caibo.activity;

import com.zentarex.util.LotteryUtils;
import com.zentarex.util.ScreenshotUtils;

final class LotteryDetailsQqWeiboShareRunnable implements Runnable {
    final LotteryDetailsShareListener shareListener;

    LotteryDetailsQqWeiboShareRunnable(LotteryDetailsShareListener shareListener) {
        this.shareListener = shareListener;
    }

    @Override
    public final void run() {
        // The height is captureHeight, which LotteryDetailsShareListener computes before it posts
        // this runnable.
        String shotcutFilePath = ScreenshotUtils.captureView(shareListener.activity, shareListener.activity.lotteryShareLayout, shareListener.activity.captureHeight);
        String content;
        // For lottery 122 the number is passed through formatThreeCards; every other lottery
        // inserts it as is.
        if (shareListener.activity.lotteryId.equals("122")) {
            content = shareListener.activity.lotteryName + "开奖-第" + shareListener.activity.issue + "期开奖号码：【" + LotteryUtils.formatThreeCards(shareListener.activity.lotteryResult.lotteryNumber) + "】@彩票365";
        } else {
            content = shareListener.activity.lotteryName + "开奖-第" + shareListener.activity.issue + "期开奖号码：【" + shareListener.activity.lotteryResult.lotteryNumber + "】@彩票365";
        }

        shareListener.activity.hideSharePanel();
        shareListener.activity.startActivity(SendblogActivity.createShareAttachIntent(shareListener.activity, content, shotcutFilePath, "2"));
    }
}
