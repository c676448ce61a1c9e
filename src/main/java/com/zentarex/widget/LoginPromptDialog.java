/*
 * Two-button AlertDialog that listens to itself: both buttons close it, and only the positive
 * button first calls onRightBtnClick.
 */
package com.zentarex.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.sylevo.caibo.activity.OnCancelCallback;

/**
 * 提示重新登录的对话框：左键取消，右键“登录”交给回调。
 */
public class LoginPromptDialog extends AlertDialog implements DialogInterface.OnClickListener {

	private final OnCancelCallback callback;

	public LoginPromptDialog(Context context, OnCancelCallback callback, String message) {
		super(context);
		this.callback = callback;
		setTitle("提示");
		setMessage(message);
		setButton(BUTTON_NEGATIVE, "取消", this);
		setButton(BUTTON_POSITIVE, "登录", this);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// With a null callback, the positive button just closes the dialog.
		if (which == BUTTON_POSITIVE && callback != null) {
			callback.onRightBtnClick();
		}
		dismiss();
	}
}
