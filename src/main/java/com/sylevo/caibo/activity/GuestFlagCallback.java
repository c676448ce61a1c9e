/*
 * Picasso load callback for the guest team's flag. Success is ignored, while a failed load clears
 * guestFlagUrl on the held activity, so that field no longer holds the failed address.
 */
package com.sylevo.caibo.activity;

import com.squareup.picasso.Callback;

/**
 * Result of loading the guest team's flag on the basketball detail screen: a flag that fails to
 * load is forgotten, so its address is not kept for the screen.
 */
final class GuestFlagCallback implements Callback {
	final BasketBallMatchDetailsActivity activity;

	GuestFlagCallback(BasketBallMatchDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess() {
	}

	@Override
	public void onError() {
		activity.guestFlagUrl = "";
	}
}
