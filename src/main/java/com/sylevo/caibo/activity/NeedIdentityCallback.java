/*
 * Relays identity-dialog events to NeedIdentityActivity. Event 11 fetches user info for the String
 * in args[0], passing "0" as the second argument. Event 12 reports result 2 through onExtraResult,
 * but only when verifyType is 4 or 3. Every event returns false.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;

final class NeedIdentityCallback
  implements BetCallback
{
  final NeedIdentityActivity activity;

  NeedIdentityCallback(NeedIdentityActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onAction(int event, Object[] args)
  {
    if (event == 11)
    {
      this.activity.fetchUserInfo((String)args[0], "0");
    }
    else if (event == 12)
    {
      if (this.activity.verifyType == 4)
        this.activity.onExtraResult(4, new Object[] { Integer.valueOf(2) });
      else if (this.activity.verifyType == 3)
        this.activity.onExtraResult(3, new Object[] { Integer.valueOf(2) });
    }
    return false;
  }
}
