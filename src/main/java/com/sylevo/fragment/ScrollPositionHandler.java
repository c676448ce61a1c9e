/*
 * Handler bound to a given Looper that, for any message, scrolls the fragment's scroll view back
 * to its saved vertical position scrollY. The message code and payload are ignored.
 */
package com.sylevo.fragment;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class ScrollPositionHandler extends Handler {

    final ForcastBaseFragment owner;

    @Override
    public final void handleMessage(Message message)
    {
        owner.scrollView.scrollTo(0, owner.scrollY);
    }

    ScrollPositionHandler(ForcastBaseFragment forcastbasefragment, Looper looper1)
    {
        super(looper1);
        owner = forcastbasefragment;
    }
}
