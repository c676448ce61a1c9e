/*
 * Runs when the home screen's ticker animation ends. It hides the content frame, shows the buttons
 * and, when enabled, the activity-message layout, then fades the buttons in. If unshown messages
 * remain, the next one is shown in the ticker. animating stays true from the start of the
 * animation until the fade-in ends. shownCount indexes activeMsgs, and each message shown is also
 * appended to shownMsgs for the list adapter.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.sylevo.zgzcw.R;

final class HomeTickerAnimationListener implements Animation.AnimationListener {
    final Cp365HomeActivity homeActivity;

    HomeTickerAnimationListener(Cp365HomeActivity activity) {
        this.homeActivity = activity;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        this.homeActivity.animating = true;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.homeActivity.contentFrame.setVisibility(View.GONE);
        this.homeActivity.btnsLayout.setVisibility(View.VISIBLE);
        if (this.homeActivity.showActiveMsg) {
            this.homeActivity.activeMsgLayout.setVisibility(View.VISIBLE);
        }
        Animation fadeIn = AnimationUtils.loadAnimation(this.homeActivity.context, R.anim.fade_in);
        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public final void onAnimationEnd(Animation animation) {
                homeActivity.animating = false;
            }

            @Override
            public final void onAnimationRepeat(Animation animation) {
            }

            @Override
            public final void onAnimationStart(Animation animation) {
            }
        });
        this.homeActivity.btnsLayout.startAnimation(fadeIn);
        // A message is shown only while unshown messages remain, messages are enabled and the
        // activity is resumed. For example, with 3 messages and shownCount 3, the ticker text is
        // cleared instead.
        if (this.homeActivity.shownCount < this.homeActivity.activeMsgs.size() && this.homeActivity.showActiveMsg && this.homeActivity.resumed) {
            this.homeActivity.activeMsgText.setText(this.homeActivity.activeMsgs.get(this.homeActivity.shownCount).toString());
            this.homeActivity.shownMsgs.add(this.homeActivity.activeMsgs.get(this.homeActivity.shownCount));
            this.homeActivity.activeMsgAdapter.notifyDataSetChanged();
            // shownCount is advanced after reading, so the next run picks the following message.
            this.homeActivity.shownCount = this.homeActivity.shownCount + 1;
            this.homeActivity.animateActiveMsg(this.homeActivity.animIn);
        } else {
            this.homeActivity.activeMsgText.setText("");
            this.homeActivity.activeMsgText.clearAnimation();
        }
        // stopMsgTimer is called on both branches.
        this.homeActivity.stopMsgTimer();
    }
}
