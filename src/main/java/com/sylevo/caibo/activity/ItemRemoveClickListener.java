package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.app.ticket.BetTicket;

/**
 * Opens the option picker through showAwayWinDialog. ItemRemoveCallback then checks the match limit
 * and refreshes this row at position.
 */
final class ItemRemoveClickListener
  implements View.OnClickListener
{
  final JingcaiBasketAdapter owner;
  final BetTicket betItem;
  final BasketTitleHolder holder;
  final int position;

  ItemRemoveClickListener(JingcaiBasketAdapter owner, BetTicket betItem, BasketTitleHolder holder, int position)
  {
    this.owner = owner;
    this.betItem = betItem;
    this.holder = holder;
    this.position = position;
  }

  @Override
  public final void onClick(View view)
  {
    JingcaiBasketBallActivity.showAwayWinDialog(this.owner.activity, new ItemRemoveCallback(this), this.betItem);
  }
}
