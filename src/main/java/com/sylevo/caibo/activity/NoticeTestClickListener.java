/*
 * On click, clears isSending so the next 257 reply can show its dialog again, shows a progress
 * dialog, and keeps the sent command's id in requestId.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.caibo.service.RequestSender;

final class NoticeTestClickListener implements View.OnClickListener {
	final SendNoticeSettings settings;

	NoticeTestClickListener(SendNoticeSettings settings) {
		this.settings = settings;
	}

	// Implements

	@Override
	public final void onClick(View v) {
		settings.isSending = false;
		settings.showProgressDialog(settings, "正在检测推送服务....");
		settings.requestId = RequestSender.getInstance().sendCommand(settings.sendCallback);
	}
}
