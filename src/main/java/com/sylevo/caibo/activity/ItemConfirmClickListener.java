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

  ItemConfirmClickListener(JingcaiBasketAdapter paramJingcaiBasketAdapter, BetTicket paramBetTicket, BasketTitleHolder paramBasketTitleHolder, int paramInt)
  {
    this.owner = paramJingcaiBasketAdapter;
    this.betItem = paramBetTicket;
    this.holder = paramBasketTitleHolder;
    this.position = paramInt;
  }

  @Override
  public final void onClick(View paramView)
  {
    JingcaiBasketBallActivity.showHomeWinDialog(this.owner.activity, new ItemConfirmCallback(this), this.betItem);
  }
}
