package com.sylevo.caibo.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class BonusAmountTextWatcher implements TextWatcher {
  final BonusOptimizeActivity activity;

  BonusAmountTextWatcher(BonusOptimizeActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void afterTextChanged(Editable editable) {
  }

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {
    // Every edit re-enables optimizing, and an empty field counts as 0.
    String text = s.toString();
    activity.firstOptimize = true;
    activity.setOptimizeEnabled(activity.firstOptimize);
    int amount = 0;
    if(text.equals("")) {
      amount = Integer.parseInt("0");
    } else {
      try {
        amount = Integer.parseInt(text);
      } catch (NumberFormatException e) {
        // An amount too long to fit in an int counts as the largest amount.
        amount = Integer.MAX_VALUE;
      }
    }

    // The tip is made invisible (keeping its space) from twice leastMoney upward. With leastMoney
    // 10, an amount of 20 hides it and 19 shows it.
    if(amount >= activity.leastMoney * 2) {
      activity.leastMoneyTipsView.setVisibility(View.INVISIBLE);
    } else {
      activity.leastMoneyTipsView.setVisibility(View.VISIBLE);
    }
  }
}
