package com.sylevo.caibo.activity;

import com.sylevo.zgzcw.R;
import com.zentarex.transaction.EventCallback;

final class MenuOpenCallback2
  implements EventCallback
{
  final JingcaiBasketAdapter owner;
  final BasketViewHolderBase holder;

  MenuOpenCallback2(JingcaiBasketAdapter paramJingcaiBasketAdapter, BasketViewHolderBase paramBasketViewHolderBase)
  {
    this.owner = paramJingcaiBasketAdapter;
    this.holder = paramBasketViewHolderBase;
  }

  @Override
  public final void onEvent(int paramInt, Object[] paramArrayOfObject)
  {
    // only one row keeps its menu open
    if ((this.owner.holder != null) && (this.owner.holder != this.holder))
      this.owner.holder.scrollView.scrollBackward();
    // The adapter records this row as the open one, so the next row to open can close it.
    this.owner.holder = this.holder;
    this.holder.sfText.setBackgroundResource(R.drawable.winlonse_item_menu_open);
  }
}
