/*
 * Handles play-way choices on the number lottery screen. For action 0, it saves the chosen label
 * in shared preferences under a key picked by lotteryCode. Codes with no key instead scroll the
 * activity's hScrollView to its end, and write nothing. Actions 3, 0 and -1 return true, and any
 * other code returns false.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;
import com.zentarex.control.ChoiceItem;

final class NumLotteryPlayWayListener
  implements BetCallback
{
  final NumLotteryActivity activity;

  NumLotteryPlayWayListener(NumLotteryActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onAction(int what, Object... args)
  {
    boolean bool = false;
    if (what == 3)
    {
      bool = true;
    }
    else if (what == 0)
    {
      // args[0] must be a ChoiceItem, and only its label is stored.
      ChoiceItem choice = (ChoiceItem)args[0];
      if (this.activity.lotteryCode.equals("011"))
      {
        SharedPrefsUtil.putString(this.activity, "happytenlastplayway", choice.getLabel());
      }
      else if (this.activity.lotteryCode.equals("006"))
      {
        SharedPrefsUtil.putString(this.activity, "shishicailastplayway", choice.getLabel());
      }
      else if (this.activity.lotteryCode.equals("014"))
      {
        SharedPrefsUtil.putString(this.activity, "cqshishicailastplayway", choice.getLabel());
      }
      else if ((this.activity.lotteryCode.equals("107")) || (this.activity.lotteryCode.equals("119")))
      {
        SharedPrefsUtil.putString(this.activity, "11xuan5lastplayway", choice.getLabel());
      }
      else if (this.activity.lotteryCode.equals("121"))
      {
        SharedPrefsUtil.putString(this.activity, "gd11xuan5lastplayway", choice.getLabel());
      }
      else if (this.activity.lotteryCode.equals("012"))
      {
        SharedPrefsUtil.putString(this.activity, "kuaisanlastplayway", choice.getLabel());
      }
      else if (this.activity.lotteryCode.equals("013"))
      {
        SharedPrefsUtil.putString(this.activity, "jskuaisanlastplayway", choice.getLabel());
      }
      else if (this.activity.lotteryCode.equals("019"))
      {
        SharedPrefsUtil.putString(this.activity, "hbkuaisanlastplayway", choice.getLabel());
      }
      else if (this.activity.lotteryCode.equals("122"))
      {
        SharedPrefsUtil.putString(this.activity, "happypockerlastplayway", choice.getLabel());
      }
      else
      {
        // The scroll is posted to the view's message queue, so it runs after this callback returns
        // rather than at once.
        this.activity.hScrollView.post(new NumLotteryScrollToEndRunnable(this));
      }
      bool = true;
    }
    else if (what == -1)
    {
      bool = true;
    }
    return bool;
  }
}
