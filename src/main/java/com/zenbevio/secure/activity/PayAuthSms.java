/*
 * Verifies the user with an SMS code sent to the phone stored on the session's current card.
 * onCreate masks the phone number into the prompt and attaches a shared countdown timer, and it
 * sends a code only if that timer is idle. The resend button calls sendSmsCode again. The next
 * button submits the phone, the card tail and the typed code to SmsAuthCallback.
 */
package com.zenbevio.secure.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.zenbevio.secure.R;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.task.SmsSendTask;
import com.zenbevio.secure.util.SessionLoader;
import com.zenbevio.secure.widget.CountDownListener;
import com.zenbevio.secure.widget.InputSmsEditText;
import com.zenbevio.secure.widget.SmsCountDownTimer;

public class PayAuthSms extends BaseActivity implements OnClickListener {
	private PayContext session;
	private SmsCountDownTimer smsHelper;
	private CountDownListener listener = new SmsCountdownListener(this);

	Button nextButton, resendButton;
	private InputSmsEditText smsInput;
	private TextView sendInfo;
	private BankCard card;

	/**
	 * Starts the countdown before sending, then passes the phone, the card tail and the
	 * "find_signs" purpose to SmsSendTask.
	 */
	private void sendSmsCode() {
		if (card == null) {
			return;
		}
		smsHelper.start();
		String number = card.cardNo;
		// Only numbers longer than four digits are cut, so a four-digit value is sent unchanged;
		// "6222000012345678" becomes "5678".
		if (number.length() > 4) {
			number = number.substring(number.length() - 4);
		}
		new SmsSendTask(this, session).execute(new String[] { card.phone, number,
				"find_signs" });
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ll_next_button && card != null) {
			// Spaces are stripped from the typed code before it is sent.
			String authcode = smsInput.getText().toString().replaceAll(" ", "");
			String number = card.cardNo;
			if (number.length() > 4) {
				number = number.substring(number.length() - 4);
			}
			new SmsAuthCallback(this, this, session, R.string.ll_authidcard_msg).execute(new String[] { card.phone, number, authcode });
		} else if (v.getId() == R.id.ll_resend_button) {
			sendSmsCode();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ll_payauth_sms);
		session = SessionLoader.getSession(sessionKey);
		PayInfo payInfo = session.getPayInfo();

		card = null != payInfo ? payInfo.card : null;
		nextButton = (Button) findViewById(R.id.ll_next_button);
		smsInput = (InputSmsEditText) findViewById(R.id.ll_auth_code);
		resendButton = (Button) findViewById(R.id.ll_resend_button);
		sendInfo = (TextView) findViewById(R.id.ll_sms_send_info);

		String hint = "";
		if (card != null) {
			String phone = card.phone;
			// Masks characters 4 to 7, so "13812345678" becomes "138****5678"; numbers shorter
			// than 11 are shown unmasked.
			if (phone.length() >= 11) {
				phone = phone.substring(0, 3) + "****" + phone.substring(7);
			}
			hint = getString(R.string.ll_sms_send_info, phone);
		}
		sendInfo.setText(Html.fromHtml(hint));
		nextButton.setOnClickListener(this);
		smsInput.addTextChangedListener(new SixDigitWatcher(this));
		resendButton.setOnClickListener(this);
		// 短信验证码
		smsHelper = SmsCountDownTimer.getInstance(2);
		smsHelper.setListener(listener);
		if (smsHelper.isIdle()) {
			sendSmsCode();
		}
	}
}
