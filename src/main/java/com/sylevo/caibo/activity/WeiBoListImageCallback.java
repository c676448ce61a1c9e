/*
 * Picasso load callback with empty hooks; neither a finished nor a failed load leads to further
 * work here.
 */
package com.sylevo.caibo.activity;

import com.squareup.picasso.Callback;

/**
 * 图片装载回调：预览图先显示，远端图片到达后由 Picasso 换上；成功或失败都无需再做什么。
 */
final class WeiBoListImageCallback implements Callback {
	final WeiBoListActivity activity;

	WeiBoListImageCallback(WeiBoListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onSuccess() {
	}

	@Override
	public final void onError() {
	}
}
