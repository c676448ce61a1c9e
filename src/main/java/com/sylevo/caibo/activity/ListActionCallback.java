/*
 * Callbacks for a list opening and closing, and for an item being picked at a position.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.zentarex.widget.ListRefreshHelper;

public interface ListActionCallback
{
  void onClose();

  void onItemSelected(ListRefreshHelper helper, View view, int position);

  void onOpen();
}
