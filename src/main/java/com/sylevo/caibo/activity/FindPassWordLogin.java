/*
 * Takes a username or bound phone number and asks the server to look up the account for password
 * recovery. onClick sends the lookup only when the field is not empty. It passes the device
 * subscriber id, or LotteryUtils' default, and then shows a progress dialog. The reply goes to
 * messageHandler. The contact row opens the call dialog, and touching the scroll layout hides the
 * keyboard.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;
import com.zentarex.transaction.EventCallback;
import com.zentarex.util.EventNameMapper;
import com.zentarex.util.LotteryUtils;
import com.zentarex.control.CleanEditTextView;

/**
 * 找回密码 输入用户名
 */
public class FindPassWordLogin extends BaseActivity implements
		View.OnClickListener, View.OnTouchListener {

	CleanEditTextView usernameInput;
	LinearLayout usernameContainer;
	Button nextButton;
	LinearLayout callPhoneLayout;
	LinearLayout scrollLayout;

	String lastInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.findpassword_login);

		setBackButton(titleLeftClick);
		setTitleRightButton((byte) 2, 0, null);
		setCenterTitle("找回密码");

		usernameInput = new CleanEditTextView(FindPassWordLogin.this,
				inputListener, 1);
		usernameInput.setHint("请输入用户名或绑定手机号码");
		usernameContainer = (LinearLayout) findViewById(R.id.lin1);
		usernameContainer.addView(usernameInput);
		nextButton = (Button) findViewById(R.id.password_change_ok);

		callPhoneLayout = (LinearLayout) findViewById(R.id.callphone);
		scrollLayout = (LinearLayout) findViewById(R.id.findpassword_scl);
		scrollLayout.setOnTouchListener(this);
		
		callPhoneLayout.setOnClickListener(this);
		nextButton.setOnClickListener(this);
	}

	/**
	 * This is a field initializer, so the object already exists when onCreate hands it to the
	 * CleanEditTextView.
	 */
	EventCallback inputListener = new FindPassWordLoginNoopCallback(this);

	public BaseMessageCallback messageHandler = new FindPassWordLoginHandler(this);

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
		if (v.equals(nextButton)) {
			// Only an exactly empty string is rejected. Input made of spaces still goes to the
			// server.
			if (!usernameInput.hintText.equals("")) {
				com.umeng.a.a_2.a(
						this,
						EventNameMapper.getEventByTypeAndCode(
								(byte) 51, ""));
				// The lookup carries the typed text plus the subscriber id, or the default when
				// none is available.
				RequestSender.getInstance().sendFindUserForPasswordRecovery(
						usernameInput.hintText,
						LotteryUtils.getSubscriberIdOrDefault(this),
						messageHandler);
				showProgressDialog(this, "验证用户名...");
			} else {
				showLongToast("请输入正确用户名");
			}

		} else if (v.equals(callPhoneLayout)) {
			LotteryUtils.showCallDialog(this);
		}

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		InputMethodManager input = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		input.hideSoftInputFromWindow(usernameInput.editText.getWindowToken(),
				0);
		// Returning false lets the touch continue to the layout after the keyboard is hidden.
		return false;
	}

}
