/*
 * Click handler that expands or collapses a section of the odds fragment and rotates its arrow. A
 * tap first inspects the section's current animation. If one is mid-flight, the tap is deferred:
 * an AutoClickAnimationListener clicks the same view when that animation ends. Otherwise the
 * handler chooses expand or collapse from the section's visibility, rotates the arrow and starts
 * an ExpandCollapseAnimation.
 */
package com.sylevo.fragment;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zentarex.widget.slideexpandablelistview.ExpandCollapseAnimation;

final class ExpandToggleListener implements View.OnClickListener {
    final ForcastPeilvFragment fragment;
    final LinearLayout expandLayout;
    final ImageView arrowView;

    ExpandToggleListener(ForcastPeilvFragment fragment, LinearLayout expandLayout, ImageView arrowView) {
        this.fragment = fragment;
        this.expandLayout = expandLayout;
        this.arrowView = arrowView;
    }

    @Override
    public final void onClick(View view) {
        final ForcastPeilvFragment fragment = this.fragment;
        final View expandLayout = this.expandLayout;

        final ImageView arrowImage = this.arrowView;
        final Animation currentAnimation = expandLayout.getAnimation();

        // A running animation is never replaced or doubled. Each tap during it sets a new
        // listener, replacing the previous one, so at most one click replays, and that click
        // re-enters this method.
        if (currentAnimation != null && currentAnimation.hasStarted() && !currentAnimation.hasEnded()) {
            currentAnimation.setAnimationListener(new AutoClickAnimationListener(fragment, view));
        } else {
            expandLayout.setAnimation(null);

            // 0-展开，1-收起
            final int type = expandLayout.getVisibility() == View.VISIBLE ? 1 : 0;

            if (type == 0) {
                // The arrow turns from 0 to 90 degrees on expand and back on collapse over 200 ms,
                // which is shorter than the 300 ms section animation.
                com.nineoldandroids.animation.ObjectAnimator animator = com.nineoldandroids.animation.ObjectAnimator.ofFloat(arrowImage, "rotation", new float[]{0,
                        90});
                animator.setDuration(200);
                animator.start();
            } else {
                com.nineoldandroids.animation.ObjectAnimator animator = com.nineoldandroids.animation.ObjectAnimator.ofFloat(arrowImage, "rotation", new float[]{90,
                        0});
                animator.setDuration(200);
                animator.start();
            }

            // 展开数据
            Animation animation = new ExpandCollapseAnimation(expandLayout, type);
            animation.setDuration(300);
            expandLayout.startAnimation(animation);

            ((View) expandLayout.getParent()).invalidate();
        }
    }
}
