/*
 * Opens the match screen for the activity's lottery type and played issue, passing "1", the
 * isHemai() flag and the current bet slip.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

final class ShiSiChangQRBetClickListener
  implements View.OnClickListener
{
  final ShiSiChangQRActivity activity;

  ShiSiChangQRBetClickListener(ShiSiChangQRActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    Intent intent = ShengfuRenJiuActivity.createMatchIntent(this.activity, this.activity.lotteryType, this.activity.playedIssue, "1", this.activity.isHemai(), this.activity.betSlip);
    this.activity.startActivity(intent);
  }
}
