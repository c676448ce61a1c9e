/*
 * Callback for the withdrawal screen that ignores its code and arguments and always returns true.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;

final class InternetBankNoticeListener
    implements BetCallback
{

    final InternetBankDrawActivity activity;

    InternetBankNoticeListener(InternetBankDrawActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final boolean onAction(int i, Object args[])
    {
        return true;
    }
}
