/*
 * Callback for the withdrawal screen that returns true for every action and does nothing else,
 * whatever the code or arguments.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;

final class InternetBankBranchNoticeListener
    implements BetCallback
{

    final InternetBankDrawActivity activity;

    InternetBankBranchNoticeListener(InternetBankDrawActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final boolean onAction(int i, Object args[])
    {
        return true;
    }
}
