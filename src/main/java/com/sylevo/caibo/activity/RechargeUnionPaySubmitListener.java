/*
 * Copies the recharge form of Recharge_UnionPayActivity into the activity's shared string fields,
 * checks that none is empty, and sends them as a ContactRequest through the activity's
 * RequestDispatcher before showing a progress dialog. The field names and the request setters do
 * not match their contents, so the mapping comments below give the real layout.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.lottery.response.ContactRequest;
import com.sylevo.protocol.RequestDispatcher;

/**
 * 提交监听事件类
 *
 */
final class RechargeUnionPaySubmitListener implements View.OnClickListener {

	final Recharge_UnionPayActivity activity;

	RechargeUnionPaySubmitListener(Recharge_UnionPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Reacts only to the submit button; clicks on any other view it is attached to do nothing.
		if (view.equals(this.activity.submitButton)) {
			// cardHolderName takes the money edit text and accountType the bank id edit text,
			// whatever their names suggest.
			this.activity.cardHolderName = this.activity.rechargeMoneyEdit.getText().toString();
			this.activity.accountType = this.activity.bankIdEdit.getText().toString();
			// e.g. recordBankId 3 and selectedBankName X give bankTip '3@X'.
			this.activity.bankTip = this.activity.recordBankId + "@" + this.activity.selectedBankName;
			this.activity.cardNoHint = this.activity.recordIdentity;
			this.activity.limitTip = this.activity.recordPhone;
			// Joined with a comma, so it is never empty; empty province and city texts still give
			// ','.
			this.activity.bankCode = this.activity.provinceText.getText().toString() + "," + this.activity.cityText.getText().toString();
			// bankTip and bankCode always contain a separator, so in practice only the identity,
			// phone, money and bank id values can fail this check.
			if (!this.activity.bankTip.equals("") && !this.activity.cardNoHint.equals("") && !this.activity.limitTip.equals("") && !this.activity.cardHolderName.equals("")
					&& !this.activity.accountType.equals("") && !this.activity.bankCode.equals("")) {
                RequestDispatcher requestSender = this.activity.requestSender;
                String s = this.activity.getClass().getName();
                BaseMessageCallback dataCallback = this.activity.getDataCallback();
                ClientConfig cc = Recharge_UnionPayActivity.getClientConfig();
                String s2 = this.activity.bankTip.toString();
                String s3 = this.activity.cardNoHint.toString();
                String s4 = this.activity.limitTip.toString();
                String s5 = this.activity.cardHolderName.toString();
                String s6 = this.activity.accountType.toString();
                String s7 = this.activity.bankCode.toString();
                // Request setters serve as slots: name carries bankTip, email the identity, phone
                // the phone, address the money text, city the bank id text and country the
                // province,city pair.
                ContactRequest icontact = new ContactRequest(dataCallback, cc);
                icontact.setName(s2);
                icontact.setEmail(s3);
                icontact.setPhone(s4);
                icontact.setAddress(s5);
                icontact.setCity(s6);
                icontact.setCountry(s7);
                // Sent tagged with the activity's class name; the reply is delivered to the
                // activity's data callback given to the request.
                requestSender.send(s, icontact);
                // Opened only after the request has been handed to the dispatcher, with a null
                // message argument.
                this.activity.showProgressDialog(this.activity, null);
			} else {
				this.activity.showLongToast("请输入完整信息");
			}
		}
	}
}
