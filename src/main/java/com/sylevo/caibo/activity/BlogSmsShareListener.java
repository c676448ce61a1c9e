/*
 * Share dialog option that opens the SMS composer. Because the smsto: URI has no number, the user
 * picks the recipient, and the share text is filled in through the sms_body extra.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class BlogSmsShareListener implements DialogInterface.OnClickListener {
    final BlogDetailsActivity hostActivity;
	final String shareText;

	BlogSmsShareListener(BlogDetailsActivity hostActivity, String shareText) {
		this.hostActivity = hostActivity;
		this.shareText = shareText;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The share dialog is closed before the SMS composer opens.
		dialog.dismiss();
		
		Uri smsUri = Uri.parse("smsto:");
		Intent intent = new Intent(Intent.ACTION_SENDTO, smsUri);
		intent.putExtra("sms_body", shareText);
		hostActivity.startActivity(intent);
	}
}
