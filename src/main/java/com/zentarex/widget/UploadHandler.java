/*
 * Handles the reply to the edit view's upload request. Every reply first removes the cache entry
 * keyed by the edit view's class name and the reply's request type. On success (what 0) with type
 * 1572, it toasts the server's text and passes the payload to the caller's callback as event 105;
 * any non-zero what is only logged.
 */
package com.zentarex.widget;

import android.os.Message;
import android.widget.Toast;

import com.sylevo.response.SysTimeResponse2572;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.BaseMessageCallback;
import com.zentarex.logging.FileLogger;

final class UploadHandler extends BaseMessageCallback {
	final TapeEditView owner;

	UploadHandler(TapeEditView owner) {
		this.owner = owner;
	}

	@Override
	public final void onResult(int arg0, int arg1, int arg2, Object arg3) {
		// Pass-through; the reply is handled in handleMessage.
		super.onResult(arg0, arg1, arg2, arg3);
	}

	@Override
	public final void handleMessage(Message message) {
		int what = message.what;
		int requestType = message.arg1;
		CaiboApp.removeCache(this.owner.getClass().getName(), requestType);
		if (what == 0) {
			// Replies with another type or no object are ignored apart from the cache removal
			// above.
			if (message.obj != null && requestType == 1572) {
				SysTimeResponse2572 res = (SysTimeResponse2572) message.obj;
				Toast.makeText(this.owner.context, res.getReturnContent(), Toast.LENGTH_SHORT)
						.show();
				if (this.owner.callback != null) {
					this.owner.callback.onEvent(105, res.getPayload());
				}
			}
		} else {
			FileLogger.logInfo(this.owner.getClass().getName(),
					"Upload voice fail~");
		}
	}
}
