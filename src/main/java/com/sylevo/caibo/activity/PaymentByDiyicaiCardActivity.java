/*
 * Recharges the account with a card and shows the current balance. Each onResume calls
 * startIdleTimer, which queues a balance request; its reply (1423) fills in the balance and user
 * name. Submitting checks the lengths of the card number and password, then queues a recharge
 * request. A recharge reply (1118 or 1125) shows a toast and, on result code 1, a dialog whose
 * continue, success and problem buttons are handled in onClick. onResponse re-queues the cached
 * request for a reply code, and the explain dialog leads through listeners to a prompt for calling
 * customer service.
 */
package com.sylevo.caibo.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.model.AccountBalanceInfo;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.request.RequestBuilder;
import com.sylevo.lottery.response.KindRequest;
import com.sylevo.lottery.response.TitleRequest;
import com.sylevo.lottery.bet.RechargeResult;
import com.sylevo.zgzcw.R;

public class PaymentByDiyicaiCardActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Builds a plain intent for this screen and adds no extras.
	 */
	public static Intent createIntent(Context context) {
		Intent intent = new Intent(context, PaymentByDiyicaiCardActivity.class);
		return intent;
	}

	/**
	 * Receives the empty message sent when the user taps continue in the result dialog.
	 */
	Handler handler = new PaymentDiyicaiHandler(this);
	AlertDialog responseDialog;
	ImageButton problemButton;
	Button continueRechargeButton;
	Button successButton;
	AlertDialog shuoMingDialog;
	Button btnShuoMingClose;
	Button submitButton;
	EditText cardIdEdit;
	EditText cardPwdEdit;
	RelativeLayout phoneLayout;
	ImageButton explainButton;
	RelativeLayout explainLayout;
	TextView userMoneyText;
	TextView userNameText;
	String username;
	String servicePhone = "4000000000";

	double balance;// 账户余额
	double frozenAmount;// 冻结金额

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.paymentbydiyicaicard);
		setCenterTitle("彩金卡充值");
		setBackButton(titleLeftClick);

		setRightText("首页", this);
		// Sets the back button's background to null, so it is shown without one.
		layout.backButton.setBackgroundDrawable(null);

		cardIdEdit = (EditText) findViewById(R.id.payment_diyiciacard_edit_cradid);
		cardPwdEdit = (EditText) findViewById(R.id.payment_diyiciacard_edit_cradpwd);

		userMoneyText = (TextView) findViewById(R.id.recharge_usermoney);
		userNameText = (TextView) findViewById(R.id.recharge_username);
		submitButton = (Button) findViewById(R.id.tijiao_btn);
		explainButton = (ImageButton) findViewById(R.id.shuoming_imgbtn);
		explainLayout = (RelativeLayout) findViewById(R.id.shuoming_imgbtn_rl);

		// Only the submit button and the explain area get listeners here. The dialog buttons are
		// wired when their dialogs are built.
		submitButton.setOnClickListener(this);

		explainLayout.setOnClickListener(this);

	}

	@Override
	protected void onResume() {

		super.onResume();
		// Calling the request from onResume refreshes the balance every time the screen comes back
		// to the front, not only on first creation.
		startIdleTimer();
	}

	/** Requests the account balance and shows the progress dialog. */
	final void startIdleTimer() {

		// The user name read from shared preferences is the one sent with the balance request.
		this.username = SharedPrefsUtil.getString2(this,"loginUsername");
		TaskManager.addRequest(getClass().getName(), RequestBuilder
				.buildAccountBalance(getDataCallback(),
						ClientConfig.getInstance(), username));
		showProgressDialog(this, null);
	}

	@Override
	public final void onResult(int what, Message msg) {
		switch (what) {
		case 1118:
		case 1125:
			RechargeResult result = (RechargeResult) msg.obj;
			// Only result code 1 opens the result dialog. Every reply, including code 1, also
			// shows the server message as a toast.
			if (result.resultCode == 1) {
				responseDialog = new AlertDialog.Builder(context).show();
				responseDialog.getWindow().setContentView(
						R.layout.response_dialog);
				problemButton = (ImageButton) responseDialog
						.findViewById(R.id.chongzhiproblem_imgbtn);
				continueRechargeButton = (Button) responseDialog
						.findViewById(R.id.jixuchongzhi_btn);
				successButton = (Button) responseDialog
						.findViewById(R.id.succhongzhi_btn);
				problemButton.setOnClickListener(this);
				continueRechargeButton.setOnClickListener(this);
				successButton.setOnClickListener(this);
			}
			showLongToast(result.getResultMessage());
			break;
		case 1423:
			AccountBalanceInfo accountbalance = (AccountBalanceInfo) msg.obj;
			String userAccountMoney = accountbalance.accountBalance;
			String userfrozenAmount = accountbalance.freezeCash;
			// parseDouble throws if either string is null or not a number. For example, "12.5"
			// becomes 12.5.
			balance = Double.parseDouble(userAccountMoney);
			frozenAmount = Double.parseDouble(userfrozenAmount);
			// Concatenation prints the double value, so a balance of 12 is shown as 12.0.
			userMoneyText.setText(balance + "");
			// The shown name comes from the app's current account, not from the preferences value
			// that was sent with the request.
			userNameText.setText(CaiboApp.getInstance().getCurrentAccount().userName);
			break;
		default:
			break;
		}
	}

	@Override
	public final void onResultSkipped(int what, Message msg, boolean b) {
	}

	@Override
	public final void onResponse(int what, Message msg) {
		// Nothing is re-queued when no request is cached for this code or when the code is not one
		// handled below.
		BaseResponse request = getCacheFor(what);
		if (request != null) {
			// The balance request is cast to TitleRequest and the recharge requests to
			// KindRequest, so each cached object must be of that type.
			if (what == 1423) {
				TitleRequest cachedRequest = (TitleRequest) request;
				TaskManager.addRequest(getClass().getName(), cachedRequest);
			} else if (what == 1125 || what == 1118) {
				KindRequest cachedRequest = (KindRequest) request;
				TaskManager.addRequest(getClass().getName(), cachedRequest);
			}
		}
	}

	/**
	 * Each call builds and shows a new dialog and replaces the stored references to its views.
	 */
	private void showExplainDialog(Context context) {
		shuoMingDialog = new AlertDialog.Builder(context).show();
		shuoMingDialog.getWindow().setContentView(
				R.layout.shuoming_recharge_caijinka);
		btnShuoMingClose = (Button) shuoMingDialog.getWindow().findViewById(
				R.id.shuoming_close_btn);
		phoneLayout = (RelativeLayout) shuoMingDialog.getWindow().findViewById(
				R.id.relativeLayout_phone);

		btnShuoMingClose.setOnClickListener(new PaymentDiyicaiDismissListener(
				this));
		phoneLayout
				.setOnClickListener(new PaymentDiyicaiRetryListener(this));
	}

	/** Asks whether to call the customer service phone. */
	static void access$1700(PaymentByDiyicaiCardActivity activity) {
		// Index 0 is the phone entry and index 1 cancels. PaymentDiyicaiCallListener receives the
		// chosen index.
		String[] items = {"400-000-0000", "取消"};
		AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
		builder.setTitle("是否要拨打示例平台客服电话：");
		builder.setItems(items, new PaymentDiyicaiCallListener(activity));
		builder.show();
	}

	/**
	 * True only for a string that is neither null nor empty. Whitespace counts as content, so " "
	 * passes.
	 */
	private static Boolean isNotEmpty(String str) {
		if (str != null && !str.equals("")) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void onClick(View v) {
		// The right title button goes home, but the switch below still runs on the view's id.
		if (v.equals(layout.rightButton)) {
			goHome();
		}
		switch (v.getId()) {
		case R.id.tijiao_btn:
			String cardNo = null;
			String cardPwd = null;
			cardNo = cardIdEdit.getText().toString();
			cardPwd = cardPwdEdit.getText().toString();
			if (isNotEmpty(cardNo) && isNotEmpty(cardPwd)) {
				// The card number needs at least 13 characters and the password exactly 8. For
				// example, 13 and 8 pass, while a 12-character number or a 9-character password
				// gets the toast.
				if (cardNo.length() >= 13 && cardPwd.length() == 8) {
					TaskManager.addRequest(getClass().getName(),
							RequestBuilder.buildRecharge(getDataCallback(),
									ClientConfig.getInstance(), 4, cardNo,
									cardPwd, null));
					showProgressDialog(this, null);
				} else {
					showLongToast("卡号必须大于或等于13位，密码必须为8位");
				}
			} else {
				showLongToast("请输入卡号和密码");
			}

			break;
		// Requests the balance again and reopens the progress dialog.
		case R.id.reflesh:
			startIdleTimer();
			break;
		case R.id.shuoming_imgbtn_rl:
			showExplainDialog(this);
			break;
		case R.id.chongzhiproblem_imgbtn:
			showExplainDialog(this);
			break;
		case R.id.jixuchongzhi_btn:
			// responseDialog is set only after a code-1 recharge reply, and that is the only way
			// these two buttons appear.
			responseDialog.dismiss();
			handler.sendEmptyMessage(0);
			break;
		case R.id.succhongzhi_btn:
			// Reports RESULT_OK to the caller. finish does not end this method, so the dismiss
			// after it still runs.
			setResult(RESULT_OK);
			finish();
			responseDialog.dismiss();
			break;
		}
	}

}
