/*
 * Takes a screenshot of the activity, restores the card list, hides the draw-number text, and then
 * shares the image path.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.zentarex.util.ScreenshotUtils;
import com.zentarex.logging.FileLogger;

final class ShareRunnable implements Runnable {
    ShareRunnable(MoreActionListener moreActionListener, String type) {
        parent = moreActionListener;
        shareType = type;
    }

    final MoreActionListener parent;
    final String shareType;

    @Override
    public final void run() {
        // Taken before the layout is restored, so the image shows the title view that
        // MoreActionListener set up instead of the card list.
        String  shotcutfilepath = ScreenshotUtils.takeScreenshot(parent.activity);
        FileLogger.logDebug("MyBetRecordInfoActivity", "shotcutfilepath---" + shotcutfilepath);
        parent.activity.layout.cardList.setVisibility(View.VISIBLE);
        parent.activity.layout.lastDrawNumText.setVisibility(View.GONE);
        // Type "5" hands the path to dataLoader.shareImage. Any other type opens the
        // share-with-order screen with that type, the path, a fixed text and followUserId.
        if (!shareType.equals("5")) {
            Intent intent = SendblogActivity.createShareWithOrderIntent(parent.activity, shareType, shotcutfilepath, "分享自#示例应用# Android版", parent.activity.followUserId);
            parent.activity.startActivity(intent);
        } else {
            parent.activity.dataLoader.shareImage(shotcutfilepath);
        }
    }
}
