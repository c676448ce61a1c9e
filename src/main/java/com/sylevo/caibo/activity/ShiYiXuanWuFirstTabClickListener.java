/*
 * Clears all checks in row 1, recomputes the bonus for the current play type and drag mode, and
 * redraws row one; in drag mode row two's items are re-synced and redrawn too, so its list follows
 * the cleared row.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class ShiYiXuanWuFirstTabClickListener
  implements View.OnClickListener
{
  final ShiYiXuanWuActivity activity;

  ShiYiXuanWuFirstTabClickListener(ShiYiXuanWuActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    ShiYiXuanWuActivity.uncheckAll(this.activity.getRowItems(1));
    ShiYiXuanWuActivity.computeBonusFor(this.activity, (byte) this.activity.playType, this.activity.isDragMode);
    this.activity.rowOneAdapter.notifyDataSetChanged();
    if (this.activity.isDragMode)
    {
      this.activity.rowTwoAdapter.items = this.activity.syncRowTwo();
      this.activity.rowTwoAdapter.notifyDataSetChanged();
    }
  }
}
