/*
 * Handler that fully scrolls one of ForcastAnalyseFragment's scrollers with direction 66: message
 * 0 moves chartingScroll and message 1 moves historyScroll. Other codes are ignored.
 */
package com.sylevo.fragment;

import android.os.Handler;
import android.os.Message;

final class ScrollHandler extends Handler {

    final ForcastAnalyseFragment owner;

    ScrollHandler(ForcastAnalyseFragment forcastanalysefragment)
    {
        owner = forcastanalysefragment;
    }

    @Override
    public final void handleMessage(Message message)
    {
        switch(message.what)
        {
        case 0:
            owner.chartingScroll.fullScroll(66);
            break;

        case 1:
            owner.historyScroll.fullScroll(66);
            break;
        }
    }
}
