/*
 * Animation listener that hides the owning activity's title bar once an animation ends. Start and
 * repeat events are ignored.
 */
package com.sylevo.caibo.activity;

import android.view.View;
import android.view.animation.Animation;

final class BaseActivityAnimationListener
    implements Animation.AnimationListener
{
    final BaseActivity activity;

    BaseActivityAnimationListener(BaseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animation animation)
    {
        // INVISIBLE rather than GONE keeps the title bar's space in the layout.
        activity.layout.titleBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public final void onAnimationStart(Animation animation)
    {
    }
}
