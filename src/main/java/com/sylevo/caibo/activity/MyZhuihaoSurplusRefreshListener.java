/*
 * Serves MyZhuihaoSurplusDetailActivity the same way: closing the list triggers
 * loadRecords(false), while opening it or selecting a row has no effect here.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.zentarex.widget.ListRefreshHelper;

final class MyZhuihaoSurplusRefreshListener
  implements ListActionCallback
{
  final MyZhuihaoSurplusDetailActivity activity;

  MyZhuihaoSurplusRefreshListener(MyZhuihaoSurplusDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onOpen()
  {
  }

  @Override
  public final void onItemSelected(ListRefreshHelper helper, View view, int position)
  {
  }

  @Override
  public final void onClose()
  {
    this.activity.loadRecords(false);
  }
}
