/*
 * Reacts to the outcome of a bet submission. On event 0 it opens the bet record detail for the
 * response's resultText, passing whether chaoDan is set, and closes the current screen. On event
 * -1 it sends an addiction query for the logged-in user when the stored addictSwitch is "1". Every
 * path returns true.
 */
package com.sylevo.caibo.activity;

import com.sylevo.app.ticket.ClientConfig;
import android.content.Intent;

import com.sylevo.app.request.RequestBuilder;
import com.sylevo.lottery.bet.SystemTimeResponse;
import com.zentarex.control.BetCallback;

final class BonusOptimizeResultCallback implements BetCallback {
  final BonusOptimizeActivity activity;
  final SystemTimeResponse response;

  BonusOptimizeResultCallback(BonusOptimizeActivity activity, SystemTimeResponse response) {
    this.activity = activity;
    this.response = response;
  }

  @Override
  public final boolean onAction(int event, Object... args) {
    if(event == 0) {
      Intent intent;
      if(this.activity.chaoDan) {
        intent = MyBetRecordInfoActivity.createIntent(this.activity.context, this.response.resultText, Boolean.valueOf(true));
      } else {
        intent = MyBetRecordInfoActivity.createIntent(this.activity.context, this.response.resultText, Boolean.valueOf(false));
      }

      this.activity.startActivity(intent);
      // finish removes this screen, so going back from the record detail skips it.
      this.activity.finish();
    }

    if(event == -1) {
      // getString2 must return a non-null value here, because equals is called on its result.
      String addictSwitch = SharedPrefsUtil.getString2(this.activity.context, "addictSwitch");
      if(addictSwitch.equals("1")) {
        BonusOptimizeActivity owner = this.activity;
        String username = SharedPrefsUtil.getString2(owner, "loginUsername");
        // The request is tagged with the activity's class name and answers through
        // getDataCallback().
        owner.requestSender.send(owner.getClass().getName(), RequestBuilder.buildAddictionQuery(owner.getDataCallback(), ClientConfig.getInstance(), username));
        return true;
      }
    }

    return true;
  }
}
