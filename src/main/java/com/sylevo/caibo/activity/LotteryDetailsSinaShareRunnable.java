/*
 * Runnable for the Sina share. It screenshots the share layout, builds a share text from the
 * lottery name, issue and number, and hides the share panel. For a logged-in user it then opens
 * the blog composer with share type "1"; otherwise it shows a login toast.
 */
package com.sylevo.caibo.activity;

import com.zentarex.util.LotteryUtils;
import com.zentarex.util.ScreenshotUtils;

final class LotteryDetailsSinaShareRunnable implements Runnable {
    final LotteryDetailsShareListener shareListener;

    LotteryDetailsSinaShareRunnable(LotteryDetailsShareListener shareListener) {
        this.shareListener = shareListener;
    }

    @Override
    public final void run() {
        String shotcutFilePath = ScreenshotUtils.captureView(shareListener.activity, shareListener.activity.lotteryShareLayout, shareListener.activity.captureHeight);
        String content;
        // Lottery 122's number is formatted by formatThreeCards; other lotteries use the raw
        // string.
        if (shareListener.activity.lotteryId.equals("122")) {
            content = shareListener.activity.lotteryName + "开奖-第" + shareListener.activity.issue + "期开奖号码：【" + LotteryUtils.formatThreeCards(shareListener.activity.lotteryResult.lotteryNumber) + "】@彩票365";
        } else {
            content = shareListener.activity.lotteryName + "开奖-第" + shareListener.activity.issue + "期开奖号码：【" + shareListener.activity.lotteryResult.lotteryNumber + "】@彩票365";
        }

        shareListener.activity.hideSharePanel();
        // Login is checked after the capture, so a screenshot file is written even when the share
        // is refused.
        if (LotteryDetailsActivity.isLoggedIn()) {
            shareListener.activity.startActivity(SendblogActivity.createShareAttachIntent(shareListener.activity, content, shotcutFilePath, "1"));
        } else {
            shareListener.activity.showLongToast("请登录彩票365后分享！");
        }

    }
}
