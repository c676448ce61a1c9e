/*
 * Clears every selection in ball list 7, resets the shown bet total to 0 and redraws ballAdapter7
 * so the toggles match.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class ShiShiCaiRefreshClickListener
  implements View.OnClickListener
{
  final ShiShiCaiActivity activity;

  ShiShiCaiRefreshClickListener(ShiShiCaiActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    ShiShiCaiActivity.clearSelections(this.activity.getBallList(7));
    this.activity.updateBetTotal(0);
    this.activity.ballAdapter7.notifyDataSetChanged();
  }
}
