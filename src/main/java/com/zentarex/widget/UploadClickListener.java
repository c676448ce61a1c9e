/*
 * Sends a request from the voice dialog's up button unless the dialog is anonymous. The request
 * carries the dialog's nick name, its message id and the saved login username. It is tagged with
 * the dialog's class name, and its reply goes to the dialog's uploadHandler.
 */
package com.zentarex.widget;

import android.view.View;

import com.sylevo.protocol.RequestDispatcher;
import com.sylevo.lottery.response.MediaRequest;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.caibo.activity.BaseMessageCallback;
import com.sylevo.caibo.activity.SharedPrefsUtil;

final class UploadClickListener implements View.OnClickListener {
	final VoicePlayDialog owner;

	UploadClickListener(VoicePlayDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		if (!this.owner.anonymous) {
			// The login name is read from shared preferences on each click, so it follows whoever
			// is logged in at that moment.
			String loginname = SharedPrefsUtil.getString2(this.owner.context, "loginUsername");
			RequestDispatcher dispatcher = this.owner.requestManager;
			String clz = this.owner.getClass().getName();
			BaseMessageCallback callback = this.owner.uploadHandler;
			ClientConfig config = ClientConfig.getInstance();
			String uid = this.owner.messageId;
			String name = this.owner.nickName;
			MediaRequest req = new MediaRequest(callback, config);
			req.setImage(name);
			req.setTitle(uid);
			req.setSummary(loginname);
			req.setThumbnail("");
			dispatcher.send(clz, req);
		}
	}
}
