/*
 * Handler that updates the new-item count on one tab radio button from incoming messages.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

import com.zentarex.widget.WithNewIconRadioButton;

final class MainTabBadgeHandler extends Handler {
    final MainTabActivity tabActivity;
    WithNewIconRadioButton radioButton;
    boolean enabled;

    public MainTabBadgeHandler(MainTabActivity activity, WithNewIconRadioButton button)
    {
        enabled = true;
        tabActivity = activity;
        radioButton = button;
    }

    public final void handleMessage( Message message )
    {
        // The count is set only when arg2 is 0, so this handler can only set the count to zero;
        // any other arg2 leaves the badge unchanged.
        if( message.arg2 == 0 )
            radioButton.setNewCount( message.arg2 );
    }
}
