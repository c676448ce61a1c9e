package com.sylevo.caibo.activity;

import com.sylevo.app.request.RequestBuilder;
import com.zentarex.control.BetCallback;

final class SurplusDetailEventHandler
  implements BetCallback
{
  final MyZhuihaoSurplusDetailActivity activity;

  SurplusDetailEventHandler(MyZhuihaoSurplusDetailActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onAction(int event, Object[] args)
  {
    // Only event 0 sends the request for betRecordNo again, keyed by the activity class name.
    // Every event returns true.
    if (event == 0) {
      this.activity.requestSender.sendRequest(this.activity.getClass().getName(), RequestBuilder.createOrderRequest(this.activity.getDataCallback(), MyZhuihaoSurplusDetailActivity.getRequestTag(), this.activity.betRecordNo, (byte)0));
    }
    return true;
  }
}
