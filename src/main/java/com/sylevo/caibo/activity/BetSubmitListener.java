/*
 * Click handler for a basketball row. It slides the row's menu back, then passes the row's score
 * text, guest text and ticket to the activity's showMatchForecast.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.app.ticket.BetTicket;

final class BetSubmitListener
  implements View.OnClickListener
{
  final JingcaiBasketAdapter owner;
  final BasketViewHolderBase holder;
  final BetTicket betItem;

  BetSubmitListener(JingcaiBasketAdapter owner, BasketViewHolderBase holder, BetTicket betItem)
  {
    this.owner = owner;
    this.holder = holder;
    this.betItem = betItem;
  }

  @Override
  public final void onClick(View view)
  {
    // Closes the row's sliding menu before the texts are read and handed off.
    this.holder.scrollView.scrollBackward();
    String str1 = this.holder.scoreText.getText().toString();
    String str2 = this.holder.guestText.getText().toString();
    this.owner.activity.showMatchForecast(str1, str2, this.betItem);
  }
}
