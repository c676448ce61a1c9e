/*
 * Shows a user's real name and ID number for checking before moving on to InternetTiKuanActivity.
 * onStart submits a request built with the data callback. onResponse resubmits the cached response
 * for code 1457 as a group request. onResult for 1457 fills both fields from the returned
 * BindVerifyResult, falling back to intent values where the server sent "-". The next button
 * passes the name and ID on and closes this screen. The modify link opens a dialog with formatted,
 * clickable tips.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.request.RequestBuilder;
import com.sylevo.lottery.response.GroupRequest;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.caibo.model.BindVerifyResult;
import com.sylevo.zgzcw.R;
import com.zentarex.control.AlarmDialog2;
import com.zentarex.control.BetCallback;
import com.zentarex.util.text.TextFormatter;
import com.zentarex.widget.RichTextView;
import com.zentarex.widget.ValueSelectListener;

public class UserInfoCheckActivity extends BaseActivity implements View.OnClickListener {
	Button nextButton;
	public EditText nameEdit, idEdit;
	public TextView modifyInfoView;

	public static String KEY_BINDING = "isbangding";
	public static String KEY_USERNAME = "username";
	public static String KEY_IDENTITY = "identity";
	public static String KEY_BOUND = "bound";

	BindVerifyResult userInfo;
	/**
	 * These start empty and are replaced by intent extras only when the binding extra is an empty
	 * string; they become null if those extras are missing.
	 */
	String nameValue = "", idValue = "";
	BetCallback userInfoListener = new UserInfoCheckListener(this);
	ValueSelectListener richTextListener = new UserInfoLinkListener(this);

	@Override
	public final void onResult(int code, Message msg) {
		if (code == 1457) {
			userInfo = (BindVerifyResult) msg.obj;
			nameEdit.setEnabled(false);
			idEdit.setEnabled(false);
			// A "-" from the server is replaced by the intent value, and that field stays
			// editable; for example, realName "-" and nameValue "abc" show "abc" in an enabled
			// name field.
			if (userInfo.realName.equals("-") && nameValue != null) {
				userInfo.realName = nameValue;
				nameEdit.setEnabled(true);
			}
			if (userInfo.idNumber.equals("-") && idValue != null) {
				userInfo.idNumber = idValue;
				idEdit.setEnabled(true);
			}
			nameEdit.setText(userInfo.realName);
			idEdit.setText(userInfo.idNumber);
			// When both intent values are non-empty, both fields are locked again, whatever the
			// "-" checks did.
			if (nameValue != null && !nameValue.equals("") && idValue != null && !idValue.equals("")) {
				nameEdit.setEnabled(false);
				idEdit.setEnabled(false);
			}
			// Closes the progress dialog that onStart opened.
			dismissProgress();
		}
	}

	@Override
	public final void onResultSkipped(int requestCode, Message resultCode, boolean selfCause) {

	}

	@Override
	public final void onResponse(int code, Message msg) {
		// Without a cached response for the code, nothing is submitted.
		BaseResponse cache = this.getCacheFor(code);
		if (cache == null) {
			return;
		}
		if (code == 1457) {
			taskManager.submit(this.getClass().getName(), (GroupRequest) cache);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.equals(nextButton)) {
			// Nothing happens until onResult has stored a result with both values present.
			if (userInfo != null && userInfo.realName != null && userInfo.idNumber != null) {
				startActivity(InternetTiKuanActivity.createIntent(this, userInfo.realName, userInfo.idNumber));
				finish();
			}
		} else if (v.equals(modifyInfoView)) {
			LayoutInflater inflater = LayoutInflater.from(this);
			View xingXiView = inflater.inflate(R.layout.xinxixiugai, null);
			AlarmDialog2 myDialog = new AlarmDialog2(this, 2, userInfoListener, "", "");
			myDialog.setAlarmTitle("信息修改");
			myDialog.setCustomView(xingXiView);
			RichTextView xiuGaiTipsView = (RichTextView) xingXiView.findViewById(R.id.xiugaixinxi);
			xiuGaiTipsView.setText(new TextFormatter().format(this.getString(R.string.xiugaitishi)));
			xiuGaiTipsView.setLinkEnabled(true);
			xiuGaiTipsView.valueSelectListener = richTextListener;
			myDialog.show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.userinfocheck);

		nameEdit = (EditText) findViewById(R.id.userinfo_edittext_name);
		idEdit = (EditText) findViewById(R.id.userinfo_edittext_id);

		modifyInfoView = (TextView) findViewById(R.id.userinfo_xinxixiugai);
		nextButton = (Button) findViewById(R.id.next_userinfo);

		modifyInfoView.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		nextButton.setVisibility( View.VISIBLE);

		setTitle(R.string.settings_identity_check);
		setBackButton(titleLeftClick);
		setRightVisible(false);

		// getExtras() is used without a null check, so the intent must carry extras that include
		// KEY_BINDING.
		String binding = getIntent().getExtras().getString(KEY_BINDING);
		if (binding.equals("")) {
			nameValue = getIntent().getExtras().getString(KEY_USERNAME);
			idValue = getIntent().getExtras().getString(KEY_IDENTITY);
		}
	}

	@Override
	protected void onStart() {
		// Runs on every start, so returning to this screen sends the request and shows progress
		// again.
		GroupRequest request = RequestBuilder.build(getDataCallback(), ClientConfig.getInstance(), "1", "-", "-");
		taskManager.submit(this.getClass().getName(), request);
		showProgressDialog(this, null);
		super.onStart();
	}

}
