/*
 * Collects a nickname after a third-party login and submits it to finish binding the account.
 * onCreate reads the third-party name, partner id and login source from the intent. It shows the
 * name as the nickname hint and labels the sync switch by source. A click on OK sends one command
 * to RequestSender with the stored union id, the nickname, the source, the subscriber id, the
 * channel, the version, the sync flag and the partner id. BindSinaLoginHandler receives the
 * result. The back key is consumed, so the screen can't be left that way.
 */
package com.sylevo.caibo.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;
import com.zentarex.util.LotteryUtils;
import com.zentarex.util.text.StringUtils;

/**
 * 第三方账号登录后填写昵称完成绑定
 */
public class BindSinaFinishInformation extends BaseActivity implements View.OnClickListener{
	
	EditText nicknameEdit;
	CheckBox syncCheckBox;
	Button okButton;
	TextView switcherText;
	String wbName;
	String partnerId;
	// 登录来源. 1:新浪微博，2:腾讯微博
	String loginSource;
	private final int stepZero = 0;
	private final int stepOne = 1;
	private final int stepTwo = 2;
	private final int stepThree = 3;
	private final int stepFour = 4;
	private final int stepFive = 5;
	/**
	 * Built during construction with this activity; the command sent from onClick hands it the
	 * server's reply.
	 */
	BaseMessageCallback callback = new BindSinaLoginHandler(this);
	@Override
	public final void onResult(int types, Message reqMsg) {
	}
	@Override
	public final void onResultSkipped(int types, Message reqMsg,
			boolean flag) {
	}
	@Override
	public final void onResponse(int types, Message reqMsg) {
	}
	
	@Override
	public void onClick(View v) {
		if (okButton.equals(v)) {
			String nickname = nicknameEdit.getText().toString();
			// Source "3" has no third-party name to fall back on, so an empty nickname is refused
			// there. Other sources submit wbName instead.
			if (nickname == null || nickname.length() == 0) {
				// The "loginSource" extra must be present, because a null value would throw on
				// equals here and in onCreate.
				if (loginSource.equals("3")) {
					this.showLongToast("对不起，昵称不能为空");
					return;
				}
				nickname = wbName;
			}
			// The union id is read from shared preferences under "bindSinaUnionId", so it has to
			// be stored before this screen submits.
			String value1 = SharedPrefsUtil.getString2(this, "bindSinaUnionId");
			// The dialog is cancelable, and the request is sent with the sync checkbox mapped to
			// "1" when checked and "0" otherwise.
			progressDialog3 = ProgressDialog.show(BindSinaFinishInformation.this, null, "");
			progressDialog3.setCancelable(true);
			// 发送认证请求
			RequestSender.getInstance().sendCommand(callback,
					value1,
					nickname, loginSource, LotteryUtils
							.getSubscriberIdOrDefault(BindSinaFinishInformation.this),CaiboApp.getInstance().getChannelName(),
							CaiboApp.getInstance().getVersionName(),
							(syncCheckBox.isChecked() ? "1" : "0"),partnerId);
		} 
	}
	ProgressDialog progressDialog3 ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bind_sina_finish_information);
		layout.titleBar.setVisibility(View.GONE);
		layout.titleDivider.setVisibility(View.GONE);
		setCenterTitle("");
		wbName = getIntent().getStringExtra("wb_name");
		partnerId = getIntent().getStringExtra("partenerid");
		loginSource = getIntent().getStringExtra("loginSource");
		okButton = (Button) findViewById(R.id.bind_sina_nickname_ok);
		okButton.setOnClickListener(this);
		nicknameEdit = (EditText) findViewById(R.id.bind_sina_nickname);
		syncCheckBox = (CheckBox) findViewById(R.id.syn_setting_checkbox);
		syncCheckBox.setVisibility(View.VISIBLE);
		switcherText = (TextView) findViewById(R.id.switcher_textview);
		switcherText.setVisibility(View.VISIBLE);
		
		// The third-party name is offered as a hint only for sources other than "3", and only when
		// the name isn't empty.
		if (!loginSource.equals("3") && !StringUtils.isEmpty(wbName)) {
			nicknameEdit.setHint(wbName);
		}
		// A source outside "1", "2" and "3" leaves the label text from the layout unchanged.
		if (loginSource.equals("1")) {
			switcherText.setText("同步到新浪微博");
		} else if (loginSource.equals("3")) {
			switcherText.setText("");
		} else if (loginSource.equals("2")) {
			switcherText.setText("同步到腾讯微博");
		}
		
	}

	@Override 
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key, so the user can't leave before finishing the
		// binding.
		if (KeyEvent.KEYCODE_BACK == keyCode) return true;
		return super.onKeyDown(keyCode, event);
	}
}
