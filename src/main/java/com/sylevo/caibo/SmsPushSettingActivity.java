/*
 * Screen made of a single checkbox, first set from the stored "smspush" preference. A user change
 * sends the new state through RequestSender for the logged-in account, and a reply of type 828 in
 * onResult writes the server's state to both the preference and the checkbox.
 */
package com.sylevo.caibo;

import android.os.Bundle;
import android.os.Message;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.sylevo.caibo.activity.BaseActivity;
import com.sylevo.caibo.activity.SharedPrefsUtil;
import com.sylevo.caibo.model.LotteryInfo;
import com.sylevo.caibo.service.RequestSender;

/**
 * 短信推送设置：一个开关。改动时以 setSmsState（请求 828）把当前用户的开（"1"）或关（"0"）报给服务器；
 * 服务器答回的 state 存下并显示在开关上（"1" 为开）。
 */
public class SmsPushSettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
	CheckBox smsCheck;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		smsCheck = new CheckBox(this);
		smsCheck.setText("短信推送");
		smsCheck.setChecked(SharedPrefsUtil.getBooleanWithDefault(this, "smspush", false));
		setContentView(smsCheck);
		setBackButton(titleLeftClick);
		setCenterTitle("短信推送设置");
		// Attached only after the stored value is set, so loading the screen sends no request.
		smsCheck.setOnCheckedChangeListener(this);
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		LotteryInfo account = CaiboApp.getInstance().getCurrentAccount();
		// With no logged-in account nothing is sent, and the checkbox keeps the new state on
		// screen only.
		if (account != null) {
			showProgressDialog(this, "正在设置...");
			RequestSender.getInstance().sendUpdate(getDataCallback(), account.userId, isChecked ? "1" : "0");
		}
	}

	@Override
	public void onResult(int requestType, Message msg) {
		if (requestType == 828) {
			// Any value other than the string "1", null included, counts as off.
			boolean on = "1".equals(msg.obj);
			SharedPrefsUtil.putBoolean(this, "smspush", on);
			// Detaching the listener while applying the server's value keeps onCheckedChanged from
			// firing and sending another request.
			smsCheck.setOnCheckedChangeListener(null);
			smsCheck.setChecked(on);
			smsCheck.setOnCheckedChangeListener(this);
		}
	}

	@Override
	public void onResultSkipped(int requestType, Message msg, boolean shown) {
	}

	@Override
	public void onResponse(int requestType, Message msg) {
	}
}
