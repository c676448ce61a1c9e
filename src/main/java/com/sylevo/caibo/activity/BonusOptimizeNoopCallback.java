/*
 * Callback for BonusOptimizeActivity that ignores every event and argument and always returns
 * true.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;

final class BonusOptimizeNoopCallback implements BetCallback {
  final BonusOptimizeActivity activity;

  BonusOptimizeNoopCallback(BonusOptimizeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onAction(int event, Object... args) {
    return true;
  }
}
