/*
 * On action 11, records how many red and blue numbers random picks should use. args[0] and args[1]
 * are parsed as the two counts. They are saved to shared preferences only for codes 001 and 113,
 * but copied into redRandomCount and blueRandomCount for every code. It always returns false.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;

final class NumLotteryRandomListener
  implements BetCallback
{
  final NumLotteryActivity activity;

  NumLotteryRandomListener(NumLotteryActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onAction(int what, Object... args)
  {
    if (what == 11)
    {
      if (this.activity.lotteryCode.equals("001"))
      {
        SharedPrefsUtil.putInt(this.activity, "ssqredrandom", Integer.parseInt((String)args[0]));
        SharedPrefsUtil.putInt(this.activity, "ssqbluerandom", Integer.parseInt((String)args[1]));
      }
      else if (this.activity.lotteryCode.equals("113"))
      {
        SharedPrefsUtil.putInt(this.activity, "dltredrandom", Integer.parseInt((String)args[0]));
        SharedPrefsUtil.putInt(this.activity, "dltbluerandom", Integer.parseInt((String)args[1]));
      }
      // Both arguments must be numeric strings, or parseInt throws NumberFormatException before
      // any count is set.
      this.activity.redRandomCount = Integer.parseInt((String)args[0]);
      this.activity.blueRandomCount = Integer.parseInt((String)args[1]);
    }
    return false;
  }
}
