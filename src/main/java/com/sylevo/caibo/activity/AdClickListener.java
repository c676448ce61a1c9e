/*
 * Handles a tap on the ad image by opening a screen chosen from the callback's ad type and URL. It
 * then dismisses the ad dialog in every case, even when no screen opens, as with an unknown type
 * or a URL without '='.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

final class AdClickListener implements android.view.View.OnClickListener {
	final AdDialogCallback callback;

	AdClickListener(AdDialogCallback adCallback) {
		this.callback = adCallback;
	}

	@Override
	public final void onClick(View view) {
		if (callback.adType == 1) {
			if (callback.adUrl.contains("=")) {
				// Keeps the trimmed text after the first '='. For "x?id= 42" the value is "42".
				String subUrl = callback.adUrl.substring(
						callback.adUrl.indexOf("=") + 1,
						callback.adUrl.length()).trim();
				Intent intent = BlogDetailsActivity.createTopicIntent(callback.activity,
						subUrl, -1);
				callback.activity.startActivity(intent);
			}
		} else if (callback.adType == 2) {
			if (callback.adUrl.contains("=")) {
				String subUrl = callback.adUrl.substring(
						callback.adUrl.indexOf("=") + 1,
						callback.adUrl.length()).trim();
				Intent intent = MyBetRecordInfoActivity
						.createIntent(callback.activity.context, subUrl);
				callback.activity.startActivity(intent);
			}
		} else if (callback.adType == 0) {
			// Type 0 passes the whole URL; a URL of one character or less opens nothing.
			if (callback.adUrl != null
					&& callback.adUrl.length() > 1) {
				callback.activity.startActivity(NewsDetailActivity
						.newIntent(callback.activity.context, callback.adUrl,
								"示例应用"));
			}
		}
		callback.dialog.dismiss();
	}
}
