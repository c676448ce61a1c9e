/*
 * Handles push-settings replies only while the screen is created; mapped error codes are toasted
 * and unmapped ones are dropped. A 257 reply dismisses the progress dialog and shows the
 * activation dialog. A 363 reply toasts the update, starts the idle timer and closes the page.
 */
package com.sylevo.caibo.activity;

import android.app.AlertDialog;
import android.os.Message;
import android.widget.Toast;

import com.sylevo.zgzcw.R;

final class NoticeSettingsHandler extends BaseMessageCallback {
	final SendNoticeSettings settings;

	NoticeSettingsHandler(SendNoticeSettings settings) {
		this.settings = settings;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (!settings.created) {
			return;
		}

		final int what = msg.what;
		final int arg1 = msg.arg1;
		if (what != 0) {
			final int res = ErrorMessageMapper.getErrorMessageRes(what);
			if (res != 0) {
				Toast.makeText(settings.context, res, Toast.LENGTH_LONG).show();
			}
			return;
		}

		switch (arg1) {
		// 257开启推送服务
		case 257:
			settings.dismissProgress();
			// Show the information dialog only once.
			if (!settings.isSending) {
				settings.isSending = true;
				new AlertDialog.Builder(settings).setTitle("提示").setMessage(
						"您的账号已经激活推送服务").setNegativeButton(R.string.ok, null)
						.show();
			}
			break;
		// 363推送状态已修改
		case 363:
			Toast.makeText(settings.context,
					R.string.push_status_has_been_updated, Toast.LENGTH_LONG)
					.show();
			settings.startIdleTimer();
			
			// Close settings page.
			settings.finish();
			break;
		}
	}
}
