/*
 * Asks the user to confirm identity by entering an ID card number for the session's current bank
 * card. onCreate builds an HTML prompt naming the bank, the card type and the last four digits.
 * onClick strips spaces from the input and starts the save callback with it. A CardDigitsWatcher
 * is attached to the input field.
 */
package com.zenbevio.secure.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zenbevio.secure.R;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.util.SessionLoader;

public class PayAuthIdCard extends BaseActivity implements OnClickListener {
	PayContext session;
	EditText idCardInput;
	Button confirmButton;
	private TextView infoView;

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ll_next_button) {
			// All spaces are removed, so formatted input such as "1101 0119" is sent as
			// "11010119".
			String idcard = idCardInput.getText().toString().replaceAll(" ", "");
			new BankCardSaveCallback(this, this, session, R.string.ll_authidcard_msg, idcard)
					.execute(new String[] { idcard });
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ll_payauth);
		session = SessionLoader.getSession(sessionKey);
		confirmButton = (Button) findViewById(R.id.ll_next_button);
		idCardInput = (EditText) findViewById(R.id.ll_idcard_number);
		infoView = (TextView) findViewById(R.id.ll_auth_info);

		PayInfo payInfo = session.getPayInfo();
		BankCard card = null != payInfo ? payInfo.card : null;

		String info = "";
		if (null != card) {
			String hint = getString(R.string.ll_bankcard_debit);
			// Card type "1" is shown as credit; any other value is shown as debit.
			if (card.cardType.equals("1")) {
				hint = getString(R.string.ll_bankcard_credit);
			}
			String number = card.cardNo;
			int len = number.length();
			// Keeps only the last four digits, so "6222000012345678" becomes "5678"; shorter
			// numbers are shown whole.
			if (len >= 4) {
				number = number.substring(len - 4);
			}
			String fonts = "<font color='#fe5000'>" + number + "</font>";
			// Highlights the digit count in the same color as the card tail.
			String names = "<font color='#fe5000'>4</font>";
			info = getString(R.string.ll_auth_info, card.bankName, hint, fonts, names);
		}
		// With no card the prompt is an empty string.
		infoView.setText(Html.fromHtml(info));
		confirmButton.setOnClickListener(this);
		idCardInput.addTextChangedListener(new CardDigitsWatcher(this));
	}
}
