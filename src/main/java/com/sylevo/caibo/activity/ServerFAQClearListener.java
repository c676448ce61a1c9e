/*
 * For any button in its dialog, dismisses the dialog first and then hides the activity's input
 * panel.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;

final class ServerFAQClearListener implements DialogInterface.OnClickListener
{
	final ServerFAQActivity activity;

	ServerFAQClearListener(ServerFAQActivity a)
	{
		activity = a;
	}
	
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        activity.hideInputPanel();
    }
}
