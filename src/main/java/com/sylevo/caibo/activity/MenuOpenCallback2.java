/*
 * Callback run when a row's sliding menu opens. It records that row as the adapter's open holder
 * and switches its sfText background to the open drawable.
 */
package com.sylevo.caibo.activity;

import com.sylevo.zgzcw.R;
import com.zentarex.transaction.EventCallback;

final class MenuOpenCallback2
  implements EventCallback
{
  final JingcaiBasketAdapter owner;
  final BasketViewHolderBase holder;

  MenuOpenCallback2(JingcaiBasketAdapter owner, BasketViewHolderBase holder)
  {
    this.owner = owner;
    this.holder = holder;
  }

  @Override
  public final void onEvent(int eventId, Object[] args)
  {
    // only one row keeps its menu open
    if ((this.owner.holder != null) && (this.owner.holder != this.holder))
      this.owner.holder.scrollView.scrollBackward();
    // Stored so that the next row to open can close this one.
    this.owner.holder = this.holder;
    this.holder.sfText.setBackgroundResource(R.drawable.winlonse_item_menu_open);
  }
}
