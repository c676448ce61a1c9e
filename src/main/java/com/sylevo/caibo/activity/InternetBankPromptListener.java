/*
 * Callback for the withdrawal screen with no effect beyond returning true for any action code.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;

final class InternetBankPromptListener
    implements BetCallback
{

    final InternetBankDrawActivity activity;

    InternetBankPromptListener(InternetBankDrawActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final boolean onAction(int i, Object args[])
    {
        return true;
    }
}
