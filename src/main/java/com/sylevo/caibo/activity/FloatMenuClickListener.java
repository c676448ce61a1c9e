/*
 * Click listener for one floating-menu button at a known position. The clicked button plays a
 * scale-and-fade animation whose end is reported to FloatMenuItemAnimListener with that position,
 * and every other menu button plays a shrink animation.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageButton;

final class FloatMenuClickListener implements View.OnClickListener {
    final FloatMenuActivity activity;
    final ImageButton button;
    final int position;

    FloatMenuClickListener(FloatMenuActivity activity, ImageButton button, int position) {
        this.activity = activity;
        this.button = button;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The clicked button grows and fades out; the others shrink away.
        AnimationSet clickAnimation = new AnimationSet(true);
        // Scales from 1 to 4 on both axes with pivot type 1, relative to the view itself, at 0.5,
        // so the growth is centred on the button.
        ScaleAnimation scale = new ScaleAnimation(1.0F, 4.0F, 1.0F, 4.0F, 1, 0.5F, 1, 0.5F);
        AlphaAnimation fade = new AlphaAnimation(1.0F, 0.0F);
        clickAnimation.addAnimation(scale);
        clickAnimation.addAnimation(fade);
        clickAnimation.setDuration(500L);
        // Fill-after keeps the button enlarged and transparent once the 500 ms run ends, instead
        // of snapping back.
        clickAnimation.setFillAfter(true);
        clickAnimation.setAnimationListener(new FloatMenuItemAnimListener(this.activity, this.position));
        this.button.startAnimation(clickAnimation);
        // Each of the other buttons gets its own animation from createShrinkAnimation.
        for (int i = 0; i < this.activity.menuButtons.size(); i++) {
            if (i != this.position) {
                this.activity.menuButtons.get(i).startAnimation(FloatMenuActivity.createShrinkAnimation());
            }
        }
    }
}
