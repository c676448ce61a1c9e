/*
 * Bet callback that, on action code 0, tells the activity its issue changed, passing its
 * tagPrefix; every action code returns true.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;

final class BaseZuCaiCallback3
  implements BetCallback
{
  final BaseZuCaiActivity activity;

  BaseZuCaiCallback3(BaseZuCaiActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onAction(int what, Object... args)
  {
    if (what == 0)
      this.activity.onIssueChanged(this.activity.tagPrefix);
    return true;
  }
}
