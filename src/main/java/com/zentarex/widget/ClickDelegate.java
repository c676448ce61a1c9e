/*
 * Click listener that only shows the owning VoicePlayDialog, so any view can open the dialog on
 * tap.
 */
package com.zentarex.widget;

import android.view.View;

final class ClickDelegate implements View.OnClickListener {
    final VoicePlayDialog owner;

    ClickDelegate(VoicePlayDialog playDialog) {
        owner = playDialog;
    }

    @Override
    public final void onClick(View view) {
        owner.show();
    }

}
