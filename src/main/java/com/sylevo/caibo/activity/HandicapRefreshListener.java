/*
 * Click handler that flips the betTriple flag of a hot basketball ticket in a match row. Taps on
 * tickets that are not hot are ignored. After an accepted change it repaints tripleView, refreshes
 * the row, tells the activity that the group at position changed and restarts the idle timer.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.app.ticket.BetTicket;

final class HandicapRefreshListener
  implements View.OnClickListener
{
  final JingcaiBasketAdapter owner;
  final BetTicket betItem;
  final BasketMatchHolder row;
  final int position;

  HandicapRefreshListener(JingcaiBasketAdapter owner, BetTicket betItem, BasketMatchHolder row, int position)
  {
    this.owner = owner;
    this.betItem = betItem;
    this.row = row;
    this.position = position;
  }

  @Override
  public final void onClick(View view)
  {
    if (this.betItem.hot)
    {
      boolean bool = true;
      // The tap flips betTriple. Clearing is always allowed. Setting it must pass canSelect
      // against the match limit.
      if (this.betItem.betTriple)
        bool = false;
      if ((!bool) || (this.owner.canSelect(this.betItem.summary)))
      {
        this.betItem.setBetTriple(bool);
        // The background is chosen after the flag changes, so it combines the new betTriple with
        // valid.
        this.row.tripleView.setBackgroundResource(this.owner.activity.getBetBackground(this.betItem.betTriple, this.betItem.valid));
        JingcaiBasketBallActivity.refreshItemView(this.owner.activity, this.row, this.betItem);
        JingcaiBasketBallActivity.onGroupSelectionChanged(this.owner.activity, this.position);
        this.owner.activity.startIdleTimer();
        return;
      }
      // Reached only when setting was refused. The flag and the row stay as they were.
      this.owner.activity.showLongToast("最多只能选择" + JingcaiBasketBallActivity.MAX_SELECT_TOTAL + "场比赛");
    }
  }
}
