/*
 * Passes event code 0 to the activity as its submitting flag; the first argument's text sets it
 * when it reads true in any letter case, and anything else clears it.
 */
package com.sylevo.caibo.activity;

import com.zentarex.transaction.EventCallback;

final class BeiDanCallbackListener
    implements EventCallback
{

    BeiDanCallbackListener(BeiDanActivity beidanactivity)
    {
        super();
        activity = beidanactivity;
    }

    @Override
    public final void onEvent(int i, Object aobj[])
    {
        if(i == 0)
            activity.setSubmitting(Boolean.parseBoolean(aobj[0].toString()));
    }

    final BeiDanActivity activity;
}
