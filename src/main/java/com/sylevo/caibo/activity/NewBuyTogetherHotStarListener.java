/*
 * Drives the hot-star list of NewBuyTogetherHotStarActivity. Opening the list refreshes it and
 * closing it loads more. Selecting a row opens MyHeMaiActivity for that user's name, nickname and
 * id, unless the item is closed.
 */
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
    this.activity.refresh();
  }

  @Override
  public final void onItemSelected(ListRefreshHelper helper, View view, int position)
  {
    // the list has a header row, so positions start at 1
    HotStarItem item = this.activity.items.get(position - 1);
    // Closed entries are skipped without any feedback; open entries always pass true to newIntent.
    if (!item.closed)
      this.activity.startActivity(MyHeMaiActivity.newIntent(this.activity, item.userName, item.nickName, true, item.userId));
  }

  @Override
  public final void onClose()
  {
    this.activity.loadMore();
  }
}
