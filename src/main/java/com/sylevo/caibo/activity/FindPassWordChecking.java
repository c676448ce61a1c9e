/*
 * Shows the account's phone number with its middle digits hidden, asks the server for a
 * verification code and submits the code the user types. onCreate reads username and mobile from
 * the intent extras, then wires the two buttons, the contact row and the scroll layout's touch
 * handler. Get-code sends sendPasswordRecoveryCode and disables its own button. Submit sends the
 * typed code together with verifyId through sendFetch. Both requests report to the same
 * messageHandler.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.method.DigitsKeyListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.betting.PeriodicTimer;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;
import com.zentarex.transaction.EventCallback;
import com.zentarex.util.EventNameMapper;
import com.zentarex.util.LotteryUtils;
import com.zentarex.control.CleanEditTextView;

/**
 * 找回密码 获取验证码
 */
public class FindPassWordChecking extends BaseActivity implements
		View.OnClickListener, View.OnTouchListener {

	TextView phoneText;
	TextView noteText;
	TextView countdownText;
	Button submitButton;
	Button getCodeButton;
	LinearLayout contactLayout;
	LinearLayout codeContainer;
	LinearLayout countdownContainer;
	CleanEditTextView codeInput;

	PeriodicTimer countdownTimer;
	/**
	 * sendFetch sends this value as it stands. This class never assigns it after the initial '0'.
	 */
	String verifyId = "0";
	String requestId = "0";
	String userName;
	String mobile;
	String maskedMobile;
	int countdownSeconds = 60;

	LinearLayout scrollLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.findpassword_checking);

		userName = getIntent().getStringExtra("username");
		// mobile must be non-null and at least four characters long, or the masking below throws.
		// For example, '13800001234' becomes '138 - **** - 1234'.
		mobile = getIntent().getStringExtra("mobile");
		// 只显示手机号的前三位和后四位
		maskedMobile = mobile.subSequence(0, 3).toString() + " - **** - "
				+ mobile.subSequence(mobile.length() - 4, mobile.length()).toString();

		setBackButton(titleLeftClick);
		setTitleRightButton((byte) 2, 0, null);
		setCenterTitle("找回密码");

		codeInput = new CleanEditTextView(this, verifyListener, 1);
		codeInput.setHint("输入手机收到的验证码");
		// DigitsKeyListener(false, true) accepts digits and a decimal point but no sign.
		codeInput.editText.setKeyListener(new DigitsKeyListener(false, true));
		codeContainer = (LinearLayout) findViewById(R.id.findpasswordchecking_edit_yanzhengma);
		codeContainer.addView(codeInput);

		phoneText = (TextView) findViewById(R.id.findpasswordchecking_tv_shoujihao);
		getCodeButton = (Button) findViewById(R.id.passwordchecking_getyanzhengma);
		noteText = (TextView) findViewById(R.id.passwordchecking_tv_zhushi);
		countdownText = (TextView) findViewById(R.id.passwordchecking_tv_daojishi);
		countdownContainer = (LinearLayout) findViewById(R.id.passwordchecking_lin_daojishi);
		submitButton = (Button) findViewById(R.id.findpasswordchecking_btn_yanzhengmaok);
		contactLayout = (LinearLayout) findViewById(R.id.lianxikefu);

		phoneText.setText(maskedMobile);

		scrollLayout = (LinearLayout) findViewById(R.id.findpassword_scl);
		scrollLayout.setOnTouchListener(this);

		getCodeButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		contactLayout.setOnClickListener(this);

	}

	/**
	 * The countdown timer's tick: at its end it re-enables getCodeButton.
	 */
	EventCallback sendListener = new FindPassWordCountdownCallback(this);

	EventCallback verifyListener = new FindPassWordCheckingNoopCallback(this);

	/**
	 * Replies to both sendPasswordRecoveryCode and sendFetch arrive here.
	 */
	public BaseMessageCallback messageHandler = new FindPassWordCheckingHandler(this);

	@Override
	public final void onResult(int nTransId, Message result) {
	}

	@Override
	public final void onResultSkipped(int nTransId, Message result,
			boolean canDiretlyShowFailMsg) {
	}

	@Override
	public final void onResponse(int nTransId, Message result) {
	}

	@Override
	public void onClick(View v) {
		if (v.equals(getCodeButton)) {
			com.umeng.a.a_2.a(this, EventNameMapper.getEventByViewId(getCodeButton.getId()));
			RequestSender.getInstance().sendPasswordRecoveryCode(userName, mobile,
					messageHandler);
			// The button is disabled right after sending, so repeated taps cannot send more code
			// requests until it is enabled again.
			getCodeButton.setEnabled(false);
		} else if (v.equals(submitButton)) {
			// An empty code shows a toast and sends nothing. Otherwise the typed code goes out
			// with the current verifyId.
			if (!codeInput.hintText.equals("")) {
				com.umeng.a.a_2.a(this, EventNameMapper.getEventByViewId(codeInput.getId()));
				RequestSender.getInstance().sendFetch(userName, verifyId,
						codeInput.hintText, messageHandler);
			} else {
				showLongToast("请输入验证码");
			}
		} else if (v.equals(contactLayout)) {
			LotteryUtils.showCallDialog(this);
		}
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		InputMethodManager input = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Returning false leaves the touch unconsumed, so hiding the keyboard does not block the
		// layout's own touch handling.
		input.hideSoftInputFromWindow(codeInput.editText.getWindowToken(), 0);
		return false;
	}
}
