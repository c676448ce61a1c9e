/*
 * Lets the user top up their account by credit card: it shows the current balance, checks a
 * whole-number amount, sends a charge request and hands the reply's order data to the
 * UmpayQuickPay SDK. Every onResume requests the balance (reply 1423), and onResult shows it.
 * Submitting sends a TextRequest. A successful 1562 reply in onResult launches the SDK and sets
 * the static payPending flag. When the user comes back, onResult's flag is seen by onResume, which
 * shows a result dialog whose two buttons route back into onClick.
 */
package com.sylevo.caibo.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umpay.quickpay.UmpPayInfoBean;
import com.umpay.quickpay.UmpayQuickPay;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.model.AccountBalanceInfo;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.request.RequestBuilder;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.lottery.response.TextRequest;
import com.sylevo.lottery.response.TitleRequest;
import com.sylevo.response.UmpParamData;
import com.sylevo.zgzcw.R;
import com.zentarex.logging.FileLogger;

public class CreditCardChargeActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Views inside the result dialog; they are only assigned in onResume after a payment was
	 * launched.
	 */
	LinearLayout progressLayout;
	Button continueButton;
	Button successButton;

	String userName;
	/**
	 * Both are parsed from the 1423 reply; only balance is displayed.
	 */
	double balance;
	double frozenMoney;
	TextView moneyView;
	TextView usernameView;
	TextView creditView;
	EditText amountInput;
	Button submitButton;
	Button quickAmount5Button;
	Button quickAmount10Button;
	Button quickAmount15Button;
	Button quickAmount20Button;
	Button quickAmount30Button;
	Button quickAmount50Button;
	Button quickAmount100Button;
	Button quickAmount150Button;
	Button quickAmount200Button;
	Button quickAmount300Button;
	TextView noteView;
	ImageButton noteButton;
	RelativeLayout noteLayout;
	/**
	 * Static, so it is shared by every instance of this activity. It is set once the SDK is
	 * launched and cleared by the next onResume.
	 */
	public static boolean payPending = false;
	/**
	 * Receives empty message 0 when the continue-charging button is pressed.
	 */
	Handler handler = new CreditCardChargeHandler(this);

	/**
	 * Stays null until onResume shows it after a payment.
	 */
	AlertDialog resultDialog;

	// Reloads the account balance of the logged-in user
	final void startIdleTimer() {
		// The username is read from preferences again on every call and goes into the balance
		// request.
		userName = SharedPrefsUtil.getString2(this, "loginUsername");
		requestSender.send(this.getClass().getName(),
				RequestBuilder.createAccountBalanceRequest(getDataCallback(), ClientConfig.getInstance(), userName));
		showProgressDialog(this, null);
	}

	/**
	 * True only for text that Integer.parseInt accepts and that is above zero. For example, "12"
	 * and "+7" pass, while "-3", " 5" and "1.5" fail.
	 */
	private static boolean isPositiveInt(String s) {
		try {
			return Integer.parseInt(s) > 0;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	@Override
	public final void onResult(int requestID, Message msg) {
		switch (requestID) {
		case 1423:
			AccountBalanceInfo root = (AccountBalanceInfo) msg.obj;
			String balanceStr = root.accountBalance;
			String freezeMoneyStr = root.freezeCash;
			// The strings are parsed as doubles and shown by string concatenation, so "12.50"
			// displays as "12.5".
			balance = Double.parseDouble(balanceStr);
			frozenMoney = Double.parseDouble(freezeMoneyStr);
			moneyView.setText("" + balance);
			// The name shown comes from the current account, not from this reply.
			usernameView.setText(CaiboApp.getInstance().getCurrentAccount()
					.nickName);
			break;
		case 1562:
			UmpParamData data = (UmpParamData) msg.obj;
			// retCode 0 means the order data is usable; any other code shows the reply's
			// errorMessage instead.
			if (data.retCode == 0) {
				String orderid = data.orderNo;
				byte paytype = data.payType;
				String usrCustId = data.merCustId;
				String name = data.realName;
				String number = data.idCard;
				UmpPayInfoBean bean = new UmpPayInfoBean();
				bean.setName(name);
				// The real name and ID number from the reply prefill the SDK's bean; setIsEidtable
				// receives "0".
				bean.setIsEidtable("0");
				bean.setId(number);
				// Request code 10000 is the value onActivityResult checks for the SDK's return.
				UmpayQuickPay.requestPayWithBind(this, orderid, "",
						String.valueOf(paytype), "", bean, 10000);
				// Set only after the SDK launch, so a failed reply never triggers the result
				// dialog.
				payPending = true;
			} else {
				showLongToast(data.errorMessage);
			}
			break;
		}

	}

	@Override
	public final void onResultSkipped(int requestID, Message msg, boolean success) {
	}

	@Override
	public final void onResponse(int requestId, Message msg) {
		// Only requests still cached for this id are re-sent; an unknown or missing id does
		// nothing.
		BaseResponse request = getCacheFor(requestId);

		if (request == null) {
			return;
		}

		switch (requestId) {
		case 1423:
			TitleRequest gzReq = (TitleRequest) request;
			requestSender.send(this.getClass().getName(), gzReq);
			break;
		case 1562:
			TextRequest joinRq = (TextRequest) request;
			requestSender.send(this.getClass().getName(), joinRq);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The SDK's result code and order id are logged to file as "retCode:X&&orderId:Y", then
		// its message is toasted. Any other request code shows the generic failure toast.
		if (10000 == requestCode) {
			String msg = "";
			String str = data.getStringExtra("umpResultCode");
			String orderId = data.getStringExtra("orderId");
			msg += "retCode:" + str + "&&" + "orderId:" + orderId;
			FileLogger.logMessage(msg);
			Toast.makeText(this, data.getStringExtra("umpResultMessage"),
					Toast.LENGTH_LONG).show();
		} else {
			showLongToast("支付失败");
		}
	}

	@Override
	public void onClick(View v) {
		// This does not return, so the switch below still runs on the 首页 button's id.
		if (v.equals(layout.rightButton)) {
			goHome();
		}
		switch (v.getId()) {

		case R.id.tijiao_btn: {
			String amountStr = amountInput.getText().toString().trim();
			// An empty string short-circuits before parsing. Non-digits or values outside the int
			// range are rejected, as is "0", and "5" is sent. The trimmed text
			// is sent as the amount.
			if (amountStr.equals("")
					|| !isPositiveInt(amountStr)) {
				showLongToast("限整数,最少充1元");
				break;
			}else{
				// The validated, trimmed amount travels as the request's content.
				TextRequest chargeRequest = new TextRequest(
						getDataCallback(),
						ClientConfig
						.getInstance());
				chargeRequest.setContent(amountStr);
				requestSender.send(
						CreditCardChargeActivity.this.getClass()
						.getName(),
						chargeRequest);
				showProgressDialog(this, "请稍后...");
				break;
			}
		}
		case R.id.reflesh:
			startIdleTimer();
			break;
		case R.id.btn_5:
		case R.id.btn_10:
		case R.id.btn_15:
		case R.id.btn_20:
		case R.id.btn_30:
		case R.id.btn_50:
		case R.id.btn_100:
		case R.id.btn_150:
		case R.id.btn_200:
		case R.id.btn_300:
			// A quick-amount button copies its own label into the input and puts the cursor at the
			// end. The amount is still validated on submit.
			String amountStr = ((Button) v).getText().toString().trim();
			amountInput.setText(amountStr);
			amountInput.setSelection(amountStr.length());
			break;
		case R.id.jixuchongzhi_btn:
			/* 继续充值按钮 */
			resultDialog.dismiss();
			// The dialog is dismissed before the handler is told to continue.
			handler.sendEmptyMessage(0);
			break;
		case R.id.succhongzhi_btn:
			/* 充值成功按钮 */
			setResult(RESULT_OK);
			finish();
			resultDialog.dismiss();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.alipay);
		setCenterTitle("信用卡充值");
		setBackButton(titleLeftClick);
		// Passing this as the listener routes 首页 clicks into onClick's rightButton check.
		setRightText("首页", this);
		layout.backButton.setBackgroundDrawable(null);

		noteLayout = (RelativeLayout) findViewById(R.id.shuoming_imgbtn_rl);
		// The whole note section is hidden; only creditView is made visible, at the end of
		// onCreate.
		noteLayout.setVisibility(View.GONE);
		noteView = (TextView) findViewById(R.id.shuo_tv);

		noteButton = (ImageButton) findViewById(R.id.shuoming_imgbtn);

		noteView.setVisibility(View.GONE);
		noteButton.setVisibility(View.GONE);

		creditView = (TextView) findViewById(R.id.credit_tv);

		amountInput = (EditText) findViewById(R.id.recharge_unionpayplug_jine);
		usernameView = (TextView) findViewById(R.id.recharge_username);
		moneyView = (TextView) findViewById(R.id.recharge_usermoney);
		submitButton = (Button) findViewById(R.id.tijiao_btn);
		quickAmount5Button = (Button) findViewById(R.id.btn_5);
		quickAmount10Button = (Button) findViewById(R.id.btn_10);
		quickAmount15Button = (Button) findViewById(R.id.btn_15);
		quickAmount20Button = (Button) findViewById(R.id.btn_20);
		quickAmount30Button = (Button) findViewById(R.id.btn_30);
		quickAmount50Button = (Button) findViewById(R.id.btn_50);
		quickAmount100Button = (Button) findViewById(R.id.btn_100);
		quickAmount150Button = (Button) findViewById(R.id.btn_150);
		quickAmount200Button = (Button) findViewById(R.id.btn_200);
		quickAmount300Button = (Button) findViewById(R.id.btn_300);

		submitButton.setOnClickListener(this);
		quickAmount5Button.setOnClickListener(this);
		quickAmount10Button.setOnClickListener(this);
		quickAmount15Button.setOnClickListener(this);
		quickAmount20Button.setOnClickListener(this);
		quickAmount30Button.setOnClickListener(this);
		quickAmount50Button.setOnClickListener(this);
		quickAmount100Button.setOnClickListener(this);
		quickAmount150Button.setOnClickListener(this);
		quickAmount200Button.setOnClickListener(this);
		quickAmount300Button.setOnClickListener(this);

		amountInput.setSelection(amountInput.getText().length());
		creditView.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The flag is cleared before the dialog is built, so the dialog appears once per launched
		// payment.
		if (payPending) {
			payPending = false;
			// show() creates the dialog window before its content is replaced with
			// response_dialog, which lets the lookups below find that layout's views.
			resultDialog = new AlertDialog.Builder(this).show();
			resultDialog.getWindow().setContentView(
					R.layout.response_dialog);
			progressLayout = (LinearLayout) resultDialog
					.findViewById(R.id.chongzhipro_ll);
			progressLayout.setVisibility(View.GONE);
			continueButton = (Button) resultDialog
					.findViewById(R.id.jixuchongzhi_btn);
			successButton = (Button) resultDialog
					.findViewById(R.id.succhongzhi_btn);

			continueButton.setOnClickListener(this);
			successButton.setOnClickListener(this);
		}
		// The balance is reloaded on every resume, including the first one after onCreate and the
		// return from the SDK.
		startIdleTimer();
	}
}
