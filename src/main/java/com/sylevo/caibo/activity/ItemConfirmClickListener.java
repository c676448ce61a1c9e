package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.app.ticket.BetTicket;

/**
 * Opens the option picker through showHomeWinDialog. ItemConfirmCallback then checks the match limit
 * and refreshes this row at position.
 */
final class ItemConfirmClickListener
  implements View.OnClickListener
{
  final JingcaiBasketAdapter owner;
  final BetTicket betItem;
  final BasketTitleHolder holder;
  final int position;

  ItemConfirmClickListener(JingcaiBasketAdapter owner, BetTicket betItem, BasketTitleHolder holder, int position)
  {
    this.owner = owner;
    this.betItem = betItem;
    this.holder = holder;
    this.position = position;
  }

  @Override
  public final void onClick(View view)
  {
    JingcaiBasketBallActivity.showHomeWinDialog(this.owner.activity, new ItemConfirmCallback(this), this.betItem);
  }
}
