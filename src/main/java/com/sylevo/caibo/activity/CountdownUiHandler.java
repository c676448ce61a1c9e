package com.sylevo.caibo.activity;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sylevo.zgzcw.R;
import com.zentarex.util.text.StringUtils;

/**
 * UI-thread handler for countdown messages: 1 is mm:ss text, 4 the issue countdown, 5 a refresh, 6
 * waiting for the draw, 7 and 8 start and stop the result animation, 9 shows the drawing layout,
 * 10 slides waitLayout in. Messages 2 and 3 do nothing here.
 */
final class CountdownUiHandler extends Handler {
    final KuaiSanActivity activity;

    CountdownUiHandler(KuaiSanActivity paramKuaiSanActivity) {
        this.activity = paramKuaiSanActivity;
    }

    @Override
    public final void handleMessage(Message paramMessage) {
        super.handleMessage(paramMessage);
        if (paramMessage.what == 1) {
            long l2 = (Long) paramMessage.obj;
            // Example: 125 gives 02:05. The cast comes before the division, so the value must fit
            // in an int.
            int m = (int) l2 / 60;
            int n = (int) l2 % 60;
            activity.countdownText = StringUtils.twoDigits(m) + ":" + StringUtils.twoDigits(n);
            KuaiSanActivity.updateCountdownText(activity);
        } else if (paramMessage.what != 2 && paramMessage.what != 3) {
            if (paramMessage.what == 4) {
                activity.countdownView.setVisibility(0);
                activity.countdownView.setTypeface(
                        Typeface.createFromAsset(activity.getAssets(), "fonts/QuartzType.ttf"));
                activity.countdownView.setTextSize(20.0F);
                long l1 = (Long) paramMessage.obj;
                int i = (int) l1 / 60;
                int j = (int) l1 % 60;
                // issueNo needs at least two characters.
                String str1 = activity.issueNo.substring((activity.issueNo.length() - 2));
                String str2 = StringUtils.twoDigits(i) + ":" + StringUtils.twoDigits(j);
                String str3 = "距 " + str1 + " 期截止";
                // From 10 minutes (600 s) on, the fixed presale text and the full issue number
                // replace the countdown.
                if (i >= 10) {
                    str2 = "预售中";
                    str3 = activity.issueNo + " 期";
                }
                activity.issueTitleText.setText(str3);
                activity.countdownView.setText(str2);
                // Under one minute, the kaijiangtime colour is used.
                if (i <= 0) {
                    activity.countdownView.setTextColor(
                            activity.getResources().getColor(R.color.kuaisan_kaijiangtime));
                } else {
                    activity.countdownView.setTextColor(
                            activity.getResources().getColor(R.color.kuaisan_kaijiangqici));
                }
            } else if (paramMessage.what == 5) {
                activity.refreshLotteryInfo();
            } else if (paramMessage.what == 6) {
                String str4 = (String) paramMessage.obj;
                if (activity.context != null) {
                    Animation localAnimation1 = AnimationUtils.loadAnimation(
                            activity.context, R.anim.slide_in_from_bottom);
                    Animation localAnimation2 = AnimationUtils
                            .loadAnimation(activity.context, R.anim.slide_out_to_top);
                    // Animates only when waitLayout is GONE (8). The listener is attached after
                    // starting but before the animation can end.
                    if (activity.waitLayout.getVisibility() == 8) {
                        activity.slideOutLayout.startAnimation(localAnimation2);
                        activity.waitLayout.startAnimation(localAnimation1);
                    }
                    localAnimation1
                            .setAnimationListener(new ResultAnimationListener(this));
                }
                // Shows the issue's last two digits; obj must have at least two characters.
                String str5 = str4.substring(str4.length() - 2);
                activity.waitText.setText(str5 + "期等待开奖");
                activity.waitResultText.setText("");
                activity.drawingLayout.setVisibility(0);
                activity.waitLayout.setVisibility(0);
                activity.resultLayout.setVisibility(8);
                // All three ball icons reset to the same placeholder until a result arrives.
                activity.ballIcon1.setImageResource(R.drawable.kuaisan_icon_ask);
                activity.ballIcon2.setImageResource(R.drawable.kuaisan_icon_ask);
                activity.ballIcon3.setImageResource(R.drawable.kuaisan_icon_ask);
            } else if (paramMessage.what == 7) {
                activity.drawingLayout.setVisibility(8);
                activity.waitLayout.setVisibility(8);
                activity.resultLayout.setVisibility(0);
                activity.animating = true;
                // Only animDrawable1 is null-checked; the other two are assumed set together with
                // it.
                if (activity.animDrawable1 != null) {
                    activity.animDrawable1.start();
                    activity.animDrawable2.start();
                    activity.animDrawable3.start();
                }
                // Message 8 three seconds later stops the animation and sets animationDone.
                activity.uiHandler.sendEmptyMessageDelayed(8, 3000L);
            } else if (paramMessage.what == 8) {
                if (activity.animDrawable1 != null) {
                    activity.animDrawable1.stop();
                    activity.animDrawable2.stop();
                    activity.animDrawable3.stop();
                }
                activity.animating = false;
                activity.animationDone = true;
            } else if (paramMessage.what == 9) {
                activity.drawingLayout.setVisibility(0);
                activity.waitLayout.setVisibility(8);
                activity.slideOutLayout.setVisibility(0);
            } else if ((paramMessage.what == 10) &&
                    (activity.context != null)) {
                Animation localAnimation3 = AnimationUtils
                        .loadAnimation(activity.context, R.anim.right_in);
                activity.waitLayout.startAnimation(localAnimation3);
            }
        }
    }
}
