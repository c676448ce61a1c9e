/*
 * Applies the numbered countdown messages on its Looper's thread, changing KuaiSanActivity views
 * and flags. Message 1 writes a mm:ss time to countdownDisplay and lastDrawCountdownText. Message
 * 4 shows the time left to the current issue's close or a presale label. Message 6 switches to the
 * waiting row with question-mark dice, and 7 starts the dice animation and schedules 8 to stop it.
 * Messages 9 and 10 rearrange or slide the result rows, and 5 calls requestLotteryInfo. Messages 2
 * and 3 fall through with no effect.
 */
package com.sylevo.caibo.activity;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sylevo.zgzcw.R;
import com.zentarex.util.text.StringUtils;

final class CountdownUiHandler extends Handler {
    final KuaiSanActivity activity;

    CountdownUiHandler(KuaiSanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {
            // obj must be a Long; the int cast happens before dividing, so 125 gives 2 and 5,
            // shown as 02:05.
            long l2 = (Long) msg.obj;
            int m = (int) l2 / 60;
            int n = (int) l2 % 60;
            activity.countdownDisplay = StringUtils.twoDigits(m) + ":" + StringUtils.twoDigits(n);
            activity.lastDrawCountdownText.setText(activity.countdownDisplay);
        } else if (msg.what != 2 && msg.what != 3) {
            if (msg.what == 4) {
                activity.historyNumText.setVisibility(View.VISIBLE);
                activity.historyNumText.setTypeface(
                        Typeface.createFromAsset(activity.getAssets(), "fonts/QuartzType.ttf"));
                activity.historyNumText.setTextSize(20.0F);
                long l1 = (Long) msg.obj;
                int i = (int) l1 / 60;
                int j = (int) l1 % 60;
                // issueNo needs at least two characters; only its last two appear in the deadline
                // label.
                String str1 = activity.issueNo.substring((activity.issueNo.length() - 2));
                String str2 = StringUtils.twoDigits(i) + ":" + StringUtils.twoDigits(j);
                String str3 = "距 " + str1 + " 期截止";
                // Ten minutes or more (600 s and up) replaces the time with the presale text and
                // the full issue number.
                if (i >= 10) {
                    str2 = "预售中";
                    str3 = activity.issueNo + " 期";
                }
                activity.historyIssueText.setText(str3);
                activity.historyNumText.setText(str2);
                // i is whole minutes, so any time below 60 seconds uses the kaijiangtime color and
                // longer times the kaijiangqici color.
                if (i <= 0) {
                    activity.historyNumText.setTextColor(
                            activity.getResources().getColor(R.color.kuaisan_kaijiangtime));
                } else {
                    activity.historyNumText.setTextColor(
                            activity.getResources().getColor(R.color.kuaisan_kaijiangqici));
                }
            } else if (msg.what == 5) {
                activity.requestLotteryInfo();
            } else if (msg.what == 6) {
                String str4 = (String) msg.obj;
                // Without a context no animation runs, but the waiting-row views below are still
                // set.
                if (activity.context != null) {
                    Animation slideIn = AnimationUtils.loadAnimation(
                            activity.context, R.anim.slide_in_from_bottom);
                    Animation slideOut = AnimationUtils
                            .loadAnimation(activity.context, R.anim.slide_out_to_top);
                    // Animates only when ballsUpLayout (the waiting row) is GONE. The listener is attached after
                    // starting but before the animation can end.
                    if (activity.ballsUpLayout.getVisibility() == View.GONE) {
                        activity.lastDrawTitleLayout.startAnimation(slideOut);
                        activity.ballsUpLayout.startAnimation(slideIn);
                    }
                    slideIn
                            .setAnimationListener(new ResultAnimationListener(this));
                }
                // obj is a String of at least two characters; 1501 shows as 01期等待开奖.
                activity.lastDrawText.setText(str4.substring(str4.length() - 2) + "期等待开奖");
                // The countdown text is emptied while the result is awaited.
                activity.lastDrawCountdownText.setText("");
                activity.ballsLayout.setVisibility(View.VISIBLE);
                activity.ballsUpLayout.setVisibility(View.VISIBLE);
                activity.animBallsLayout.setVisibility(View.GONE);
                activity.drawImageOne.setImageResource(R.drawable.kuaisan_icon_ask);
                activity.drawImageTwo.setImageResource(R.drawable.kuaisan_icon_ask);
                activity.drawImageThree.setImageResource(R.drawable.kuaisan_icon_ask);
            } else if (msg.what == 7) {
                // Message 7 hides both static ball rows and shows the animated row until message
                // 8.
                activity.ballsLayout.setVisibility(View.GONE);
                activity.ballsUpLayout.setVisibility(View.GONE);
                activity.animBallsLayout.setVisibility(View.VISIBLE);
                activity.isAnimatingResult = true;
                // Only animDrawableOne is null-checked; the other two are assumed set together with
                // it.
                if (activity.animDrawableOne != null) {
                    activity.animDrawableOne.start();
                    activity.animDrawableTwo.start();
                    activity.animDrawableThree.start();
                }
                // Message 8 three seconds later stops the animation and sets isAnimating (the dice flash).
                activity.tipHandler.sendEmptyMessageDelayed(8, 3000L);
            } else if (msg.what == 8) {
                if (activity.animDrawableOne != null) {
                    activity.animDrawableOne.stop();
                    activity.animDrawableTwo.stop();
                    activity.animDrawableThree.stop();
                }
                activity.isAnimatingResult = false;
                activity.isAnimating = true;
            } else if (msg.what == 9) {
                // The countdown task sends this when countdownSeconds reaches 0; it shows the
                // title and ball row and hides the waiting row.
                activity.ballsLayout.setVisibility(View.VISIBLE);
                activity.ballsUpLayout.setVisibility(View.GONE);
                activity.lastDrawTitleLayout.setVisibility(View.VISIBLE);
            } else if ((msg.what == 10) &&
                    (activity.context != null)) {
                // Message 10 is ignored when context is null.
                Animation rightIn = AnimationUtils
                        .loadAnimation(activity.context, R.anim.right_in);
                activity.ballsUpLayout.startAnimation(rightIn);
            }
        }
    }
}
