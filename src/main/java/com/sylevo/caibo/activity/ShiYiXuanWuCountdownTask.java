/*
 * Per-second tick of the sale countdown. While deadlineSeconds is positive it decrements it,
 * checks how far the last drawn issue lags the current one, and sends message 1 to updateHandler.
 * Once it reaches zero it counts pendingCount and sends one issue request, guarded by
 * awaitingResponse.
 */
package com.sylevo.caibo.activity;

import com.sylevo.app.ticket.ClientConfig;
import android.os.Message;

import com.sylevo.protocol.RequestDispatcher;
import com.sylevo.app.request.RequestBuilder;

import java.util.TimerTask;

final class ShiYiXuanWuCountdownTask extends TimerTask
{
  final ShiYiXuanWuCountdownHandler handler;

  ShiYiXuanWuCountdownTask(ShiYiXuanWuCountdownHandler handler)
  {
    this.handler = handler;
  }

  public final void run()
  {
    if (this.handler.activity.deadlineSeconds <= 0L)
    {
      // pendingCount grows on every tick past the deadline, even when no request is sent.
      this.handler.activity.pendingCount = this.handler.activity.pendingCount + 1;
      // Deadline reached: request the issue info once
      if ((!this.handler.activity.awaitingResponse) && (!this.handler.activity.issueNo.equals("")))
      {
        this.handler.activity.awaitingResponse = true;
        this.handler.activity.isDeadlinePassed = true;
        RequestDispatcher dispatcher = this.handler.activity.requestSender;
        String str1 = this.handler.activity.getClass().getName();
        BaseMessageCallback callback = this.handler.activity.getDataCallback();
        dispatcher.send(str1, RequestBuilder.createIssueRequest(callback, ClientConfig.getInstance(), this.handler.activity.lotteryCode));
      }
    }
    else
    {
      this.handler.activity.deadlineSeconds -= 1L;
      if (this.handler.activity.lastWinningNumbers != null)
      {
        String str3 = this.handler.activity.parseOptions(this.handler.activity.lastWinningNumbers).get(0).getIssueNumber();
        // Example: issueNo "105" and last drawn issue "102" give a gap of 3, inside the 2 to 9
        // range. Both strings must parse as longs.
        long l2 = Long.parseLong(this.handler.activity.issueNo) - Long.parseLong(str3);
        // A gap of 2 to 9 issues, once fewer than 600 minus countdownLimit seconds remain,
        // triggers refreshHandler and an info request.
        if ((l2 > 1L) && (l2 < 10L) && (this.handler.activity.deadlineSeconds < 600 - this.handler.activity.countdownLimit))
        {
          Message refreshMessage = new Message();
          refreshMessage.what = 1;
          this.handler.activity.refreshHandler.sendMessage(refreshMessage);
          this.handler.activity.requestLotteryInfo();
        }
      }
      // Any tick with time left clears isDeadlinePassed, which the zero branch sets.
      this.handler.activity.isDeadlinePassed = false;
      Message message = new Message();
      message.what = 1;
      this.handler.activity.updateHandler.sendMessage(message);
    }
  }
}
