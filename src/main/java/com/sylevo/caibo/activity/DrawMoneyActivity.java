/*
 * Offers two rows on a withdrawal screen: one starts a withdrawal and the other opens the
 * withdrawal records list. The withdrawal row goes straight to InternetBankDrawActivity only when
 * the "autheniction" preference is false. Otherwise it calls checkIdentity from
 * NeedIdentityActivity with the given byte codes.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.sylevo.zgzcw.R;

public class DrawMoneyActivity extends NeedIdentityActivity implements
		View.OnClickListener {
	
	/**
	 * Passed as the argument to InternetBankDrawActivity.createIntent.
	 */
	public static  String bindTypeKey = "bangdingtype";

	LinearLayout intentRechargeLayout;
	LinearLayout intentRechargeRecordLayout;

	@Override
	public final void onResult(int requestID, Message msg) {
		// Results are left entirely to NeedIdentityActivity.
		super.onResult(requestID,msg);
	}

	@Override
	public final void onResultSkipped(int requestID, Message msg, boolean success) {
	}

	@Override
	public final void onResponse(int requestId, Message msg) {
	}

	@Override
	public void onClick(View v) {
		// An unset preference counts as true, so the identity check runs unless false was stored.
		boolean authenSucc = SharedPrefsUtil.getBooleanDefaultTrue(context, "autheniction");
		if (v.equals(intentRechargeLayout)) {
			if (!authenSucc) {
				startActivity(InternetBankDrawActivity.createIntent(this,bindTypeKey));
			} else {
				checkIdentity((byte) 54, (byte) 3);
			}

		}
		// This is a separate if rather than an else, but a view can only equal one of the two
		// layouts.
		if (v.equals(intentRechargeRecordLayout)) {
			Intent intent = new Intent();
			intent.setClass(this, TiKuanJiLuActivity.class);
			startActivity(intent);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.drawmoney);

		setTitle(R.string.accountdrawmoney);
		setBackButton(titleLeftClick);
		setTitleRightButton((byte) 2, -1, null);

		intentRechargeLayout = (LinearLayout) findViewById(R.id.drawmoney_linear_intentrecharge);
		intentRechargeRecordLayout = (LinearLayout) findViewById(R.id.drawmoney_linear_intentrechargejilu);

		intentRechargeLayout.setOnClickListener(this);
		intentRechargeRecordLayout.setOnClickListener(this);
	}


}
