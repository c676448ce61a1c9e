/*
 * On any event, builds a request from the activity's data callback, the shared ClientConfig
 * instance and lotteryCode. It sends that request through the activity's requestSender, tagged
 * with the activity's class name.
 */
package com.sylevo.caibo.activity;

import com.sylevo.app.request.RequestBuilder;
import com.sylevo.app.ticket.ClientConfig;
import com.zentarex.transaction.EventCallback;

final class NumLotteryRequestListener
  implements EventCallback
{
  final NumLotteryActivity activity;

  NumLotteryRequestListener(NumLotteryActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onEvent(int eventId, Object... args)
  {
    this.activity.requestSender.send(this.activity.getClass().getName(), RequestBuilder.createRequest(this.activity.getDataCallback(), ClientConfig.getInstance(), this.activity.lotteryCode, (byte)5));
  }
}
