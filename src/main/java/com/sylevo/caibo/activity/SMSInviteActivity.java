/*
 * Lets the user enter recipients and a message body, then sends the body as SMS to each recipient
 * through the platform SmsManager. onCreate inflates the layout, wires the send button to onClick
 * and pre-fills the body from a string resource. onClick splits the recipient field on commas and
 * strips any "name:" prefix from each entry with getPhoneNumber. It then sends either a single or
 * a multipart text, depending on length, with a broadcast PendingIntent attached, and finishes the
 * activity.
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

import java.util.ArrayList;

public class SMSInviteActivity extends BaseActivity	implements View.OnClickListener {
	
	EditText linkmanEdit;
	EditText contentEdit;
	ImageButton sendButton;
	SmsManager smsManager;

	ArrayList contacts = new ArrayList();
	ArrayList<String> phoneNumbers = new ArrayList<String>();
	StringBuffer sentLog = new StringBuffer();
	
	/**
	 * Static, so the count is shared by every instance and grows on each send. Each PendingIntent
	 * therefore gets its own request code; with FLAG_UPDATE_CURRENT, reusing a code would
	 * overwrite the extras of an earlier pending broadcast.
	 */
	public static int requestCode = 0; 
	
	@Override
	public final void onResult(int what, Message msg) {
		
	}
	
	@Override
	public final void onResultSkipped(int what, Message msg, boolean requestSuccess) {
		
	}
	
	@Override
	public final void onResponse(int what, Message msg) {
		
	}
	
	@Override
	public void onClick(View v) {
		if(v.equals(sendButton)) {
			MyBroadcastReceiver.pendingPush = 1;
			if(linkmanEdit.getText() != null && contentEdit.getText() != null && !linkmanEdit.getText().toString().equals("")) {
				// Recipient text with every space removed, carried as the "msg" extra of the sent
				// broadcast; for example "Ann:138 0000" becomes "Ann:1380000".
				String prefix = linkmanEdit.getText().toString().replace(" ", "");
				requestCode++;
				Bundle smsData = new Bundle();
				smsData.putString("msg", prefix);
				PendingIntent pendingIntent = PendingIntent.getBroadcast(
						getApplicationContext(),
						requestCode,
						new Intent("NEW_BROADCAST_FILTER").putExtras(smsData),
						PendingIntent.FLAG_UPDATE_CURRENT);
				
				ArrayList<PendingIntent> pendingIntents = new ArrayList<PendingIntent>();
				pendingIntents.add(pendingIntent);
				smsManager = SmsManager.getDefault();
				// The split uses the raw text, so spaces inside entries are kept here, unlike in
				// prefix.
				String[] temp = linkmanEdit.getText().toString().split(",");	
				for(int i = 0; i < temp.length; i++) {
					phoneNumbers.add(temp[i]);
				}
				for(String pn : phoneNumbers) {
					// Entries that reduce to an empty number are skipped, such as the middle entry
					// of "a,,b" or an entry like "Ann:".
					if(!getPhoneNumber(pn).equals("")) {
						// Bodies over 70 characters, the per-message limit for text outside the
						// GSM alphabet such as Chinese, are cut by divideMessage and sent as
						// parts.
						if(contentEdit.getText().toString().length() > 70) {
							ArrayList<String> msgs = smsManager.divideMessage(contentEdit.getText().toString());
							smsManager.sendMultipartTextMessage(getPhoneNumber(pn), null, msgs, pendingIntents, null);
						} else {
							smsManager.sendTextMessage(getPhoneNumber(pn), null, contentEdit.getText().toString(), pendingIntent, null);
						}
					}
				}
				showLongToast("正在发送短信...");
				// The activity closes right after queuing the sends; delivery results arrive later
				// as broadcasts.
				finish();
			} else {
				showLongToast("无法发送");
			}
		}
	}
	
	// Entries of the form "name:number" keep only the number part
	private static String getPhoneNumber(String pn) {
		String number = pn;
		if(pn.indexOf(":") != -1) {
			// The -1 limit keeps trailing empty fields, so "Ann:" yields an empty number rather
			// than a one-element array. Only the text between the first and second colon is kept;
			// for example "a:b:c" gives "b".
			String[] parts = pn.split(":", -1);
			number = parts[1];
		}
		return number;
	}
	
	public BaseMessageCallback callback = new SmsInviteResponseHandler(this);
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.smsinvite);
		setBackButton(titleLeftClick);
		setRightVisible(false);
		setCenterTitle("短信邀请");
		linkmanEdit = (EditText) findViewById(R.id.invite_edit_linkman);
		contentEdit = (EditText) findViewById(R.id.invite_edit_neirong);
		sendButton = (ImageButton) findViewById(R.id.invite_btn_fasong);
		sendButton.setOnClickListener(this);
		contentEdit.setText(R.string.invite_neirong);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
}
