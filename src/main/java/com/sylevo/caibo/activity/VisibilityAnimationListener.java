package com.sylevo.caibo.activity;

import android.view.View;
import android.view.animation.Animation;

final class VisibilityAnimationListener implements Animation.AnimationListener  {
    VisibilityAnimationListener(MyBetRecordInfoActivity base, boolean flag){
        activity = base;
        hideOnEnd = flag;
    }
    final MyBetRecordInfoActivity  activity;
    final boolean hideOnEnd;
    @Override
    public final void onAnimationEnd(Animation animation) {
        // When hideOnEnd is false the panel becomes GONE. When it is true, only the animation
        // is cleared and the visibility stays as it was.
        if(!hideOnEnd){
            activity.animatedPanel.setVisibility(View.GONE);
        } else {
            activity.animatedPanel.clearAnimation();
        }
    }
    @Override
    public final void onAnimationRepeat(Animation animation) {
        
    }
    @Override
    public final void onAnimationStart(Animation animation) {
        
    }
}
