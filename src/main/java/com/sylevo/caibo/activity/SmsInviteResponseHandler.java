/*
 * Handles replies for SMSInviteActivity: code 0 with arg1 407 and obj "1" shows an invitation-sent
 * toast, 3000 shows the server's message text, and other codes show a mapped error toast.
 */
package com.sylevo.caibo.activity;

import android.os.Message;
import android.widget.Toast;

/**
 * 短信邀请请求处理接口类
 * 
 *
 */

final class SmsInviteResponseHandler extends BaseMessageCallback {

	final SMSInviteActivity activity;

	SmsInviteResponseHandler(SMSInviteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		// Messages are ignored while the activity's created flag is false.
		if (!this.activity.created) {
			return;
		}
		int toastid = 0;
		int mymsg = msg.what;
		switch (mymsg) {
		case 0:
			// Under code 0, any other arg1 or result string shows nothing.
			switch (msg.arg1) {
			case 407:
				String result = (String) msg.obj;
				if (result.equals("1")) {
					this.activity.showLongToast("已发出邀请");
				}
			}
			break;
		case 3000:
			String message = (String) msg.obj;
			this.activity.showLongToast(message);
			break;
		default:
			toastid = ErrorMessageMapper.getErrorMessageRes(mymsg);
			break;
		}
		if (toastid != 0) {
			Toast.makeText(this.activity, toastid, Toast.LENGTH_LONG).show();
		}
	}
}
