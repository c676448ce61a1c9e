/*
 * Tracks a panel animation on the project: animating is true from the animation's start until its
 * end. At the end, the input panel is set to GONE when showPanel is false. Animations are then
 * cleared from both the input layout and the layout above it.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.animation.Animation;

final class ProjectAnimationListener implements android.view.animation.Animation.AnimationListener {
    final KuaiSanLoadProject project;
    final boolean showPanel;

    ProjectAnimationListener(KuaiSanLoadProject project, boolean showPanel) {
        this.project = project;
        this.showPanel = showPanel;
    }

    public final void onAnimationEnd(Animation animation) {
        if (!showPanel) {
            project.inputLayout.setVisibility(View.GONE);
        }

        project.inputLayout.clearAnimation();
        project.aboveInputLayout.clearAnimation();
        project.animating = false;
    }

    public final void onAnimationRepeat(Animation animation) {

    }

    public final void onAnimationStart(Animation animation) {
        project.animating = true;
    }

}
