/*
 * Dialog button listener that, whichever button it is attached to, starts a phone call to the
 * fixed tel URI through the Context passed to its constructor.
 */
package com.zentarex.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class CallPhoneClickListener implements DialogInterface.OnClickListener {
	final Context context;

	CallPhoneClickListener(Context context) {
		this.context = context;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		Intent intent = new Intent();
		// ACTION_CALL places the call directly instead of opening the dialer, which Android
		// permits only with the CALL_PHONE permission.
		intent.setAction(Intent.ACTION_CALL);
		intent.setData(Uri.parse("tel:0000000000"));
		context.startActivity(intent);
	}
}
