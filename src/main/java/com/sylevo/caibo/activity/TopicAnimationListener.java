/*
 * Settles a topic text view at the end of its slide animation by turning the animated horizontal
 * offset into a real left margin. TopicTextAnimRunnable creates one of these per view, passing the
 * even and odd offsets it computed.
 */
package com.sylevo.caibo.activity;

import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

final class TopicAnimationListener implements Animation.AnimationListener {
    final int evenMargin;
    final StrategyTopicActivity activity;
    final int position;
    final int oddMargin;
    final TextView textView;

    TopicAnimationListener(StrategyTopicActivity activity, TextView textView, int position, int evenMargin, int oddMargin) {
        super();
        this.activity = activity;
        this.textView = textView;
        this.position = position;
        this.evenMargin = evenMargin;
        this.oddMargin = oddMargin;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)this.textView.getLayoutParams();
        // Clearing the animation drops the filled-after translation, so the margin set next is not
        // applied on top of it and the view does not end up twice as far.
        this.textView.clearAnimation();
        // Even positions slid right by evenMargin and odd ones left by the negative oddMargin; the
        // new margin matches the drawn end point when the view started with a left margin of 0.
        if(this.position % 2 == 0) {
            layoutParams.leftMargin = this.evenMargin;
        }else {
            layoutParams.leftMargin = this.oddMargin;
        }
        this.textView.setLayoutParams(layoutParams);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
