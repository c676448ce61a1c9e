package com.sylevo.caibo.activity;

import com.squareup.picasso.Callback;

/**
 * Result of loading the host team's flag on the basketball detail screen: a flag that fails to
 * load is forgotten, so its address is not kept for the screen.
 */
final class HostFlagCallback implements Callback {
	final BasketBallMatchDetailsActivity activity;

	HostFlagCallback(BasketBallMatchDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess() {
	}

	@Override
	public void onError() {
		activity.hostFlagUrl = "";
	}
}
