package com.zentarex.widget;

import android.view.animation.Animation;

final class SlideAnimationListener implements Animation.AnimationListener {
    final ChaseSettingsDialog owner;

    final boolean showing;

    SlideAnimationListener(ChaseSettingsDialog chSettingsDialog, boolean isShowing) {
        owner = chSettingsDialog;
        showing = isShowing;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Clearing the fill-after animation before moving the margin swaps the visual offset for a
        // real layout shift of the same panelHeight, so the panel ends where it was drawn.
        owner.bottomPanel.clearAnimation();
        owner.animating = false;
        if (showing) {
            owner.shiftView(owner.bottomPanel, owner.panelHeight);
        } else {
            owner.shiftView(owner.bottomPanel, -owner.panelHeight);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // Set when the animation actually starts, not when it is requested.
        owner.animating = true;
    }

}
