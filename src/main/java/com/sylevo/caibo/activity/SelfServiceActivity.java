/*
 * Self-service menu screen with seven tappable rows, each opening another screen, and onResume
 * greys out and disables rows whose prerequisites are missing. The bank card number, bank name and
 * bind status arrive as optional extras: bindStatus 1 keeps the bank-card row enabled, and the
 * number and name are forwarded to SelfService_BankCard. The mobile number, real name and ID card
 * come from BaseActivity getters plus a shared-preference flag. Each onResume also sends
 * sendCustomerServiceCheck with callback, a SelfServiceHandler. showTip reveals tipText, and
 * tapping the server FAQ row hides it through startIdleTimer.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;

public class SelfServiceActivity extends BaseActivity
	implements View.OnClickListener {
	private RelativeLayout mobileBindLayout,
							editInfoLayout,
							changeInfoLayout,
							bankCardLayout,
							faqLayout,	
							kaijiangTimeLayout,
							serverFaqLayout;
	private TextView mobileText,
						editInfoText,
						changeInfoText,
						bankCardText;
	TextView tipText;
	private String bankNo = ""; //银行卡号
    private String bankName = "";//银行名称
    
    /**
     * 银行卡绑定状态,0表示未绑定，1已绑定
     */
    int bindStatus = 0;
	
	@Override
	public final void onResult(int what, Message msg) {
		
	}
	@Override
	public final void onResultSkipped(int what, Message msg, boolean requestSuccess) {
		
	}
	@Override
	public final void onResponse(int what, Message msg) {
	}
	
	public BaseMessageCallback callback = new SelfServiceHandler(this);
	
	@Override
	public void onClick(View v) {
		// One Intent is prepared up front, but only the setClass branches use it; the two FAQ rows
		// start intents of their own.
		Intent intent = new Intent();
		
		if (v.equals(mobileBindLayout)) {
			intent.setClass(this, SelfService_JieBangNum.class);
			startActivity(intent);
		} else if (v.equals(editInfoLayout)) {
			intent.setClass(this, SelfService_EditInfo.class);
			startActivity(intent);
		} else if (v.equals(changeInfoLayout)) {
			intent.setClass(this, SelfService_ChangeInfo.class);
			startActivity(intent);
		} else if (v.equals(bankCardLayout)) {
			intent.setClass(this, SelfService_BankCard.class);
			
			Bundle bundle = new Bundle();
            bundle.putString("bankNo", this.bankNo);
            bundle.putString("bankName", this.bankName);    

            intent.putExtras(bundle);
            startActivity(intent);
		} else if (v.equals(faqLayout)) {
			startActivity(FAQHelpActivity.createIntent(context, 19));
		} else if (v.equals(kaijiangTimeLayout)) {
			intent.setClass(this, SelfService_kaijiangtime.class);
			startActivity(intent);
		} else if (v.equals(serverFaqLayout)) {	
			startActivity(new Intent(context, ServerFAQActivity.class));
			// Runs after startActivity, so tipText is already hidden when the user comes back.
			startIdleTimer();
		}
	}
	
	// Hides the tip label
	final void startIdleTimer() {
		tipText.setVisibility(View.GONE);
	}
	
	static void showTip(SelfServiceActivity activity) {
		activity.tipText.setVisibility(View.VISIBLE);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = this.getIntent().getExtras();
		if(bundle != null) {
			// bundle.get with String.valueOf accepts a value of any type, such as a number, as
			// text; absent keys keep the empty defaults.
			if(bundle.get("bankNo")!=null)
				this.bankNo = String.valueOf(bundle.get("bankNo"));
			if(bundle.get("bankName")!=null)
				this.bankName = String.valueOf(bundle.get("bankName"));
			// getInt returns 0 for a missing key, so only an explicit 1 marks the card as bound.
			if(bundle.getInt("bankBindStatus") == 1){
				bindStatus = 1;
			}
		}
	
		setContentView(R.layout.mylottery_selfservice_layout);
		setCenterTitle("自助服务");
		setBackButton(titleLeftClick);
		// titleLeftClick is wired and then the back button is hidden, so this screen shows no back
		// button.
		layout.backButton.setVisibility(View.GONE);
		mobileBindLayout = (RelativeLayout)findViewById(R.id.selfservice_1);
		editInfoLayout = (RelativeLayout)findViewById(R.id.selfservice_2);
		changeInfoLayout = (RelativeLayout)findViewById(R.id.selfservice_3);
		bankCardLayout = (RelativeLayout)findViewById(R.id.selfservice_4);
		faqLayout = (RelativeLayout)findViewById(R.id.selfservice_5);
		kaijiangTimeLayout = (RelativeLayout)findViewById(R.id.selfservice_6);
		serverFaqLayout = (RelativeLayout)findViewById(R.id.selfservice_7);
		mobileText = (TextView)findViewById(R.id.jiebangmobile);
		editInfoText = (TextView)findViewById(R.id.editinfo);
		changeInfoText = (TextView)findViewById(R.id.changeinfo);
		bankCardText = (TextView)findViewById(R.id.bankcard);
		tipText = (TextView) findViewById(R.id.selfservice_tishi);
		mobileBindLayout.setOnClickListener(this);
		editInfoLayout.setOnClickListener(this);
		changeInfoLayout.setOnClickListener(this);
		bankCardLayout.setOnClickListener(this);
		faqLayout.setOnClickListener(this);
		kaijiangTimeLayout.setOnClickListener(this);
		serverFaqLayout.setOnClickListener(this);
		
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		String mobile=getMobile();
		String trueName=getLoginTrueName();
		String identityCard=getIdCard();
		// The stored flag is negated, so a stored true disables the mobile row and only false
		// keeps it usable.
		Boolean isBindMobile = !SharedPrefsUtil.getBooleanDefaultTrue(this,"isbindmobile");
		// Nothing in this class re-enables a row, so a row disabled here stays disabled for the
		// life of this instance.
		if(mobile == null || "".equals(mobile) ||!isBindMobile)
		{
			mobileText.setTextColor(Color.parseColor("#C8C8C8"));
			mobileBindLayout.setEnabled(false);
		}
		// Both the ID card and the real name are needed; if either is missing, both the edit row
		// and the change row are disabled.
		if(identityCard==null || "".equals(identityCard) || trueName==null || "".equals(trueName))
		{
			editInfoText.setTextColor(Color.parseColor("#C8C8C8"));
			changeInfoText.setTextColor(Color.parseColor("#C8C8C8"));
			editInfoLayout.setEnabled(false);
			changeInfoLayout.setEnabled(false);
		}
		if(bindStatus != 1)
		{
			bankCardText.setTextColor(Color.parseColor("#C8C8C8"));
			bankCardLayout.setEnabled(false);
		}
		// Sent on every resume, so returning from any sub-screen triggers a fresh check, and its
		// reply goes to callback.
		RequestSender.getInstance().sendCustomerServiceCheck(callback, getLoginUserId());
	}
}
