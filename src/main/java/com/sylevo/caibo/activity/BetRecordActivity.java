/*
 * Shows a paged, pull-to-refresh list of a user's bet records, optionally only winning ones or
 * award records. loadRecords resets to the first page, and startIdleTimer asks for the page after
 * the last one received. Both route replies to onResult, which inserts a header row whenever the
 * record date changes. The two pending request ids let onDestroy cancel requests still in the
 * queue.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.request.RequestBuilder;
import com.sylevo.lottery.response.MessageListRequest;
import com.sylevo.response.BetRecord;
import com.sylevo.response.BetRecordListResponse;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;
import com.zentarex.widget.ListRefreshHelper;

import java.util.ArrayList;
import java.util.List;

public class BetRecordActivity extends BaseActivity implements View.OnClickListener {
	Context context4;
	PullToRefreshListView recordList;
	boolean refreshing;
	/**
	 * Id of the first-page request, -1 when none is pending; cleared when a refreshing reply
	 * arrives.
	 */
	private short pendingRequestId = -1;
	/**
	 * Id of the latest next-page request from startIdleTimer, -1 when none is pending.
	 */
	private short pendingOtherRequestId = -1;
	/**
	 * Number of pages received since the last reset; each request asks for pageIndex + 1.
	 */
	private int pageIndex = 1;
	private int totalCount = 0;
	List<BetRecord> records = new ArrayList<BetRecord>();
	/**
	 * Status sent with each request; onCreate sets it to "1" for winning-only lists.
	 */
	String statusFilter = "0";
	String nickname = "";
	boolean isUsAward = false;
	boolean isOther = false;
	/**
	 * A reply with at least this many records counts as having a further page.
	 */
	final int pageSize = 20;
	TaHemaiAdapter recordAdapter;
	ImageView emptyImage;
	TextView emptyTipView;
	ListRefreshHelper refreshHelper;
	ListActionCallback loadMoreListener = new BetRecordListener(this);
	String username;
	String userId;
	boolean winOnly;
	/**
	 * Date key of the last header added, so that consecutive records with the same key share one
	 * header; reset on each refresh.
	 */
	String lastDate = "";

	/**
	 * Restarts from page 1: pageIndex goes to 0, and refreshing makes onResult replace the list
	 * rather than append to it. The award request is used when isUsAward is set, the message list
	 * request otherwise. The refresh indicator shows only when the send returned an id other than
	 * -1.
	 */
	final void loadRecords() {
		pageIndex = 0;
		refreshing = true;
		if (username == null) {
			showLongToast("该用户信息暂时无法查看");
		} else {
			if (isUsAward) {
				pendingRequestId = requestSender.send(getClass().getName(), RequestBuilder.buildAwardRecordRequest(getDataCallback(), ClientConfig.getInstance(), "0", pageIndex + 1, username, statusFilter, "1", ""));
			} else {
				pendingRequestId = requestSender.send(getClass().getName(), RequestBuilder.buildMessageListRequest(getDataCallback(), ClientConfig.getInstance(), "0", pageIndex + 1, username, statusFilter, ""));
			}
			if (pendingRequestId != -1)
				refreshHelper.getListView().setRefreshing();
		}
	}

	/**
	 * The extras keys must match those read in onCreate. No isUsAward extra is set here, so an
	 * intent from this method opens in the non-award mode.
	 */
	public static Intent createIntent(Context context, String username, String nickname, boolean winOnly, String userId, boolean isOther) {
		Intent intent = new Intent(context, BetRecordActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("username", username);
		bundle.putBoolean("iswin", winOnly);
		bundle.putString("nickname", nickname);
		bundle.putString("userid", userId);
		bundle.putBoolean("isother", isOther);
		intent.putExtras(bundle);
		return intent;
	}

	/**
	 * The right title button opens the own data page when the shown nickname equals the current
	 * account's, and otherwise the profile for userId.
	 */
	@Override
	public void onClick(View v) {
		if (v.equals(layout.rightButton)) {
			String targetId = userId;
			String name = nickname;
			if (name.equals(CaiboApp.getInstance().getCurrentAccount().nickName)) {
				startActivity(new Intent(this, MyDataActivity.class));
			} else {
				startActivity(PersonalInformationActivity.newIntent(context4, targetId, name, 1));
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context4 = this;
		Bundle extras = getIntent().getExtras();
		username = extras.getString("username");
		winOnly = extras.getBoolean("iswin");
		nickname = extras.getString("nickname");
		userId = extras.getString("userid");
		isOther = extras.getBoolean("isother");
		isUsAward = extras.getBoolean("isUsAward");
		if (winOnly)
			statusFilter = "1";// 中奖彩票
		setContentView(R.layout.newpullrefreshnewlist);
		setBackButton(titleLeftClick);
		setRightVisible(false);

		// Award lists and other users' lists only set a title; the own list also sends a query and
		// updates a statistic.
		if (isUsAward) {
			setCenterTitle("奖励彩票");
		} else if (isOther) {
			setCenterTitle("他的彩票");
		} else {
			String title = winOnly ? "中奖彩票" : "我的彩票";
			setCenterTitle(title);
			RequestSender.getInstance().sendQuery3(getDataCallback());
			CaiboApp.getInstance().updateStatistic(19, 0);
		}

		recordList = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		emptyTipView = (TextView) findViewById(R.id.pulltorefresh_tv_tips);
		emptyImage = (ImageView) findViewById(R.id.null_img);
		recordAdapter = new TaHemaiAdapter(records, context4, isOther);
		refreshHelper = new ListRefreshHelper((byte) 8, recordList, recordAdapter, loadMoreListener);
		// Award lists skip the load here because onResume loads them.
		if (!isUsAward)
			loadRecords();
		initLogoWait(true);
	}

	/**
	 * Requests the page after the last one received, with the same parameters as loadRecords; its
	 * id is tracked separately so that a refresh does not overwrite it.
	 */
	public final void startIdleTimer() {
		if (username == null) {
			showLongToast("该用户信息暂时无法查看");
		} else {
			if (isUsAward) {
				pendingOtherRequestId = requestSender.send(getClass().getName(), RequestBuilder.buildAwardRecordRequest(getDataCallback(), ClientConfig.getInstance(), "0", pageIndex + 1, username, statusFilter, "1", ""));
			} else {
				pendingOtherRequestId = requestSender.send(getClass().getName(), RequestBuilder.buildMessageListRequest(getDataCallback(), ClientConfig.getInstance(), "0", pageIndex + 1, username, statusFilter, ""));
			}
		}
	}

	@Override
	public final void onResult(int whatMessage, Message msg) {
		switch (whatMessage) {
		case 1570:
		case 1580:
			// A refreshing reply replaces the list, so records and lastDate are cleared before the
			// new page is added; a next-page reply is appended.
			if (refreshing) {
				recordList.onRefreshComplete();
				refreshing = false;
				lastDate = "";
				records.clear();
				pendingRequestId = -1;
			} else {
				pendingOtherRequestId = -1;
			}
			BetRecord item = null;
			pageIndex++;
			BetRecordListResponse response = (BetRecordListResponse) msg.obj;
			totalCount = response.returnCount;
			boolean hasMore = false;
			if (totalCount >= pageSize) {
				hasMore = true;
			}
			// Reads returnCount entries from betList, so the reply must hold at least that many. A
			// date starting with "20" is cut to its characters 5 to 9 for comparison. A header row
			// carrying the full date goes in before the first record of each new key.
			for (int i = 0; i < totalCount; i++) {
				item = (BetRecord) response.betList.get(i);
				String curdate = (item.date.startsWith("20")) ? item.date.substring(5, 10) : item.date;
				if (!"".equals(lastDate) && lastDate.equals(curdate)) {
					records.add(item);
				} else {
					lastDate = curdate;
					BetRecord itemHeader = new BetRecord();
					itemHeader.isHeader = true;
					itemHeader.date = item.date;
					records.add(itemHeader);
					records.add(item);
				}
			}
			// The empty view shows only when the first page has no records.
			if (pageIndex == 1 && totalCount == 0) {
				emptyImage.setVisibility(View.VISIBLE);
				emptyTipView.setVisibility(View.VISIBLE);
			} else {
				emptyImage.setVisibility(View.GONE);
				emptyTipView.setVisibility(View.GONE);
			}

			refreshHelper.updateData(hasMore, records);
			// The end-of-range notice appears when a non-empty page is shorter than pageSize, or
			// when a later page comes back empty.
			if (totalCount != 0 && !hasMore) {
				refreshHelper.showQueryRangeLimit();

			} else if (pageIndex != 1 && totalCount == 0) {
				refreshHelper.showQueryRangeLimit();
			}
			hideLogoWait();
			break;
		}
	}

	@Override
	public final void onResultSkipped(int arg0, Message arg1, boolean arg2) {
		hideLogoWait();
	}

	/**
	 * Only message 1570 is resent, using the cached request, which must be a MessageListRequest.
	 */
	@Override
	public final void onResponse(int requestId, Message responseStatus) {
		BaseResponse response = getCacheFor(requestId);
		if (response != null && requestId == 1570) {
			MessageListRequest requestParam = (MessageListRequest) response;
			requestSender.send(getClass().getName(), requestParam);
		}
	}

	@Override
	protected void onResume() {

		super.onResume();
		// The award list loads on every resume; onCreate leaves its first load to here.
		if (isUsAward) {
			loadRecords();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Each request still pending is cancelled in the queue; then the record list and adapter
		// references are dropped.
		if (pendingRequestId != -1) {
			requestSender.getQueue().cancelTransaction(pendingRequestId);
			pendingRequestId = -1;
		}
		if (pendingOtherRequestId != -1) {
			requestSender.getQueue().cancelTransaction(pendingOtherRequestId);
			pendingOtherRequestId = -1;
		}
		if (records != null) {
			records.clear();
			records = null;
		}
		if (recordAdapter != null) {
			recordAdapter = null;
		}
	}
}
