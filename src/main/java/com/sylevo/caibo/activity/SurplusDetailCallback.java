/*
 * Accepts every action from MyZhuihaoSurplusDetailActivity without acting on it and always returns
 * true.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;

final class SurplusDetailCallback
  implements BetCallback
{
  final MyZhuihaoSurplusDetailActivity activity;

  SurplusDetailCallback(MyZhuihaoSurplusDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onAction(int event, Object[] args)
  {
    return true;
  }
}
