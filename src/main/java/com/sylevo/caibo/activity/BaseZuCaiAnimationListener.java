package com.sylevo.caibo.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * Tracks the input panel slide. The animating flag is true from the animation's start until its
 * end.
 */
final class BaseZuCaiAnimationListener
  implements Animation.AnimationListener
{
  final BaseZuCaiActivity activity;
  final boolean hideAfterAnimation;

  BaseZuCaiAnimationListener(BaseZuCaiActivity activity, boolean hideAfterAnimation)
  {
    this.activity = activity;
    this.hideAfterAnimation = hideAfterAnimation;
  }

  public final void onAnimationEnd(Animation animation)
  {
    // When hideAfterAnimation is false the panel is set to GONE at the end. When it is true,
    // visibility is left as is.
    if (!this.hideAfterAnimation)
      this.activity.inputNumLayout.setVisibility(View.GONE);
    this.activity.inputNumLayout.clearAnimation();
    this.activity.aboveInputLayout.clearAnimation();
    this.activity.animating = false;
  }

  public final void onAnimationRepeat(Animation animation)
  {
  }

  public final void onAnimationStart(Animation animation)
  {
    this.activity.animating = true;
  }
}
