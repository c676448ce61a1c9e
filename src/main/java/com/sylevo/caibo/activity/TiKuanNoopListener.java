package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;

final class TiKuanNoopListener
    implements BetCallback
{

    final InternetTiKuanActivity activity;

    TiKuanNoopListener(InternetTiKuanActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final boolean onAction(int i, Object args[])
    {
        return true;
    }
}
