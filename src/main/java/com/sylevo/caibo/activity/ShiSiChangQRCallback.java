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

  ShiSiChangQRCallback(ShiSiChangQRActivity paramShiSiChangQRActivity, PurchaseResult paramPurchaseResult)
  {
    this.activity = paramShiSiChangQRActivity;
    this.purchaseResult = paramPurchaseResult;
  }

  @Override
  public final boolean onAction(int paramInt, Object... paramArrayOfObject)
  {
    if (paramInt == 0)
    {
      Intent localIntent = this.activity.isHemai()
          ? MyBetRecordInfoActivity.createIntent(this.activity.context, this.purchaseResult.planNumber, Boolean.valueOf(true))
          : MyBetRecordInfoActivity.createIntent(this.activity.context, this.purchaseResult.planNumber, Boolean.valueOf(false));
      this.activity.startActivity(localIntent);
      this.activity.finish();
    }
    // Code -1 sends an addiction request for the saved login name, but only when addictSwitch is
    // "1". Every code returns true.
    if ((paramInt == -1) && (SharedPrefsUtil.getString2(this.activity.context, "addictSwitch").equals("1")))
    {
      ShiSiChangQRActivity localShiSiChangQRActivity = this.activity;
      String str = SharedPrefsUtil.getString2(localShiSiChangQRActivity, "loginUsername");
      localShiSiChangQRActivity.requestSender.send(localShiSiChangQRActivity.getClass().getName(), RequestBuilder.createAddictionRequest(localShiSiChangQRActivity.getDataCallback(), ClientConfig.getInstance(), str));
    }
    return true;
  }
}
