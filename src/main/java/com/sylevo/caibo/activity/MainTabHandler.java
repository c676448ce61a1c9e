/*
 * Handler that copies each message's arg2 into the new-item count of one tab radio button, with no
 * filtering.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.os.Message;

import com.zentarex.widget.WithNewIconRadioButton;

final class MainTabHandler extends Handler {
    final MainTabActivity tabActivity;
    WithNewIconRadioButton radioButton;

    public MainTabHandler( MainTabActivity activity, WithNewIconRadioButton Button )
    {
        tabActivity = activity;
        radioButton = Button;
    }

    public final void handleMessage( Message message )
    {
        // Any arg2 value is applied, zero and negative values included.
        radioButton.setNewCount( message.arg2 );
    }
}
