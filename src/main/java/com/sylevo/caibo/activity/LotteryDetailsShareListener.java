/*
 * Share callback for the lottery details screen. For every action it first recomputes the
 * screenshot height, then posts a runnable for the chosen target: Sina, QQ Weibo or WeChat. The
 * runnables read captureHeight from the activity, so it must be set before they run.
 */
package com.sylevo.caibo.activity;

import com.sylevo.zgzcw.R;
import com.zentarex.control.BetCallback;

final class LotteryDetailsShareListener implements BetCallback {
    final LotteryDetailsActivity activity;

    LotteryDetailsShareListener(LotteryDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onAction(int action, Object... params) {

        // Height to capture: the children's total less parts not shot. Children of 1200 and 300, less
        // parts of 80, 200 and 120, give 1100.
        activity.captureHeight = 0;
        for (int i = 0; i < activity.scrollView.getChildCount(); i++) {
            activity.captureHeight = activity.captureHeight + activity.scrollView.getChildAt(i).getHeight();
        }
        // 滚动长度减去几个无需截屏部分
        activity.captureHeight = activity.captureHeight - activity.themeButton.getHeight() - activity.themesLayout.getHeight() - activity.weiboText.getHeight();

        // Sina posts without a login check here; its runnable checks login after it captures the
        // screen.
        if (action == R.id.control_threelandingdialog_share_sina) {
            activity.startIdleTimer();
            activity.lotteryShareLayout.post(new LotteryDetailsSinaShareRunnable(this));
        } else if (action == R.id.control_threelandingdialog_share_qq_weibo) {
            // QQ Weibo checks login before capturing. Without a login it shows a toast and returns
            // true, with nothing posted.
            if (!LotteryDetailsActivity.isLoggedIn()) {
                activity.showLongToast("请登录彩票365后分享！");
                return true;
            }

            activity.startIdleTimer();
            activity.lotteryShareLayout.post(new LotteryDetailsQqWeiboShareRunnable(this));
        } else if (action == R.id.control_threelandingdialog_share_qq_weixin) {
            // 发送到微信
            activity.startIdleTimer();
            activity.lotteryShareLayout.post(new LotteryDetailsScreenshotRunnable(this));
            // finish is called right after the post, in the same step.
            activity.finish();
        }
        // Returns true for every action, including one that matches no branch.
        return true;
    }
}
