/*
 * Clears checks in row 2, recomputes the bonus for the play type and drag mode, and redraws row
 * two; in drag mode row one's items are re-synced and redrawn as well.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class ShiYiXuanWuSecondTabClickListener
  implements View.OnClickListener
{
  final ShiYiXuanWuActivity activity;

  ShiYiXuanWuSecondTabClickListener(ShiYiXuanWuActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    ShiYiXuanWuActivity.uncheckAll(this.activity.getRowItems(2));
    ShiYiXuanWuActivity.computeBonusFor(this.activity, (byte) this.activity.playType, this.activity.isDragMode);
    this.activity.rowTwoAdapter.notifyDataSetChanged();
    if (this.activity.isDragMode)
    {
      this.activity.rowOneAdapter.items = this.activity.syncRowOne();
      this.activity.rowOneAdapter.notifyDataSetChanged();
    }
  }
}
