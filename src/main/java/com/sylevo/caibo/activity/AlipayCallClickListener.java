/*
 * Handles a click in the service-phone dialog. Item 0 dials the activity's servicePhone number,
 * and every click then dismisses the dialog.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

//服务电话点击事件
//1. call
//2. dismiss
final class AlipayCallClickListener implements DialogInterface.OnClickListener
{
	final AlipayActivity activity;

	AlipayCallClickListener(final AlipayActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dlgInterface, int which)
	{
		// Any other index falls straight through to the dismiss. ACTION_CALL dials without showing
		// the dialer, which needs the CALL_PHONE permission.
		if (which == 0)
		{
			Intent serviceIntent = new Intent();
			serviceIntent = new Intent(
					Intent.ACTION_CALL,
					Uri.parse("tel:" + this.activity.servicePhone));
			this.activity.startActivity(serviceIntent);
		}
		dlgInterface.dismiss();
	}
}
