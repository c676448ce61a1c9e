/*
 * Answers action callbacks from a choice control on the buy-together screen. Action 0 forwards the
 * picked ChoiceItem to the activity's static onLotterySelected, actions 3 and -1 are only marked
 * handled, and any other code returns false.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;
import com.zentarex.control.ChoiceItem;

final class NewBuyTogetherResultListener
  implements BetCallback
{
  final NewBuyTogetherZuiXinRenQiActivity activity;

  NewBuyTogetherResultListener(NewBuyTogetherZuiXinRenQiActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onAction(int what, Object... args)
  {
    boolean handled = false;
    if (what == 3)
    {
      handled = true;
    }
    else if (what == 0)
    {
      // For action 0, args[0] must be a ChoiceItem, or the cast throws.
      ChoiceItem item = (ChoiceItem)args[0];
      NewBuyTogetherZuiXinRenQiActivity.onLotterySelected(this.activity, item);
      handled = true;
    }
    else if (what == -1)
    {
      handled = true;
    }
    return handled;
  }
}
