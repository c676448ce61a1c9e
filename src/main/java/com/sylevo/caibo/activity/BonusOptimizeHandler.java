/*
 * Redraws the activity's optBetRecordList for any message, ignoring its what and data. Messages
 * run on the looper of the thread that created the handler.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

final class BonusOptimizeHandler extends Handler {
  final BonusOptimizeActivity activity;

  BonusOptimizeHandler(BonusOptimizeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message message) {
    this.activity.optBetRecordList.invalidateViews();
  }
}
