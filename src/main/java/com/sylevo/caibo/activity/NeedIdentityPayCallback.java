/*
 * On event 0, reports result 3 for the current verifyType through onExtraResult. This happens only
 * when verifyType is 4 or 3 and getLoginType() equals "0". Every event returns true.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;

final class NeedIdentityPayCallback
  implements BetCallback
{
  final NeedIdentityActivity activity;

  NeedIdentityPayCallback(NeedIdentityActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onAction(int event, Object[] args)
  {
    if ((event == 0) && (((this.activity.verifyType == 4) || (this.activity.verifyType == 3)) && (this.activity.getLoginType().equals("0"))))
      this.activity.onExtraResult(this.activity.verifyType, new Object[] { Integer.valueOf(3) });
    return true;
  }
}
