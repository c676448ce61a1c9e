/*
 * Runs payment with a bound card. start marks the task active and shows a BankCardPicker, which
 * calls back onCardSelected or onOtherSelected. Choosing a card sends a payment request with the
 * session token and the card's agreement number. On acceptance, a PayProcess polls for the
 * outcome. stop clears the active flag and releases the picker, the pending request and the
 * polling together.
 */
package com.zenbevio.secure.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zenbevio.secure.R;
import com.zenbevio.secure.activity.PayFailure;
import com.zenbevio.secure.activity.PayMain;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.task.PayTask2;

/**
 * 绑卡列表支付：弹出已绑定卡选择框。选卡后用该卡签约协议号发起支付，受理后由 {@link PayProcess}
 * 查询结果；选“其他卡”进入新卡支付页。
 */
public class BankListTask implements BankCardPicker.OnCardSelectedListener {
	protected final Activity activity;
	protected final PayContext session;
	private BankCardPicker picker;
	private PayTask2 payRequest;
	private PayProcess process;
	private boolean active;

	public BankListTask(Activity activity, PayContext session) {
		this.activity = activity;
		this.session = session;
	}

	public void start() {
		active = true;
		refresh();
	}

	/** 按当前绑卡重新显示选择框 */
	public void refresh() {
		// Ignored after stop or while the activity is finishing, so a late refresh cannot open a
		// dialog on a closing window.
		if (!active || activity.isFinishing()) {
			return;
		}
		// The old picker is dismissed so only one is ever showing.
		if (picker != null) {
			picker.dismiss();
		}
		// The picker is rebuilt from the current bankCards list, so cards bound or unbound since
		// the last show are reflected.
		picker = new BankCardPicker(activity, session.getPayInfo().bankCards, session.getOrderInfo(), this);
		picker.show();
	}

	public void stop() {
		active = false;
		if (picker != null) {
			picker.dismiss();
		}
		if (payRequest != null) {
			payRequest.cancel(true);
		}
		if (process != null) {
			process.stop();
		}
	}

	public boolean isActive() {
		return active;
	}

	@Override
	public void onCardSelected(BankCard card) {
		pay(card);
	}

	@Override
	public void onOtherSelected() {
		activity.startActivity(new Intent(activity, PayMain.class));
		// Finishing here hands the flow to the new-card screen instead of returning to the picker.
		activity.finish();
	}

	/** 用已绑定卡支付 */
	protected void pay(final BankCard card) {
		// The token is read once here, so the request and the later polling use the same value.
		final String token = session.getPayInfo().payToken;
		payRequest = new PayTask2(activity, session, card, R.string.ll_pay_msg) {
			@Override
			public void onSuccess() {
				// Polling is created only after acceptance. stop reaches it through this field.
				process = new PayProcess(activity, session, card, token, card.bindId);
				process.start();
			}

			@Override
			public void onResult(PayResult result) {
				// Records the result without closing the payment pages, unlike setResult.
				session.setPayResult(result);
			}

			@Override
			public void onFailure(PayResult result, String code) {
				// A failure opens PayFailure with the result, its code and its message. The
				// activity itself is not finished here.
				Intent intent = new Intent(activity, PayFailure.class);
				Bundle bundle = new Bundle();
				bundle.putParcelable("PAY_RESULT_FAILURE", result);
				intent.putExtra("PAY_RESULT_RETCODE", code);
				intent.putExtra("PAY_RESULT_RETMSG", result.getRetMsg());
				intent.putExtras(bundle);
				activity.startActivity(intent);
			}

			@Override
			public void onMessage(String message) {
			}
		};
		// The arguments are the token, the agreement number and an empty third value.
		payRequest.execute(token, card.bindId, "");
	}
}
