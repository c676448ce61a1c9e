/*
 * Processes letter replies in two stages. onResult gets the raw response: for request type 64 it
 * reverses the MailMessage array in place, stores it for toUserId with the byte value 23, and
 * passes the message count on instead of the array. handleMessage then runs only while the
 * activity is created, hides the wait logo, toasts mapped errors, requeries the cursor in style 2,
 * and reacts to sends (99) and deletions (65).
 */
package com.sylevo.caibo.activity;

import android.os.Message;
import android.widget.Toast;

import com.sylevo.caibo.database.CaiboDatabaseDao;
import com.sylevo.caibo.model.MailMessage;

final class LetterHandler extends BaseMessageCallback {
	final SendLetterActivity activity;

	LetterHandler(SendLetterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(int result, int requestType, int count,
			Object rawResponse) {
		// history stays 0 for a null response or any other request type, so the super call then
		// gets a count of 0.
		int history = 0;
		if (rawResponse != null) {
			switch (requestType) {
			case 64:
				MailMessage[] rawResult = (MailMessage[]) rawResponse;

				// Reverse the order of the messages.
				MailMessage temp = new MailMessage();
				int length = rawResult.length;
				// With 5 messages the loop runs for i = 0 and 1, swapping 0 with 4 and 1 with 3
				// while index 2 stays put; 0 or 1 messages need no swap.
				for (int i = 0; i < (length / 2); i++) {
					temp = rawResult[i];
					rawResult[i] = rawResult[length - 1 - i];
					rawResult[length - 1 - i] = temp;
				}

				history = rawResult.length;

				// Persist the messages.
				CaiboDatabaseDao.getInstance().insertTimelineRecords(activity, 
						activity.toUserId, (byte) 23, rawResult);
				break;
			}
		}
		// The super call receives null in place of the array and the stored message count in place
		// of the caller's count.
		super.onResult(result, requestType, history, null);
	}

	@Override
	public final void handleMessage(Message msg) {
		if (!activity.created) {
			return;
		}

		final int what = msg.what;
		final int arg1 = msg.arg1;
		// The wait logo is hidden before the error check, so it also disappears when the request
		// failed.
		activity.hideLogoWait();
		if (what != 0) {
			final int res = ErrorMessageMapper.getErrorMessageRes(what);
			if (res != 0) {
				Toast.makeText(activity, res, Toast.LENGTH_LONG).show();
			}
			return;
		}
		// Refresh the message list.
		if (2 == activity.style) {
			activity.adapter.getCursor().requery();
		}
		switch (arg1) {
		// 99发送神信
		case 99:
			if (activity.style == 1) {
				activity.showLongToast("私信已成功发送！");
				activity.finish();
			} else if (activity.style == 2) {
				// 如果是快捷对话发送，则不关闭本页面
				activity.letterEdit.setText(null);
				activity.showLongToast("私信已成功发送！");
				activity.adapter.getCursor().requery();
			}
			break;
		// 65删除所有神信
		case 65:
			activity.showLongToast("以全部删除与该好友的短信");
			// Close current page.
			activity.finish();
			break;
		}
	}
}
