/*
 * A routing screen with no layout of its own. It starts one background task chosen from the
 * session's pay info, and on resume it checks that at least one bound card is supported. When
 * cardInfo is "true" it starts PayTask2; otherwise pay type "2" or "5" starts AuthTask and "4"
 * starts BankListTask. Each task field is stopped before it is replaced, and all of them are
 * stopped in onDestroy.
 */
package com.zenbevio.secure.activity;

import android.content.Intent;
import android.os.Bundle;

import com.zenbevio.secure.dialog.AuthTask;
import com.zenbevio.secure.dialog.BankListTask;
import com.zenbevio.secure.dialog.PayTask2;
import com.zenbevio.secure.model.PayContext;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.util.BankSupportChecker;
import com.zenbevio.secure.util.SessionLoader;

import java.util.List;

public class PayBankList extends BaseActivity {

	private PayInfo info;
	private PayContext session;

	private BankListTask bankListTask = null;
	private AuthTask authTask = null;
	private PayTask2 payTask = null;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		session = SessionLoader.getSession(sessionKey);
		if (session != null) {
			info = session.getPayInfo();
			// The comparison ignores case, so "TRUE" also selects the pay task.
			if ("true".equalsIgnoreCase(info.cardInfo)) {
				if (payTask != null) {
					payTask.stop();
				}
				payTask = new PayTask2(this, session);
				payTask.start();
			} else {
				String method = info.payType;
				if (method.equalsIgnoreCase("2")
						|| method.equalsIgnoreCase("5")) {
					if (authTask != null) {
						authTask.stop();
					}
					authTask = new AuthTask(this, session);
					authTask.start();

				} else if (!method.equalsIgnoreCase("1") && method.equalsIgnoreCase("4")) {
					if (bankListTask != null) {
						bankListTask.stop();
					}
					bankListTask = new BankListTask(this, session);
					bankListTask.start();
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (bankListTask != null) {
			bankListTask.stop();
		}
		if (authTask != null) {
			authTask.stop();
		}
		if (payTask != null) {
			payTask.stop();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// info is set only when a session was found, so without one onResume does nothing.
		if (info != null) {
			List bankcards = info.bankCards;
			// 不支持银行
			if (bankcards == null || bankcards.isEmpty()
					|| !BankSupportChecker.hasSupportedCard(info, bankcards)) {
				this.startActivity(new Intent(this, PayMain.class));
				finish();
			} else {
				// Otherwise the running auth task is refreshed, or failing that the bank list
				// task; the pay task is not refreshed here.
				if (authTask != null && authTask.isActive()) {
					authTask.refresh();
				} else if (bankListTask != null && bankListTask.isActive()) {
					bankListTask.refresh();
				}
			}
		}
	}
}
