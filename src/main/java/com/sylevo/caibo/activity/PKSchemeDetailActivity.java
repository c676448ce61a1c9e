/*
 * Shows a scheme-detail list for one user. onCreate reads the user id from the intent and binds an
 * empty SchemeDetailAdapter to the list view. It then sends one request through RequestSender,
 * with SchemeDetailHandler as the callback, and keeps the returned id so that onDestroy can cancel
 * that transaction.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.sylevo.caibo.model.ContentInfo;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;

import java.util.ArrayList;

public class PKSchemeDetailActivity extends BaseActivity implements
		View.OnClickListener {
	ArrayList<ContentInfo> schemeItems;
	LayoutInflater inflater4;
	ListView listView;
	SchemeDetailAdapter adapter;
	String userId;
	/**
	 * -1 means no request id is stored. Only onCreate sets it, and onDestroy tests it before
	 * cancelling.
	 */
	short requestId = -1;
	BaseMessageCallback callback = new SchemeDetailHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		userId = getIntent().getStringExtra("userid");
		setTitle(R.string.schemedetail);
		setBackButton(titleLeftClick);
		setTitleRightButton((byte) 2, -1, null);
		setContentView(R.layout.pk_scheme_detail_layout);
		schemeItems = new ArrayList<ContentInfo>();
		inflater4 = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		listView = (ListView) findViewById(R.id.pkscheme_list);
		adapter = new SchemeDetailAdapter(this, (byte) 0);
		listView.setAdapter(adapter);
		// The id returned here is what onDestroy passes to cancelTransaction.
		requestId = RequestSender.getInstance().requestLeagueRank(this.callback,
				userId);
		initLogoWait(true);
	}

	@Override
	public final void onResult(int what, Message msg) {
	}

	@Override
	public final void onResultSkipped(int what, Message msg, boolean b) {
	}

	@Override
	public final void onResponse(int what, Message msg) {
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	protected void onDestroy() {
		// The cancel is skipped only when no request id was stored.
		if (requestId != -1) {
			RequestSender.getInstance().getTransport()
					.cancelTransaction(requestId);
		}
		super.onDestroy();
	}

}
