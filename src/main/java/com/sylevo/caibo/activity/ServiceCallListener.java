/*
 * Handles a choice in the call dialog. Choice 0 starts a CALL intent through the adapter's
 * context. Every choice, including 0, then dismisses the dialog.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * 客服电话确认框的选择：第 0 项是号码，直接拨打；取消只关闭对话框。
 */
final class ServiceCallListener implements DialogInterface.OnClickListener {
	final TweetListAdapter adapter;

	ServiceCallListener(TweetListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:4000000000"));
			this.adapter.context.startActivity(intent);
		}
		dialog.dismiss();
	}
}
