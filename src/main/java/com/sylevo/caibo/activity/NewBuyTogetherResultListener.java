package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;
import com.zentarex.control.ChoiceItem;

/**
 * Choice-dialog callback. Action 0 reloads the activity with the chosen item, 3 and -1 are only
 * reported handled, and any other action returns false.
 */
final class NewBuyTogetherResultListener
  implements BetCallback
{
  final NewBuyTogetherZuiXinRenQiActivity activity;

  NewBuyTogetherResultListener(NewBuyTogetherZuiXinRenQiActivity paramNewBuyTogetherZuiXinRenQiActivity)
  {
    this.activity = paramNewBuyTogetherZuiXinRenQiActivity;
  }

  @Override
  public final boolean onAction(int paramInt, Object... paramArrayOfObject)
  {
    boolean handled = false;
    if (paramInt == 3)
    {
      handled = true;
    }
    else if (paramInt == 0)
    {
      // For action 0 the first argument must be a ChoiceItem.
      ChoiceItem localChoiceItem = (ChoiceItem)paramArrayOfObject[0];
      NewBuyTogetherZuiXinRenQiActivity.onLotterySelected(this.activity, localChoiceItem);
      handled = true;
    }
    else if (paramInt == -1)
    {
      handled = true;
    }
    return handled;
  }
}
