/*
 * Long-click listener that does nothing and returns false, so the long click is not consumed.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class InternetBankLongClickListener implements View.OnLongClickListener
{
    final InternetBankDrawActivity activity;

    InternetBankLongClickListener(InternetBankDrawActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view)
    {
        return false;
    }
}
