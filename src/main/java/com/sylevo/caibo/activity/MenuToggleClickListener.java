/*
 * Click handler that toggles a row's sliding menu. At scroll offset 0 it scrolls forward. At any
 * other offset it scrolls back, so a partly open menu also closes.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class MenuToggleClickListener
  implements View.OnClickListener
{
  final JingcaiBasketAdapter owner;
  final BasketViewHolderBase holder;

  MenuToggleClickListener(JingcaiBasketAdapter owner, BasketViewHolderBase holder)
  {
    this.owner = owner;
    this.holder = holder;
  }

  @Override
  public final void onClick(View view)
  {
    if (this.holder.scrollView.getScrollX() == 0)
      this.holder.scrollView.scrollForward();
    else
      this.holder.scrollView.scrollBackward();
  }
}
