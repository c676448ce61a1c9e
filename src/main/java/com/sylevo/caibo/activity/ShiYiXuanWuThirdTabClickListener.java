/*
 * Clears every check in row 3, recomputes the bonus for the play type and drag mode, and redraws
 * row three; unlike the other two tabs it never re-syncs another row.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class ShiYiXuanWuThirdTabClickListener
  implements View.OnClickListener
{
  final ShiYiXuanWuActivity activity;

  ShiYiXuanWuThirdTabClickListener(ShiYiXuanWuActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    ShiYiXuanWuActivity.uncheckAll(this.activity.getRowItems(3));
    ShiYiXuanWuActivity.computeBonusFor(this.activity, (byte) this.activity.playType, this.activity.isDragMode);
    this.activity.rowThreeAdapter.notifyDataSetChanged();
  }
}
