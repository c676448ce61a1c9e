/*
 * Drives the record list of NewBuyTogetherZuiXinRenQiActivity. Opening the list reloads it and
 * closing it loads the next page, both through the activity's static helpers. Selecting a row
 * opens MyBetRecordInfoActivity for that record.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.sylevo.app.ticket.BuyTogether;
import com.zentarex.widget.ListRefreshHelper;

final class NewBuyTogetherRecordListener
  implements ListActionCallback
{
  final NewBuyTogetherZuiXinRenQiActivity activity;

  NewBuyTogetherRecordListener(NewBuyTogetherZuiXinRenQiActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onOpen()
  {
    NewBuyTogetherZuiXinRenQiActivity.reloadList(this.activity);
  }

  @Override
  public final void onItemSelected(ListRefreshHelper helper, View view, int position)
  {
    // The adapter index is position minus one, so the first data row arrives as position 1. The
    // project number is turned into a String for the intent, and request code 33 is used.
    Intent intent = MyBetRecordInfoActivity.createIntent(this.activity.context, String.valueOf(((BuyTogether)this.activity.adapter.getItem(position - 1)).projectNum));
    this.activity.startActivityForResult(intent, 33);
  }

  @Override
  public final void onClose()
  {
    NewBuyTogetherZuiXinRenQiActivity.loadNextPage(this.activity);
  }
}
