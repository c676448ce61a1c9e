/*
 * Runs after the option picker opened by ItemAddClickListener closes. For a hot ticket with a
 * non-empty issue it rejects the pick when canSelect fails, clearing the issue and showing the
 * limit toast. Otherwise it refreshes the row, rebuilds the chuan options and reports the group
 * change at the listener's position.
 */
package com.sylevo.caibo.activity;

import com.zentarex.transaction.EventCallback;

final class ItemAddCallback
  implements EventCallback
{
  final ItemAddClickListener source;

  ItemAddCallback(ItemAddClickListener source)
  {
    this.source = source;
  }

  @Override
  public final void onEvent(int eventId, Object[] args)
  {
    if (this.source.betItem.hot)
    {
      // An empty issue means nothing was picked, so the limit check is skipped.
      boolean bool = this.source.betItem.getIssue().length() > 0;
      if ((bool) && (!this.source.owner.canSelect(this.source.betItem.summary)))
      {
        this.source.owner.activity.showLongToast("最多只能选择" + JingcaiBasketBallActivity.MAX_SELECT_TOTAL + "场比赛");
        this.source.betItem.setIssue("");
        return;
      }
      JingcaiBasketBallActivity.refreshItemView(this.source.owner.activity, this.source.holder, this.source.betItem);
      this.source.owner.activity.rebuildChuanOptions();
      JingcaiBasketBallActivity.onGroupSelectionChanged(this.source.owner.activity, this.source.position);
    }
  }
}
