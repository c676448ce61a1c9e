package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.caibo.model.HotStarItem;
import com.zentarex.widget.ListRefreshHelper;

final class NewBuyTogetherHotStarListener
  implements ListActionCallback
{
  final NewBuyTogetherHotStarActivity activity;

  NewBuyTogetherHotStarListener(NewBuyTogetherHotStarActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onOpen()
  {
    // Opening loads the first page, and closing loads the next one.
    this.activity.loadFirstPage();
  }

  @Override
  public final void onItemSelected(ListRefreshHelper helper, View view, int position)
  {
    // the list has a header row, so positions start at 1
    HotStarItem item = this.activity.hotStarItems.get(position - 1);
    // Closed items stay listed but do not open a detail screen.
    if (!item.closed)
      this.activity.openHotStarDetail(item.lotteryId, item.issue, item.detailId);
  }

  @Override
  public final void onClose()
  {
    this.activity.loadNextPage();
  }
}
