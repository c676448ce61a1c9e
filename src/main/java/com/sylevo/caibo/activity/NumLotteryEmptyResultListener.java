/*
 * Ignores every action from a bet control and always returns true, whatever the code or arguments.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;

final class NumLotteryEmptyResultListener
  implements BetCallback
{
  final NumLotteryActivity activity;

  NumLotteryEmptyResultListener(NumLotteryActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onAction(int what, Object... args)
  {
    return true;
  }
}
