/*
 * Click handler that flips a row ticket's valid flag after closing the row's sliding menu. Turning
 * valid on needs ScoreRules.hasHit for the absolute play type and checkBetLimit. Turning it off
 * always proceeds. It then rebinds the row, rebuilds the chuan options and reports the group
 * change.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.app.ticket.BetTicket;
import com.zentarex.util.LotteryUtils;
import com.zentarex.util.ScoreRules;

final class ToggleAllListener
  implements View.OnClickListener
{
  final JingcaiBasketAdapter owner;
  final BasketViewHolderBase holder;
  final BetTicket betItem;
  final int position;

  ToggleAllListener(JingcaiBasketAdapter owner, BasketViewHolderBase holder, BetTicket betItem, int position)
  {
    this.owner = owner;
    this.holder = holder;
    this.betItem = betItem;
    this.position = position;
  }

  @Override
  public final void onClick(View view)
  {
    // The menu closes before either early return, so a refused tap still closes it.
    this.holder.scrollView.scrollBackward();
    boolean bool;
    if (!this.betItem.valid)
      bool = true;
    else
      bool = false;
    if ((bool) && (!ScoreRules.hasHit(this.betItem, (int)LotteryUtils.abs(this.owner.activity.playType))))
    {
      this.owner.activity.showLongToast("您必须先选择一个彩果");
      return;
    }
    // A false from checkBetLimit aborts without a toast here.
    if ((bool) && (!this.owner.activity.checkBetLimit()))
    {
      return;
    }
    this.betItem.valid = bool;
    this.owner.bindItemView(this.holder, this.betItem);
    this.owner.activity.rebuildChuanOptions();
    JingcaiBasketBallActivity.onGroupSelectionChanged(this.owner.activity, this.position);
  }
}
