/*
 * Lets the user send an SMS from two text fields. When the send button is clicked, onClick splits
 * the recipient field on commas and reduces each entry through extractAddress. It then sends the
 * content field to every non-empty entry through the platform SmsManager, splitting text longer
 * than 70 characters into parts. Each send carries a broadcast PendingIntent with action
 * NEW_BROADCAST_FILTER, keyed by a static click counter. onCreate wires the views, fills in the
 * default text and stores the SDK level read by startIdleTimer.
 */
package com.sylevo.caibo.activity;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.sylevo.zgzcw.R;
import com.zentarex.logging.FileLogger;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class OldSMSInviteActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Static, so the count is shared by every instance. It is bumped on each click so each
	 * broadcast PendingIntent gets its own request code. With FLAG_UPDATE_CURRENT, a repeated code
	 * would only refresh the extras of the earlier intent.
	 */
	public static int requestCode = 0;

	ArrayList pendingIntents = new ArrayList();
	ArrayList<String> recipients = new ArrayList<String>();
	StringBuffer buffer = new StringBuffer();
	EditText recipientEdit;
	EditText contentEdit;
	ImageButton sendButton;

	SmsManager smsManager;

	int sdkVersion;

	@Override
	public final void onResult(int code, Message message){

	}

	// 通过反射读取 SDK_INT
	private static int startIdleTimer() {
		// Stays null if the lookup throws, because both exceptions are only printed.
		Field field_sdk_int = null;
		try {
			field_sdk_int = android.os.Build.VERSION.class.getField("SDK_INT");
		} catch (SecurityException e1) {
			e1.printStackTrace();
		} catch (NoSuchFieldException e1) {
			e1.printStackTrace();
		}

		int value = 0;
		try {
			// The VERSION instance passed here is ignored by reflection because SDK_INT is a
			// static field. When get throws one of the two caught exceptions, the method returns
			// the initial 0.
			value = (Integer) field_sdk_int.get(new android.os.Build.VERSION());
			FileLogger.logDebug("verson", String.valueOf(value));
		} catch (IllegalArgumentException e2) {
			e2.printStackTrace();
		} catch (IllegalAccessException e2) {
			e2.printStackTrace();
		}
		return value;
	}

	@Override
	public final void onResultSkipped(int code, Message message,boolean netError){
	}
	
	@Override
	public final void onResponse(int code, Message message){
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * An entry such as "x:123" yields "123", and "a:b:c" yields "b", the segment after the first
	 * colon. Entries without a colon are returned unchanged.
	 */
	private static String extractAddress(String str) {
		if (str.indexOf(":") != -1)
			return str.split(":")[1];
		else
			return str;
	}

	@Override
	public void onClick(View v) {
		if (v.equals(sendButton)) {
			MyBroadcastReceiver.pendingPush = 1;
			requestCode++;

			// Both fields must hold text and the recipient field must be non-empty. Otherwise the
			// method shows a toast and sends nothing.
			if (recipientEdit.getText() == null
					|| contentEdit.getText() == null
					|| recipientEdit.getText().toString().equals("")) {
				showLongToast("");
				return;
			}

			String msg_content = recipientEdit.getText().toString();

			// This space-stripped text becomes the "msg" extra of the broadcast fired when a
			// message is sent.
			String content = msg_content.replace(" ", "");
			PendingIntent pi = PendingIntent.getBroadcast(getApplicationContext(), requestCode, new Intent("NEW_BROADCAST_FILTER").putExtra("msg", content), PendingIntent.FLAG_UPDATE_CURRENT);
			ArrayList<PendingIntent> pendingIntent = new ArrayList<PendingIntent>();
			pendingIntent.add(pi);

			smsManager = SmsManager.getDefault();

			String[] split = recipientEdit.getText().toString().split(",");
			for (int i = 0; i < split.length; i++) {
				recipients.add(split[i]);
			}

			for (String recipient : recipients) {
				if (!recipient.equals("")) {
					// 70 characters is the single-message limit for UCS-2 encoded SMS. Longer text
					// is divided and sent as a multipart message with the one-element sent-intent
					// list.
					if ((contentEdit.getText().toString()).length() > 70) {
						ArrayList<String> msgs = smsManager.divideMessage(contentEdit
								.getText().toString());
						smsManager.sendMultipartTextMessage(extractAddress(recipient), null,
								msgs, pendingIntent, null);
					} else {
						smsManager.sendTextMessage(extractAddress(recipient), null,
								contentEdit.getText().toString(), pi, null);
					}
				}
			}

			// SmsManager sends asynchronously, so the activity can finish right after queuing all
			// messages.
			showLongToast("正在发送短信...");
			finish();

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.smsinvite);

		setBackButton(titleLeftClick);
		setRightVisible(false);
		setCenterTitle("");
		recipientEdit = (EditText) findViewById(R.id.invite_edit_linkman);
		contentEdit = (EditText) findViewById(R.id.invite_edit_neirong);
		// 发送按钮
		sendButton = (ImageButton) findViewById(R.id.invite_btn_fasong);

		sendButton.setOnClickListener(this);

		// 默认短信内容
		contentEdit.setText(R.string.invite_neirong);

		sdkVersion = startIdleTimer();
	}
}
