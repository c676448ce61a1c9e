/*
 * Shows a confirmation with a name, bank name, card number and amount, all copied into their views
 * in the constructor rather than in show(). Only one button is wired: it reports code 0 to the
 * BetCallback and closes the dialog only when the callback returns true. Touches outside the
 * dialog do not close it.
 */
package com.zentarex.control;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sylevo.zgzcw.R;

public final class TixianConfirmDialog extends BaseDialog implements View.OnClickListener {
	private BetCallback listener;
	private Button okButton;
	TextView trueNameView;
	TextView bankNameView;
	TextView cardNumberView;
	TextView moneyView;
	String trueName;
	String bankName;
	String cardNumber;
	String money;

	public TixianConfirmDialog(Context context, BetCallback listener, String trueName, String bankName, String cardNumber, String money) {
		super(context);
		this.setCanceledOnTouchOutside(false);
		this.inflateContent(R.layout.control_tixianconfirmdialog);
		this.setContentView(this.getContentView());
		this.listener = listener;
		this.trueName = trueName;
		this.bankName = bankName;
		this.cardNumber = cardNumber;
		this.money = money;
		// The confirm button is looked up by the same id name AlarmDialog uses, inside this
		// dialog's own layout.
		this.okButton = (Button) this.findViewById(R.id.control_alarmdialog_ok);
		this.trueNameView = (TextView) this.findViewById(R.id.tixianconfirm_truename);
		this.bankNameView = (TextView) this.findViewById(R.id.tixianconfirm_bankname);
		this.cardNumberView = (TextView) this.findViewById(R.id.tixianconfirm_cardnum);
		this.moneyView = (TextView) this.findViewById(R.id.tixianconfirm_money);
		this.trueNameView.setText(this.trueName);
		this.bankNameView.setText(this.bankName);
		this.cardNumberView.setText(this.cardNumber);
		this.moneyView.setText(this.money);
		this.okButton.setOnClickListener(this);
	}

	@Override
	public final void onClick(View view) {
		if (view.equals(this.okButton) && this.listener.onAction(0)) {
			this.dismiss();
		}

	}

	@Override
	public final void show() {
		// Adds nothing to the base show(), because all four values were already set during
		// construction.
		super.show();
	}
}
