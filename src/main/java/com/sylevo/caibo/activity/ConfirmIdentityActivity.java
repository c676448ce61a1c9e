/*
 * Shows the user's identity details, which arrive as Intent extras, and runs the true name, ID
 * card number and phone number through StringUtils.replaceStar before display. The raw true name
 * and ID card are also written to shared preferences. Tapping the service-phone row opens a call
 * dialog.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.zgzcw.R;
import com.zentarex.util.LotteryUtils;
import com.zentarex.util.text.StringUtils;

public class ConfirmIdentityActivity extends BaseActivity implements
		View.OnClickListener {
	TextView userNameView;
	TextView phoneNumView;
	TextView trueNameView;
	TextView idCardView;

	RelativeLayout servicePhoneLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.confirmidentity);
		setCenterTitle("我的身份信息");
		setBackButton(titleLeftClick);
		setRightText("", titleLeftClick);

		servicePhoneLayout = (RelativeLayout) findViewById(R.id.rellayout_aboutus_servicephone);

		userNameView = (TextView) findViewById(R.id.tv_identity_username1);
		trueNameView = (TextView) findViewById(R.id.tv_truename);
		idCardView = (TextView) findViewById(R.id.tv_identityid1);
		phoneNumView = (TextView) findViewById(R.id.tv_identityphonenum1);

		Bundle extras = getIntent().getExtras();
		// onCreate expects the launching Intent to carry extras under the keys "username",
		// "truename", "idcard" and "phonenum".
		userNameView.setText(extras.getString("username"));
		trueNameView.setText(StringUtils.replaceStar(
				extras.getString("truename"), 0, 0));
		idCardView.setText(StringUtils.replaceStar(extras.getString("idcard"),
				2, 3));
		phoneNumView.setText(StringUtils.replaceStar(
				extras.getString("phonenum"), 3, 2));
		servicePhoneLayout.setOnClickListener(this);
		
		String trueName = extras.getString("truename");//登陆加载真实姓名
		String idCard = extras.getString("idcard");//身份证号码
		// Both values are saved only when neither is empty, so partial identity data does not
		// overwrite the stored pair.
		if(!StringUtils.isEmpty(trueName)&&!StringUtils.isEmpty(idCard)){
			SharedPrefsUtil.putString(context, "loginTrueName", trueName);
			SharedPrefsUtil.putString(context, "UserIDCard", idCard);
		}
	}

	@Override
	public final void onResult(int taskId, Message result) {

	}

	@Override
	public final void onResultSkipped(int taskId, Message result, boolean flag) {
	}

	@Override
	public final void onResponse(int resultCode, Message result) {
	}

	@Override
	public void onClick(View v) {
		// Clicks on any other view are ignored.
		switch (v.getId()) {
		case R.id.rellayout_aboutus_servicephone:
			LotteryUtils.showCallDialog(ConfirmIdentityActivity.this);
			break;
		default:
			break;
		}
	}
}
