/*
 * Shows a failed payment's message and chooses which follow-up actions to show from the return
 * code. toStatusBits turns the code, minus its last four characters, into a 4-bit flag string.
 * onCreate uses the positions of that string to show or hide the pay-again, call-service and back
 * buttons. Back returns the stored PayResult to the session, pay again just closes this screen,
 * and call service opens the dialer with the session's service phone.
 */
package com.zenbevio.secure.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.zenbevio.secure.R;
import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.util.SessionLoader;
import com.zenbevio.secure.util.StringUtils;

public class PayFailure extends BaseActivity implements OnClickListener {

	/**
	 * 将十六进制转化为二进制
	 */
	private static String toStatusBits(String hexstr) {
		int bits = 0;
		String statusBit = "";
		try {
			// Example: "3A000" drops "A000", parses "3" as hex 3, gives binary "11" and pads it to
			// "0011".
			if (hexstr.length() > 4) {// 切掉后4位
				statusBit = hexstr.substring(0, hexstr.length() - 4);
				bits = Integer.valueOf(statusBit, 16);
				statusBit = Integer.toBinaryString(bits);
				// Left-pads to four digits; values above 15 give more than four bits and are then
				// ignored by the length check in onCreate.
				if (statusBit.length() == 1) {
					statusBit = "000" + statusBit;
				} else if (statusBit.length() == 2) {
					statusBit = "00" + statusBit;
				} else if (statusBit.length() == 3) {
					statusBit = "0" + statusBit;
				}
			} else {
				// Codes of four characters or fewer give "", so no visibility is changed.
				statusBit = "";
			}
		} catch (NumberFormatException nfe) {
			// Text that is not hex also yields "".
			statusBit = "";// 含字母等异常
		}
		return statusBit;
	}

	private PayContext session;
	private PayResult payResult;
	private String retCode;
	private String retMsg;
	private TextView reasonView;
	private Button payAgainButton;
	private Button backButton;
	private View callServiceView;

	@Override
	public final void retry() {
		// Hands the stored failure result back to the session, like the back button does.
		session.processResult(payResult);
	}

	@Override
	public void onClick(View v) {
		if (v == payAgainButton) {
			finish();
		} else if (v == backButton) {
			session.processResult(payResult);
		} else if (v == callServiceView) {
			Intent phoneIntent = new Intent("android.intent.action.DIAL",
					Uri.parse("tel:" + session.getPayInfo().servicePhone));
			startActivity(phoneIntent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ll_pay_failure);
		Bundle bundle = getIntent().getExtras();
		session = SessionLoader.getSession(sessionKey);
		// The failure result arrives as a Parcelable under this key, with the code and the message
		// as separate string extras.
		payResult = (PayResult) bundle.getParcelable("PAY_RESULT_FAILURE");
		retCode = getIntent().getStringExtra("PAY_RESULT_RETCODE");
		retMsg = getIntent().getStringExtra("PAY_RESULT_RETMSG");
		reasonView = (TextView) findViewById(R.id.ll_failure_reason);
		payAgainButton = (Button) findViewById(R.id.ll_failure_pay_again);
		backButton = (Button) findViewById(R.id.ll_failure_back_business);
		callServiceView = findViewById(R.id.ll_failure_call_service);

		String bit = toStatusBits(retCode);
		this.reasonView.setText(retMsg);
		if (!StringUtils.isEmpty(bit) && bit.length() == 4) {
			// Pay again is hidden only when neither of the first two bits is '1'. With "0011", pay
			// again is hidden, while call service and back are shown.
			if (bit.charAt(0) != '1' && bit.charAt(1) != '1') {
				payAgainButton.setVisibility(View.GONE);
			} else {
				payAgainButton.setVisibility(View.VISIBLE);
			}
			if (bit.charAt(2) == '1') {
				callServiceView.setVisibility(View.VISIBLE);
			} else {
				callServiceView.setVisibility(View.GONE);
			}
			if (bit.charAt(3) == '1') {
				backButton.setVisibility(View.VISIBLE);
			} else {
				backButton.setVisibility(View.GONE);
			}
		}
		payAgainButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		callServiceView.setOnClickListener(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key skips the superclass handling and is reported as not consumed.
		return keyCode == KeyEvent.KEYCODE_BACK ? false : super.onKeyDown(keyCode, event);
	}
}
