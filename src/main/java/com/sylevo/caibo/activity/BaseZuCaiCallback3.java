package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;

final class BaseZuCaiCallback3
  implements BetCallback
{
  final BaseZuCaiActivity activity;

  BaseZuCaiCallback3(BaseZuCaiActivity paramBaseZuCaiActivity)
  {
    this.activity = paramBaseZuCaiActivity;
  }

  @Override
  public final boolean onAction(int paramInt, Object... paramArrayOfObject)
  {
    if (paramInt == 0)
      this.activity.onIssueChanged(this.activity.tagPrefix);
    return true;
  }
}
