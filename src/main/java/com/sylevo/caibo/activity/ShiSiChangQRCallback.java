/*
 * Handles the outcome of a purchase. Code 0 opens the bet record page for the plan number, with a
 * flag equal to isHemai(), and closes this screen. Code -1, when the stored addictSwitch setting
 * is "1", sends an addiction request for the stored login user name. Every code returns true.
 */
package com.sylevo.caibo.activity;

import com.sylevo.app.ticket.ClientConfig;
import android.content.Intent;

import com.sylevo.app.ticket.PurchaseResult;
import com.sylevo.app.request.RequestBuilder;
import com.zentarex.control.BetCallback;

final class ShiSiChangQRCallback
  implements BetCallback
{
  final ShiSiChangQRActivity activity;
  final PurchaseResult purchaseResult;

  ShiSiChangQRCallback(ShiSiChangQRActivity activity, PurchaseResult purchaseResult)
  {
    this.activity = activity;
    this.purchaseResult = purchaseResult;
  }

  @Override
  public final boolean onAction(int what, Object... args)
  {
    if (what == 0)
    {
      // The two branches differ only in the Boolean flag, which matches isHemai().
      Intent intent = this.activity.isHemai()
          ? MyBetRecordInfoActivity.createIntent(this.activity.context, this.purchaseResult.planNumber, Boolean.valueOf(true))
          : MyBetRecordInfoActivity.createIntent(this.activity.context, this.purchaseResult.planNumber, Boolean.valueOf(false));
      this.activity.startActivity(intent);
      this.activity.finish();
    }
    // what cannot be both 0 and -1, so at most one of the two branches runs.
    if ((what == -1) && (SharedPrefsUtil.getString2(this.activity.context, "addictSwitch").equals("1")))
    {
      ShiSiChangQRActivity qrActivity = this.activity;
      String str = SharedPrefsUtil.getString2(qrActivity, "loginUsername");
      qrActivity.requestSender.send(qrActivity.getClass().getName(), RequestBuilder.createAddictionRequest(qrActivity.getDataCallback(), ClientConfig.getInstance(), str));
    }
    return true;
  }
}
