/*
 * Handles the call dialog. Choice index 0 starts a direct call with ACTION_CALL to a tel: URI
 * built from customerServicePhone, which needs the CALL_PHONE permission. Every choice then
 * dismisses the dialog.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class ServerFAQCallDialogListener implements DialogInterface.OnClickListener
{
	final ServerFAQActivity activity;

	ServerFAQCallDialogListener(ServerFAQActivity a)
	{
		activity = a;
	}

    @Override
	public final void onClick(DialogInterface dialog, int which)
    {
		if(which == 0)
		{
			new Intent();
			String tel = "tel:"+activity.customerServicePhone;
			final Intent dialIntent = new Intent(Intent.ACTION_CALL,Uri.parse(tel));
			activity.startActivity(dialIntent);
		}
		
		dialog.dismiss();
	}
}
