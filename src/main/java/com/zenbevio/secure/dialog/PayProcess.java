/*
 * Polls the payment result after acceptance. start shows a blocking progress dialog and sends the
 * first query. onQueryResult then either ends the flow or schedules the next query on the main
 * thread. stop sets the stopped flag, which onQueryResult and the delayed runnable both check, and
 * removes pending callbacks, so stopping holds even while a query is in flight. Success and
 * timeout end through PayContext.setResult, which closes the pages. Failure only records the
 * result and opens the failure page.
 */
package com.zenbevio.secure.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.zenbevio.secure.activity.PayFailure;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.pay.PayParams;
import com.zenbevio.secure.request.RequestTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付受理后查询结果：每 {@link #INTERVAL_MILLIS} 查一次（参数：令牌、签约协议号），最多
 * {@link #MAX_QUERIES} 次。result_pay 为 SUCCESS 时以该结果结束支付；FAILURE 时打开失败页；
 * 查满次数仍在处理中，以最后一次结果结束支付（结果码即服务端所给）。
 */
public final class PayProcess {
	public static final long INTERVAL_MILLIS = 2000L;
	public static final int MAX_QUERIES = 10;

	private final Activity activity;
	private final PayContext session;
	private final BankCard card;
	private final String token;
	private final String agreeNo;
	/**
	 * The handler is bound to the main looper, so each delayed query starts its AsyncTask from the
	 * UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private ProgressDialog progress;
	private int queries;
	private boolean stopped;

	public PayProcess(Activity activity, PayContext session, BankCard card, String token, String agreeNo) {
		this.activity = activity;
		this.session = session;
		this.card = card;
		this.token = token;
		this.agreeNo = agreeNo;
	}

	public void start() {
		stopped = false;
		queries = 0;
		// The dialog is skipped while the activity is finishing, to avoid attaching it to a window
		// that is going away.
		if (!activity.isFinishing()) {
			progress = ProgressDialog.show(activity, null, activity.getString(com.zenbevio.secure.R.string.ll_pay_msg), true, false);
		}
		query();
	}

	public void stop() {
		stopped = true;
		handler.removeCallbacksAndMessages(null);
		if (progress != null && progress.isShowing()) {
			progress.dismiss();
		}
	}

	private void query() {
		// The count is taken when a query is sent, so onQueryResult compares it including the
		// query just answered.
		queries++;
		new QueryTask().execute(token, agreeNo);
	}

	void onQueryResult(JSONObject response) {
		// Responses that arrive after stop are dropped, because the running QueryTask itself is
		// not cancelled.
		if (stopped) {
			return;
		}
		String state = response.optString("result_pay", "");
		// An empty reply, which RequestTask turns into {}, gives retCode "". That takes the
		// failure branch below.
		PayResult result = new PayResult(response.toString());
		// SUCCESS is tested first, so it wins even when ret_code is not 0000.
		if ("SUCCESS".equals(state)) {
			stop();
			session.setResult(result);
		} else if ("FAILURE".equals(state) || !RequestTask.CODE_SUCCESS.equals(result.getRetCode())) {
			stop();
			session.setPayResult(result);
			Intent intent = new Intent(activity, PayFailure.class);
			Bundle bundle = new Bundle();
			bundle.putParcelable("PAY_RESULT_FAILURE", result);
			intent.putExtra("PAY_RESULT_RETCODE", result.getRetCode());
			intent.putExtra("PAY_RESULT_RETMSG", result.getRetMsg());
			intent.putExtras(bundle);
			activity.startActivity(intent);
		} else if (queries >= MAX_QUERIES) {
			stop();
			session.setResult(result);
		} else {
			// The wait starts after this reply rather than after the last send, so slow replies
			// stretch the whole poll.
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (!stopped) {
						query();
					}
				}
			}, INTERVAL_MILLIS);
		}
	}

	private final class QueryTask extends RequestTask {
		QueryTask() {
			// msgResId 0 keeps RequestTask from showing its own progress dialog, since PayProcess
			// shows one for the whole poll.
			super(activity, session, 0);
		}

		@Override
		protected PayParams getParams() {
			return new PayParams("pay_query", "queryresult.htm");
		}

		@Override
		protected void putParams(JSONObject request, String[] args) throws JSONException {
			request.put("token", args[0]);
			request.put("no_agree", args[1]);
			// card_no is sent empty when no card was given.
			request.put("card_no", card == null ? "" : card.cardNo);
		}

		@Override
		public void onResponse(JSONObject response, String code, String message) {
			onQueryResult(response);
		}
	}
}
