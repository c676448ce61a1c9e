/*
 * Invite-friends screen with one SMS entry. On tap, it reads two stored flags, each true when
 * unset. If either flag is true, it calls checkIdentity with fixed arguments. Otherwise it opens
 * SMSInviteActivity or OldSMSInviteActivity, depending on the SDK level that getSdkVersion reads
 * through reflection.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.zgzcw.R;
import com.zentarex.logging.FileLogger;

import java.lang.reflect.Field;

public class InviteFriendActivity extends NeedIdentityActivity implements View.OnClickListener {
	TextView smsView;
	boolean isBindMobile;
	boolean isAuthenticated;

	/**
	 * 取得手机SDK版本
	 * 
	 * @return android SDK版本号
	 */
	private static int getSdkVersion() {
		Class<?> buildClass = Build.VERSION.class;
		Field valField;
		int val = 0;
		try {
			// SDK_INT is read through reflection. Because the field is static, the instance passed
			// to get is ignored. If get throws IllegalArgumentException or IllegalAccessException,
			// val stays 0.
			valField = buildClass.getField("SDK_INT");
		} catch (SecurityException e1) {
			valField = null;
			e1.printStackTrace();
		} catch (NoSuchFieldException e1) {
			valField = null;
			e1.printStackTrace();
		}
		try {
			val = (Integer) valField.get(new Build.VERSION());
			FileLogger.logDebug("verson", String
					.valueOf(val));
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		return val;
	}

	public static Intent createIntent(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, InviteFriendActivity.class);
		return intent;
	}

	@Override
	public final void onResult(int command, Message msg) {
		super.onResult(command, msg);
	}

	@Override
	public final void onResultSkipped(int command, Message msg, boolean isSucess) {

	}

	@Override
	public final void onResponse(int command, Message msg) {

	}

	@Override
	public void onClick(View v) {
		if (v.equals(smsView)) {
			// Both flags default to true when absent, so a user with neither key stored goes to
			// checkIdentity and not to an invite screen.
			isBindMobile = SharedPrefsUtil.getBooleanDefaultTrue(context, "isbindmobile");
			isAuthenticated = SharedPrefsUtil.getBooleanDefaultTrue(context, "autheniction");
			if (isBindMobile || isAuthenticated) {// 已经绑定手机或者已经实名认证
				checkIdentity((byte) 52,
						(byte) 3);
			} else {// 判断手机的sdk版本
				// Level 7 and above opens SMSInviteActivity. A result of 0 from getSdkVersion also
				// goes to OldSMSInviteActivity.
				if(getSdkVersion() >= 7){// SDK 7及以上执行
					Intent intent = new Intent();
					intent.setClass(this, SMSInviteActivity.class);
					startActivity(intent);
				} else {// SDK 7以下执行老API
					Intent intent = new Intent();
					intent.setClass(this, OldSMSInviteActivity.class);
					startActivity(intent);
				}
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.invitefriend);
		setBackButton(this.titleLeftClick);
		setRightVisible(false);
		smsView = (TextView) findViewById(R.id.invitefriend_sms);
		smsView.setOnClickListener(this);
		setCenterTitle("邀请好友");
		// With no current account, accountValue stays null.
		if (CaiboApp.getInstance().getCurrentAccount() != null) {
			accountValue = CaiboApp.getInstance().getCurrentAccount().userId;
		}
	}
	
	private String accountValue;

}
