/*
 * Handles a tap on a ball toggle: copies its checked state into the BonusOption stored as the
 * view's tag and colors its text white when checked. For play type 4 a ball that canSelectBall
 * rejects, and for play type 3 a pick where hasNoDuplicateBall returns false, are undone and
 * recounted. Otherwise bets are placed again for the play type and the activity is told its
 * mission changed.
 */
package com.sylevo.caibo.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ToggleButton;

import com.sylevo.app.ticket.BonusOption;
import com.sylevo.zgzcw.R;

final class ShiShiCaiToggleClickListener
  implements View.OnClickListener
{
  final ShiShiCaiActivity activity;

  ShiShiCaiToggleClickListener(ShiShiCaiActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    ToggleButton toggle = (ToggleButton)view;
    BonusOption ball = (BonusOption)view.getTag();
    ball.setChecked(toggle.isChecked());
    toggle.setTextColor(toggle.isChecked() ? Color.WHITE : this.activity.context.getResources().getColor(R.color.titletextcolor));
    if (this.activity.playType == 4)
    {
      if (!ShiShiCaiActivity.canSelectBall(this.activity, ball))
      {
        this.activity.clearMatchingBall(ball);
        this.activity.countSelectedFirst();
        return;
      }
      // After an accepted pick in type 4, both column adapters get freshly synced items before
      // bets are recomputed.
      this.activity.ballAdapter1.items = this.activity.syncFirstColumn();
      this.activity.ballAdapter2.items = this.activity.syncSecondColumn();
    }
    else if ((this.activity.playType == 3) && (!ShiShiCaiActivity.hasNoDuplicateBall(this.activity)))
    {
      this.activity.clearMatchingBall(ball);
      this.activity.countSelectedFirst();
      return;
    }
    this.activity.placeBets((byte)this.activity.playType);
    this.activity.onMissionChanged();
  }
}
