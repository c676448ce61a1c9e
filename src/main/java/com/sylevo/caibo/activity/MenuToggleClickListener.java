package com.sylevo.caibo.activity;

import android.view.View;

final class MenuToggleClickListener
  implements View.OnClickListener
{
  final JingcaiBasketAdapter owner;
  final BasketViewHolderBase holder;

  MenuToggleClickListener(JingcaiBasketAdapter paramJingcaiBasketAdapter, BasketViewHolderBase paramBasketViewHolderBase)
  {
    this.owner = paramJingcaiBasketAdapter;
    this.holder = paramBasketViewHolderBase;
  }

  @Override
  public final void onClick(View paramView)
  {
    // A scroll offset of 0 means the menu is closed. Any other offset closes it.
    if (this.holder.scrollView.getScrollX() == 0)
      this.holder.scrollView.scrollForward();
    else
      this.holder.scrollView.scrollBackward();
  }
}
