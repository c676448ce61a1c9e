/*
 * Handles the OK button of the admin password prompt. With a non-empty password, type byteZero
 * requests the post author's details at once. Any other type opens a confirmation dialog whose
 * button passes the type, password and comment id to DeleteConfirmListener. An empty password only
 * shows a toast.
 */
package com.sylevo.caibo.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.sylevo.caibo.service.RequestSender;

final class PasswordConfirmListener implements DialogInterface.OnClickListener {

	final String content;
	final EditText text;
	final byte type;

	final BlogDetailsActivity activity;

	PasswordConfirmListener(final BlogDetailsActivity act, final EditText edit,
			final byte t, final String cont) {
		super();

		activity = act;
		text = edit;
		type = t;
		content = cont;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		final String passwordDialogvalue = text.getText().toString();
		if (!passwordDialogvalue.equals("")) {
			if (type == activity.byteZero.byteValue()) {
				activity.showProgressDialog(activity,
						"正在获取用户信息，wait...please！");
				RequestSender.getInstance().sendCommand4(
						activity.tweet.userId, activity.getLoginUsername(),
						passwordDialogvalue, activity.requestCallback);
			} else {
				// Ask for confirmation before deleting
				final AlertDialog.Builder builder = new AlertDialog.Builder(
						activity);
				builder.setMessage("");
				// The password goes into the uid slot and content into the cid slot, so
				// DeleteConfirmListener.userId holds the password.
				builder.setNegativeButton("", new DeleteConfirmListener(
						activity, type, passwordDialogvalue, content));
				builder.setNeutralButton("", new CancelDialogListener(activity));
				builder.show();
			}

		} else {
			activity.showLongToast("有密码的~亲！");
		}
	}
}
