/*
 * Shows one user's bet records in a pull-to-refresh list that loads page by page. onCreate reads
 * the user name, user id and a flag from the intent. It wraps a PKBetRecordAdapter over the shared
 * records list in a ListRefreshHelper, then calls startIdleTimer to send the first-page request.
 * onResult replaces the records on a refresh reply (372) and appends them on a load-more reply
 * (373). Each pending request id is kept so that onDestroy can cancel any transaction that has not
 * finished.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylevo.caibo.model.BetOrder;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;
import com.zentarex.transaction.TransactionEngine;
import com.zentarex.widget.ListRefreshHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class PKUserBetRecordActivity extends BaseActivity {

	Context context11;
	ListRefreshHelper listController;
	boolean fromPkSearch;
	ArrayList<BetOrder> records;
	/**
	 * -1 means no refresh is in flight. startIdleTimer sets it, and a 372 reply or a skipped reply
	 * clears it.
	 */
	short pendingRefreshRequest = -1;
	/**
	 * -1 means no load-more is in flight. A 373 reply or a skipped reply clears it, and onDestroy
	 * cancels it when it is not -1.
	 */
	short pendingLoadMoreRequest = -1;
	/**
	 * Counts the pages loaded: a refresh reply resets it to 1 and each load-more reply adds one.
	 */
	int page;
	String userName;
	String userId;
	ListActionCallback callback = new UserBetRecordListener(this);

	/**
	 * Sends the refresh request for userId and shows the list's refreshing indicator. The returned
	 * id is stored so that the reply can clear it or onDestroy can cancel it.
	 */
	public final void startIdleTimer() {
		pendingRefreshRequest = RequestSender.getInstance()
				.sendMyPkBetRecord(getDataCallback(), userId);
		listController.getListView().setRefreshing();
	}

	@Override
	public final void onResult(int what, Message msg) {
		hideLogoWait();

		switch (what) {
		case 372:
			HashMap<String, Object> map = (HashMap<String, Object>) msg.obj;
			ArrayList<BetOrder> records_new = (ArrayList<BetOrder>) map
					.get("pkdatas");
			page = 1;
			// Clearing and refilling keeps the same list instance that the adapter was built over,
			// so the adapter sees the new rows.
			records.clear();
			records.addAll(records_new);
			listController.completeRefresh();
			// A reply of 20 or more items means more pages may exist. For example, 20 items keeps
			// load-more on, while 7 items turns it off.
			listController.updateData(records_new.size() >= 20, records);
			pendingRefreshRequest = -1;
			break;
		case 373:
			map = (HashMap<String, Object>) msg.obj;
			ArrayList<BetOrder> records_more = ((ArrayList<BetOrder>) map
					.get("pkdatas"));
			page++;
			records.addAll(records_more);
			listController.updateData(records_more.size() >= 20, records);
			pendingLoadMoreRequest = -1;
			break;
		}
	}

	@Override
	public final void onResultSkipped(int what, Message msg, boolean b) {
		// A skipped reply clears both ids, so onDestroy does not try to cancel a transaction that
		// has already ended.
		pendingRefreshRequest = -1;
		pendingLoadMoreRequest = -1;
	}

	@Override
	public final void onResponse(int what, Message msg) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.pkbetrecordlist_layout);

		userName = getIntent().getStringExtra("username");
		userId = getIntent().getStringExtra("userid");
		fromPkSearch = getIntent().getBooleanExtra("frompksearch", false);
		setBackButton(titleLeftClick);
		setTitleRightButton((byte) 2, -1, null);
		setCenterTitle(userName);
		context11 = this;
		records = new ArrayList<BetOrder>();
		PullToRefreshListView view = (PullToRefreshListView) this
				.findViewById(R.id.pkbetrecord_ptrlist);
		// records is shared by this adapter and by onResult, so changes made in onResult show up
		// in the list.
		listController = new ListRefreshHelper((byte) 2, view,
				new PKBetRecordAdapter(records, this, (byte) 0), callback);

		startIdleTimer();
		initLogoWait(true);
	}

	@Override
	protected void onDestroy() {
		TransactionEngine transactionEngine = RequestSender.getInstance().getTransport();
		if (pendingRefreshRequest != -1) {
			transactionEngine.cancelTransaction(pendingRefreshRequest);
		}
		if (pendingLoadMoreRequest != -1) {
			transactionEngine.cancelTransaction(pendingLoadMoreRequest);
		}
		super.onDestroy();
	}

}
