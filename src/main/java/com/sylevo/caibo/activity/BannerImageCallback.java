/*
 * Picasso callback that counts down the activity's remaining banner images whether a load succeeds
 * or fails.
 */
package com.sylevo.caibo.activity;

import com.squareup.picasso.Callback;

/**
 * 大厅广告图加载完（成功或失败）时，减少尚未加载的广告数。
 */
final class BannerImageCallback implements Callback {

	final GCNewHallActivity activity;

	BannerImageCallback(GCNewHallActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess() {
		loaded();
	}

	@Override
	public final void onError() {
		loaded();
	}

	private void loaded() {
		// The count stops at zero, so extra callbacks never make it negative.
		if (activity.remainingBannerCount > 0) {
			activity.remainingBannerCount--;
		}
	}
}
