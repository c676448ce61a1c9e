/*
 * On event 0, builds an order request for the activity's betRecordNo, using the shared
 * ClientConfig and a byte flag of 0. It sends the request tagged with the activity's class name.
 * Every event returns true.
 */
package com.sylevo.caibo.activity;

import com.sylevo.app.request.RequestBuilder;
import com.sylevo.app.ticket.ClientConfig;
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
    if (event == 0) {
      this.activity.requestSender.send(this.activity.getClass().getName(), RequestBuilder.createOrderRequest(this.activity.getDataCallback(), ClientConfig.getInstance(), this.activity.betRecordNo, (byte)0));
    }
    return true;
  }
}
