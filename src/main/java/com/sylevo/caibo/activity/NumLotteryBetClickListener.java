/*
 * Toggles a play-way panel when its button is clicked on the number lottery screen. The click is
 * refused with a toast when isChaodan or isLuck is set, or when the bet list already has entries.
 * The wanfaExpanded flag decides whether the panel is shown or hidden.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class NumLotteryBetClickListener
  implements View.OnClickListener
{
  final NumLotteryActivity activity;

  NumLotteryBetClickListener(NumLotteryActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    // Checks run in this order, so isChaodan's toast wins when several conditions hold.
    if (this.activity.isChaodan)
    {
      this.activity.showLongToast("抄单不可切换玩法..");
    }
    else if (this.activity.isLuck)
    {
      this.activity.showLongToast("暂时不支持多玩法混投");
    }
    else if (this.activity.getBetList().size() > 0)
    {
      this.activity.showLongToast("暂时不支持多玩法混投");
    }
    else if ((!this.activity.lotteryCode.equals("012")) && (!this.activity.lotteryCode.equals("013")) && (!this.activity.lotteryCode.equals("019")))
    {
      // Codes other than the three codes expand or hide the play-way panel. For the
      // three codes, wanfaExpanded decides between shown and hidden.
      if (!this.activity.wanfaExpanded)
        NumLotteryActivity.showPlayWay(this.activity);
      else
        NumLotteryActivity.hidePlayWay(this.activity);
    }
    else if (this.activity.wanfaExpanded)
    {
      this.activity.hideKuaisanPlayWay();
    }
    else
    {
      this.activity.showKuaisanPlayWay();
    }
  }
}
