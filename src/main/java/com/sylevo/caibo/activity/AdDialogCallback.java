/*
 * Receives the image-load result for the ad. On success it saves the given key under
 * "key_last_unloadtime", then shows the dialog with listeners for the ad image and the close
 * image. Both listeners read their data back from the fields set here.
 */
package com.sylevo.caibo.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Callback;

/**
 * Shows the ad dialog once the ad image has loaded (onSuccess); a failed load shows nothing.
 */
final class AdDialogCallback implements Callback {
	final Cp365HomeActivity activity;
	final int adType;
	final ImageView adImage;
	final String adUrl;
	final String key;
	final AlertDialog dialog;
	final View dialogView;
	final ImageView closeImage;

	AdDialogCallback(Cp365HomeActivity activity, String key, AlertDialog dialog, View dialogView, ImageView adImage, int adType, String adUrl, ImageView closeImage) {
		this.activity = activity;
		this.key = key;
		this.dialog = dialog;
		this.dialogView = dialogView;
		this.adImage = adImage;
		this.adType = adType;
		this.adUrl = adUrl;
		this.closeImage = closeImage;
	}

	@Override
	public final void onSuccess() {
		SharedPrefsUtil.putString(activity.context,
				"key_last_unloadtime", key);
		// A null selfRef skips the dialog, but the key has already been saved.
		if (activity.selfRef != null) {
			dialog.show();
			dialog.setContentView(dialogView);
			// Touches outside the dialog do not close it; the two listeners dismiss it.
			dialog.setCanceledOnTouchOutside(false);
			adImage
					.setOnClickListener(new AdClickListener(this));
			closeImage.setOnClickListener(new AdCloseListener(this));
		}
	}

	@Override
	public final void onError() {
	}
}
