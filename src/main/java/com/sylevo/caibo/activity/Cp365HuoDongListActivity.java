/*
 * Lists reward activities in a pull-to-refresh list: onCreate builds a TweetNewsListAdapter over
 * activityList, wraps it in a ListRefreshHelper with auto-load off and sends the first request.
 * Request replies go to HuoDongListHandler and list actions go to HuoDongListCallback, both bound
 * to this activity.
 */
package com.sylevo.caibo.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylevo.caibo.model.Tweet;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;
import com.zentarex.widget.ListRefreshHelper;

import java.util.ArrayList;

public class Cp365HuoDongListActivity extends BaseActivity implements
		View.OnClickListener, DialogInterface.OnClickListener {

	PullToRefreshListView listView;
	ListRefreshHelper listAdapter;
	ArrayList<Tweet> activityList;

	/**
	 * pageSize, pendingRequestId and loading are kept here for the callbacks; pageIndex restarts
	 * at 0 on every reload.
	 */
	final int pageSize = 5;
	short requestId = -1;
	short pendingRequestId = -1;
	int pageIndex = 0;
	boolean loading = false;
	ListActionCallback adapterListener = new HuoDongListCallback(this);
	public ActionListener requestCallback = new HuoDongListHandler(this);

	@Override
	protected void onCreate(Bundle b) {
		super.onCreate(b);
		setContentView(R.layout.newpullrefreshlist);
		initLogoWait(true);
		setTitle(R.string.jianglihuodong);
		setBackButton(titleLeftClick);
		setRightVisible(false);

		activityList = new ArrayList<Tweet>();
		TweetNewsListAdapter adapter = new TweetNewsListAdapter(this,
				activityList);
		listView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		listAdapter = new ListRefreshHelper((byte) 12, listView,
				adapter, adapterListener);
		listAdapter.setAutoLoad(false);
		startIdleTimer();

	}
	
	/**
	 * Resets paging to the first page, marks a load as in progress and sends the list request.
	 */
	public final void startIdleTimer() {
		loading = true;
		pageIndex = 0;
		requestId = RequestSender.getInstance().requestHuoDongList(requestCallback);
		// The refresh spinner is shown only when the request was issued, because -1 means no
		// request id came back.
		if (requestId != -1)
			listAdapter.getListView().setRefreshing();
	}

	@Override
	public void onClick(View v) {
		// Tapping the card-info view opens the help screen with argument 4.
		if (v.equals(layout.cardInfo)) {
			startActivity(FAQHelpActivity.createIntent(context, 4));
		}

	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}

	@Override
	public final void onResult(int taskId, Message result) {
	}

	@Override
	public final void onResultSkipped(int taskId, Message result, boolean flag) {
	}

	@Override
	public final void onResponse(int resultCode, Message result) {

	}
}
