/*
 * Slides each text view in the activity's topicViews sideways over one second, even indexes to the
 * right and odd indexes to the left, by a randomised share of the free space beside a centred
 * view. Each animation keeps its end frame and gets a TopicAnimationListener, which then fixes the
 * same offset as a left margin.
 */
package com.sylevo.caibo.activity;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

final class TopicTextAnimRunnable implements Runnable {
    final StrategyTopicActivity activity;

    TopicTextAnimRunnable(StrategyTopicActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        StrategyTopicActivity topicActivity = this.activity;
        int screenWidth = topicActivity.displayMetrics.widthPixels;
        int index;
        for(index = 0; index < topicActivity.topicViews.size(); ++index) {
            TextView textView = topicActivity.topicViews.get(index);
            int viewWidth = textView.getWidth();
            // With half the free space h = screenWidth/2 - viewWidth/2, the random part lies in
            // [0, 2h/3) and the base part is h/3, so the total offset lies between h/3 and h. For
            // a 1080-pixel screen and a 280-pixel view, h is 400, the random part is below 266 and
            // the base is 133, giving an offset of 133 to 398.
            int randomOffset = (int) (Math.random() * ((screenWidth / 2 - viewWidth / 2) * 2 / 3));
            int baseOffset = (screenWidth / 2 - viewWidth / 2) / 3;
            int evenOffset = 0;
            // Rightward moves are capped so the view's right edge stays within the screen;
            // leftward moves are not capped.
            if(0 + randomOffset + baseOffset + viewWidth >= screenWidth) {
                evenOffset = screenWidth - viewWidth;
            }else {
                evenOffset = 0 + randomOffset + baseOffset;
            }
            // even rows slide right, odd rows slide left
            Animation animation = null;
            if(index % 2 == 0) {
                animation = new TranslateAnimation(0.0F, (float) evenOffset, 0.0F, 0.0F);
            }else {
                animation = new TranslateAnimation(0.0F, 0 - (randomOffset + baseOffset), 0.0F, 0.0F);
            }
            animation.setFillAfter(true);
            animation.setDuration(1000);
            animation.setAnimationListener(new TopicAnimationListener(topicActivity, textView, index, evenOffset, 0 - (randomOffset + baseOffset)));
            textView.startAnimation(animation);
        }
    }
}
