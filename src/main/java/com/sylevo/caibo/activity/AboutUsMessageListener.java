package com.sylevo.caibo.activity;

import com.zentarex.transaction.EventCallback;

final class AboutUsMessageListener
    implements EventCallback
{

    AboutUsMessageListener(AboutUsActivity aboutusactivity)
    {
        super();
        activity = aboutusactivity;
    }

    @Override
    public final void onEvent(int i, Object aobj[])
    {
        // Only event code 291 (the update check has answered) closes the progress dialog. Every other code and its arguments are
        // ignored.
        if(i == 291)
            activity.dismissProgress();
    }

    final AboutUsActivity activity;
}
