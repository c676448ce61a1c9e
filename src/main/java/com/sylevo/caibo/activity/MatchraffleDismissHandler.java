/*
 * Handler that closes the raffle tip dialog on a what 0 message if that dialog is showing; all
 * other messages are ignored.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

final class MatchraffleDismissHandler extends Handler {
    final MatchraffleActivity activity;

    MatchraffleDismissHandler(MatchraffleActivity matchraffleactivity)
    {
        activity = matchraffleactivity;
    }

    public final void handleMessage( Message message )
    {
        // The isDialogShown check makes a late message harmless once the tip is already closed.
        if( message.what == 0 && activity.getTipDialog().isDialogShown() )
            activity.getTipDialog().dismiss();
    }
}
