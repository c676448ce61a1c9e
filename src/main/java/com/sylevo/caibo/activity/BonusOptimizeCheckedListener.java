/*
 * Passes each checked-state change to the static BonusOptimizeActivity.setTouzhuButtonText,
 * together with the owning activity and the new checked state.
 */
package com.sylevo.caibo.activity;

import android.widget.CompoundButton;

final class BonusOptimizeCheckedListener implements CompoundButton.OnCheckedChangeListener {
  final BonusOptimizeActivity activity;

  BonusOptimizeCheckedListener(BonusOptimizeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean checked) {
    BonusOptimizeActivity.setTouzhuButtonText(this.activity, checked);
  }
}
