/*
 * Click handler that copies a plan into ShiSiChangQRActivity after the server confirms it is still
 * current. The intent is built up front but not started here. It is handed to a CopyResultHandler,
 * and a TopicRequest carrying the orderId and a play-mode code is sent through the app's request
 * dispatcher. When the reply arrives, the handler either starts the intent or shows a toast.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.lottery.bet.MatrixReply;
import com.sylevo.protocol.RequestDispatcher;
import com.sylevo.lottery.response.TopicRequest;
import com.sylevo.app.ticket.ClientConfig;

final class ShiSiChangCopyClickListener implements View.OnClickListener {

    int playMode;
    int lotteryType;
    String orderId;
    MatrixReply order;

    final ShowBetInfoDialog owner;

    public ShiSiChangCopyClickListener(ShowBetInfoDialog showBetInfoDialog,
                                       MatrixReply order, int lotteryType, String orderId,
                                       int playMode) {
        owner = showBetInfoDialog;
        this.lotteryType = lotteryType;
        this.orderId = orderId;
        this.playMode = playMode;
        this.order = order;
    }

    @Override
    public final void onClick(View view) {
        String playModeCode;
        // Play mode 9 sends code "301" to the server; every other mode sends "300".
        if (playMode == 9) {
            playModeCode = "301";
        } else {
            playModeCode = "300";
        }

        Intent intent = com.sylevo.caibo.activity.ShiSiChangQRActivity
                .buildIntent(owner.context, order, orderId,
                        playMode, lotteryType, true, false);
        // The handler owns the intent and starts it only when the server's returnVal is "1".
        CopyResultHandler handler = new CopyResultHandler(
                owner, intent);
        RequestDispatcher requestManager = CaiboApp
                .getInstance().getRequestManager();
        ClientConfig config = ClientConfig
                .getInstance();
        TopicRequest request = new TopicRequest(handler,
                config);
        request.setTopic(orderId);
        request.setBody(playModeCode);
        request.setTag("");

        requestManager
                .send(request);
    }
}
