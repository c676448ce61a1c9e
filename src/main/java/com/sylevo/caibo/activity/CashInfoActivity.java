/*
 * Shows the user's cash records in four swipeable pages (all entries, recharges, frozen funds and
 * withdrawals), each a pull-to-refresh list with its own rows, adapter, helper, page counter,
 * refresh flag and task ids. The header radio group sets currentTab, and switchTab moves the
 * pager; requestFirstPage and requestNextPage read currentTab to choose which request to schedule.
 * Results come back through onResult, keyed by request id. For the four lists it appends rows,
 * advances that tab's page counter and decides whether more pages exist; for id 1534 it opens the
 * recharge page. onResultSkipped only winds down the pending refresh or load-more.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.app.request.RequestBuilder;
import com.sylevo.response.CashInfo;
import com.sylevo.response.CashInfoResponse;
import com.sylevo.response.FreezeDetail;
import com.sylevo.response.FreezeResponse;
import com.sylevo.response.PersonalMessageResponse;
import com.sylevo.response.RechargeRecord;
import com.sylevo.response.RechargeRecordList;
import com.sylevo.response.WithdrawList;
import com.sylevo.response.WithdrawRecord;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.model.PayUrlBuilder;
import com.sylevo.zgzcw.R;
import com.zentarex.widget.ListRefreshHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 现金流水
 */
public class CashInfoActivity extends BaseViewPagerActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
	/**
	 * Row lists for the four tabs, created in onCreate. Each object is passed to its adapter and
	 * to updateData, so results are cleared and appended in place and the list is never replaced.
	 */
	public List<FreezeDetail> freezeDetails;
	List<WithdrawRecord> withdrawRecords;
	List<RechargeRecord> rechargeRecords;
	ArrayList<CashInfo> cashInfos;

	/**
	 * Page views in pager order: all, recharge, freeze, withdraw. This is why switchTab maps tab
	 * codes 17, 19, 18, 20 to items 0, 1, 2, 3.
	 */
	ArrayList<View> pageViews;

	TextView	cashEmptyText;
	TextView	rechargeEmptyText;
	TextView	freezeEmptyText;
	TextView	withdrawEmptyText;
	ImageView	cashEmptyImage;
	ImageView	rechargeEmptyImage;
	ImageView	freezeEmptyImage;
	ImageView	withdrawEmptyImage;

	ListRefreshHelper cashHelper;
	ListRefreshHelper rechargeHelper;
	ListRefreshHelper freezeHelper;
	ListRefreshHelper withdrawHelper;
	/**
	 * Created empty in onCreate; switchTab checks it before a tab's first-load request.
	 */
	ArrayList<ListRefreshHelper>	helpers;

	PullToRefreshListView cashListView;
	CashInfoAdapter cashInfoAdapter;
	PullToRefreshListView rechargeListView;
	CashInfoAdapter rechargeAdapter;
	PullToRefreshListView freezeListView;
	CashInfoAdapter freezeAdapter;
	PullToRefreshListView withdrawListView;
	CashInfoAdapter withdrawAdapter;
	/**
	 * Built in the constructor so that it already exists when onCreate passes it to all four
	 * helpers.
	 */
	ListActionCallback listCallback;

	Context			context;
	// 标签类型：17 全部，18 冻结款，19 充值，20 提款
	byte			currentTab	= 17;
	/**
	 * Rows expected per page; a response reporting fewer than this many marks the end of that
	 * list.
	 */
	final int		pageSize	= 20;
	/**
	 * Pages loaded so far for each tab. The next request asks for page + 1, and onResult
	 * increments the counter only after a result arrives.
	 */
	private int cashPage = 1;
	private int freezePage = 1;
	private int rechargePage = 1;
	private int withdrawPage = 1;
	/**
	 * True while a first-page request of that tab is pending, so that its result replaces the rows
	 * instead of appending to them.
	 */
	boolean cashRefresh = false;
	boolean rechargeRefresh = false;
	boolean freezeRefresh = false;
	boolean withdrawRefresh = false;
	/**
	 * Ids returned by taskManager.schedule for the pending first-page and next-page requests; -1
	 * means none is pending.
	 */
	private short cashLoadTask = -1;
	private short rechargeLoadTask = -1;
	private short freezeLoadTask = -1;
	private short withdrawLoadTask = -1;
	private short cashMoreTask = -1;
	private short rechargeMoreTask = -1;
	private short freezeMoreTask = -1;
	private short withdrawMoreTask = -1;

	String			systemTime;
	String			sessionId;
	String			userId;

	public CashInfoActivity() {
		this.listCallback = new CashInfoListener(this);
	}

	/**
	 * Reloads the current tab from the start: sets its refresh flag, zeroes its page counter and
	 * asks for page 1. For example, cashPage goes to 0 and page 1 is requested; the result raises
	 * cashPage to 1, so the next requestNextPage asks for page 2.
	 */
	public final void requestFirstPage() {
		switch (currentTab) {
			case 17:
				cashRefresh = true;
				cashPage = 0;
				cashLoadTask = taskManager.schedule(this.getClass().getName(),
						RequestBuilder.buildCashInfoRequest(getDataCallback(), ClientConfig.getInstance(), cashPage + 1));
				break;
			case 18:
				freezeRefresh = true;
				freezePage = 0;
				freezeLoadTask = taskManager.schedule(this.getClass().getName(),
						RequestBuilder.buildFreezeRequest(getDataCallback(), ClientConfig.getInstance(), freezePage + 1));
				break;
			case 19:
				rechargeRefresh = true;
				rechargePage = 0;
				rechargeLoadTask = taskManager.schedule(this.getClass().getName(),
						RequestBuilder.buildRechargeRequest(getDataCallback(), ClientConfig.getInstance(), rechargePage + 1));
				break;
			case 20:
				withdrawRefresh = true;
				withdrawPage = 0;
				withdrawLoadTask = taskManager.schedule(this.getClass().getName(),
						RequestBuilder.buildWithdrawRequest(getDataCallback(), ClientConfig.getInstance(), "-", "-", "-", "desc", pageSize,
								withdrawPage + 1));
				break;
			default:
				break;
		}
	}

	/**
	 * Asks for the page after the last one loaded, without setting the refresh flag, so onResult
	 * appends the rows instead of replacing them.
	 */
	public final void requestNextPage() {
		switch (currentTab) {
			case 17:
				cashMoreTask = taskManager.schedule(this.getClass().getName(),
						RequestBuilder.buildCashInfoRequest(getDataCallback(), ClientConfig.getInstance(), cashPage + 1));
				break;
			case 18:
				freezeMoreTask = taskManager.schedule(this.getClass().getName(),
						RequestBuilder.buildFreezeRequest(getDataCallback(), ClientConfig.getInstance(), freezePage + 1));
				break;
			case 19:
				rechargeMoreTask = taskManager.schedule(this.getClass().getName(),
						RequestBuilder.buildRechargeRequest(getDataCallback(), ClientConfig.getInstance(), rechargePage + 1));
				break;
			case 20:
				withdrawMoreTask = taskManager.schedule(this.getClass().getName(),
						RequestBuilder.buildWithdrawRequest(getDataCallback(), ClientConfig.getInstance(), "-", "-", "-", "desc", pageSize,
								withdrawPage + 1));
				break;
			default:
				break;
		}
	}

	/**
	 * Moves the pager to the tab's page. Tab 17 requests nothing here, because onCreate already
	 * loads it. Each other tab requests its first page only when its helper is not in helpers and
	 * its preference flag is still true, and then clears the flag, so it loads once per activity
	 * instance on its first visit. currentTab must already equal tab, because requestFirstPage
	 * reads currentTab.
	 */
	private void switchTab(byte tab) {
		switch (tab) {
			case 17:
				viewPager.setCurrentItem(0);
				break;
			case 18:
				viewPager.setCurrentItem(2);
				if (!(helpers.contains(getHelper(tab)))) {
					if (SharedPrefsUtil.getBooleanDefaultTrue(context, "isfirst_freeze")) {
						requestFirstPage();
						SharedPrefsUtil.putBoolean(this, "isfirst_freeze", false);
					}
				}
				break;
			case 20:
				viewPager.setCurrentItem(3);
				if (!(helpers.contains(getHelper(tab)))) {
					if (SharedPrefsUtil.getBooleanDefaultTrue(context, "isfirst_pull")) {
						requestFirstPage();
						SharedPrefsUtil.putBoolean(this, "isfirst_pull", false);
					}
				}
				break;
			case 19:
				viewPager.setCurrentItem(1);
				if (!(helpers.contains(getHelper(tab)))) {
					if (SharedPrefsUtil.getBooleanDefaultTrue(context, "isfirst_recharge")) {
						requestFirstPage();
						SharedPrefsUtil.putBoolean(this, "isfirst_recharge", false);
					}
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Maps a tab code to its helper; any unknown code falls back to cashHelper.
	 */
	private ListRefreshHelper getHelper(byte tab) {
		ListRefreshHelper helper;
		switch (tab) {
			case 17:
				helper = cashHelper;
				break;
			case 18:
				helper = freezeHelper;
				break;
			case 19:
				helper = rechargeHelper;
				break;
			case 20:
				helper = withdrawHelper;
				break;
			default:
				helper = cashHelper;
				break;
		}
		return helper;
	}

	/**
	 * Leaves the page counter and rows untouched, so a later request asks for the same page again.
	 * A skipped load-more still passes true to updateData, so the list keeps offering more rows
	 * and the user can retry.
	 */
	@Override
	public final void onResultSkipped(int id, Message message, boolean networkFailure) {
		hideLogoWait();
		// Ends the pending refresh or load-more so the list can be pulled again.
		switch (id) {
			case 1025:
				if (cashRefresh) {
					cashHelper.completeRefresh();
					cashRefresh = false;
					cashLoadTask = -1;
				} else {
					cashMoreTask = -1;
					cashHelper.updateData(true, cashInfos);
				}
				break;
			case 1425:
				if (rechargeRefresh) {
					rechargeListView.onRefreshComplete();
					rechargeRefresh = false;
					rechargeLoadTask = -1;
				} else {
					rechargeMoreTask = -1;
					rechargeHelper.updateData(true, rechargeRecords);
				}
				break;
			case 1421:
				if (freezeRefresh) {
					freezeListView.onRefreshComplete();
					freezeRefresh = false;
					freezeLoadTask = -1;
				} else {
					freezeMoreTask = -1;
					freezeHelper.updateData(true, freezeDetails);
				}
				break;
			case 1404:
				if (withdrawRefresh) {
					withdrawListView.onRefreshComplete();
					withdrawRefresh = false;
					withdrawLoadTask = -1;
				} else {
					withdrawMoreTask = -1;
					withdrawHelper.updateData(true, withdrawRecords);
				}
				break;
			default:
				break;
		}
	}

	/**
	 * For each list id, this ends the refresh or load-more, clears the rows first only when it was
	 * a refresh, advances the page counter, appends the new rows and toggles the empty-state image
	 * and text. hasMore is true only for a full page: with pageSize 20, a count of 20 keeps
	 * load-more on, while 13 turns it off.
	 */
	@Override
	public final void onResult(int id, Message message) {
		hideLogoWait();
		boolean hasMore = true;
		switch (id) {
			case 1025:// 现金流水
				System.out.println("TSK_CASH_INFO");
				if (cashRefresh) {
					cashHelper.completeRefresh();
					cashRefresh = false;
					// Clearing only now, once the new page has arrived, keeps the old rows on
					// screen while the refresh runs.
					cashInfos.clear();
					cashLoadTask = -1;
				} else {
					cashMoreTask = -1;
				}
				cashPage++;
				CashInfoResponse response = (CashInfoResponse) message.obj;
				// Uses the count reported by the response, not the size of its list.
				hasMore = response.count < pageSize ? false : true;
				cashInfos.addAll(response.list);
				cashHelper.updateData(hasMore, cashInfos);
				// The empty-state views show only when no rows remain after the merge, for example
				// a refresh that returned nothing.
				if (cashInfos.size() == 0) {
					cashEmptyImage.setVisibility(View.VISIBLE);
					cashEmptyText.setVisibility(View.VISIBLE);
				} else {
					cashEmptyImage.setVisibility(View.GONE);
					cashEmptyText.setVisibility(View.GONE);
				}
				break;
			case 1425: // 充值记录
				System.out.println("TSK_RECHARGERECORD");
				if (rechargeRefresh) {
					rechargeListView.onRefreshComplete();
					rechargeRefresh = false;
					rechargeRecords.clear();
					rechargeLoadTask = -1;
				} else {
					rechargeMoreTask = -1;
				}
				rechargePage++;
				RechargeRecordList rechargeRecordList = (RechargeRecordList) message.obj;
				hasMore = rechargeRecordList.returnCount < pageSize ? false : true;
				rechargeRecords.addAll(rechargeRecordList.records);
				rechargeHelper.updateData(hasMore, rechargeRecords);
				if (rechargeRecords.size() == 0) {
					rechargeEmptyImage.setVisibility(View.VISIBLE);
					rechargeEmptyText.setVisibility(View.VISIBLE);
				} else {
					rechargeEmptyImage.setVisibility(View.GONE);
					rechargeEmptyText.setVisibility(View.GONE);
				}
				break;
			case 1421: // 冻结详情
				System.out.println("TSK_FREEZEDETAIL");
				if (freezeRefresh) {
					freezeListView.onRefreshComplete();
					freezeRefresh = false;
					freezeDetails.clear();
					freezeLoadTask = -1;
				} else {
					freezeMoreTask = -1;
				}
				freezePage++;
				FreezeResponse freezeResponse = (FreezeResponse) message.obj;
				hasMore = freezeResponse.count < pageSize ? false : true;
				freezeDetails.addAll(freezeResponse.list);
				freezeHelper.updateData(hasMore, freezeDetails);
				if (freezeDetails.size() == 0) {
					freezeEmptyImage.setVisibility(View.VISIBLE);
					freezeEmptyText.setVisibility(View.VISIBLE);
				} else {
					freezeEmptyImage.setVisibility(View.GONE);
					freezeEmptyText.setVisibility(View.GONE);
				}
				break;
			case 1404: // 提款记录
				System.out.println("TSK_TIKUAN");
				if (withdrawRefresh) {
					withdrawListView.onRefreshComplete();
					withdrawRefresh = false;
					withdrawRecords.clear();
					withdrawLoadTask = -1;
				} else {
					withdrawMoreTask = -1;
				}
				withdrawPage++;
				WithdrawList withdrawList = (WithdrawList) message.obj;
				hasMore = withdrawList.returnCount < pageSize ? false : true;
				withdrawRecords.addAll(withdrawList.records);
				withdrawHelper.updateData(hasMore, withdrawRecords);
				if (withdrawRecords.size() == 0) {
					withdrawEmptyImage.setVisibility(View.VISIBLE);
					withdrawEmptyText.setVisibility(View.VISIBLE);
				} else {
					withdrawEmptyImage.setVisibility(View.GONE);
					withdrawEmptyText.setVisibility(View.GONE);
				}
				break;
			case 1534: // 获取会话信息后打开充值页面
				if (message.obj != null) {
					PersonalMessageResponse persMsgResponse = (PersonalMessageResponse) message.obj;
					systemTime = persMsgResponse.systemTime;

					sessionId = persMsgResponse.sessionId;
					// The pay URL combines userId, read in onCreate, with this response's
					// systemTime and sessionId. It is handed to GouCaiChongZhi under the extra
					// chongzhiurl; when the response object is null, nothing opens.
					String url = PayUrlBuilder.getInstance().buildUrl(userId, systemTime, sessionId);
					Intent i = new Intent();
					i.putExtra("chongzhiurl", url);
					i.setClass(context, GouCaiChongZhi.class);
					startActivity(i);
				}
				break;
			default:
				break;
		}
	}

	@Override
	public final void onResponse(int id, Message message) {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addHeaderTabs(R.layout.cashinfo_title, R.id.cashinfo_title_radiogroup, -1);
		context = this;
		currentTab = 17;

		// Resets the first-visit flags, so every new instance loads the recharge, freeze and
		// withdraw tabs once, on their first visit, whatever an earlier instance left.
		SharedPrefsUtil.putBoolean(this, "isfirst_pull", true);
		SharedPrefsUtil.putBoolean(this, "isfirst_freeze", true);
		SharedPrefsUtil.putBoolean(this, "isfirst_recharge", true);

		// The lists must exist before the adapters are built and before requestFirstPage, since
		// onResult clears and fills these same objects.
		cashInfos = new ArrayList<CashInfo>();
		freezeDetails = new ArrayList<FreezeDetail>();
		withdrawRecords = new ArrayList<WithdrawRecord>();
		rechargeRecords = new ArrayList<RechargeRecord>();
		userId = CaiboApp.getInstance().getCurrentAccount().userId;
		setCenterTitle("现金流水");
		setBackButton(titleLeftClick);
		setRightVisible(false);

		// All four pages inflate the same layout, so each page's list and empty-state views are
		// found by the same ids inside its own root.
		View cashView = inflater.inflate(R.layout.cashinfonewpulltorefresh, viewPager, false);
		View rechargeView = inflater.inflate(R.layout.cashinfonewpulltorefresh, viewPager, false);
		View freezeView = inflater.inflate(R.layout.cashinfonewpulltorefresh, viewPager, false);
		View withdrawView = inflater.inflate(R.layout.cashinfonewpulltorefresh, viewPager, false);

		cashListView = (PullToRefreshListView) cashView.findViewById(R.id.pull_refresh_list);
		rechargeListView = (PullToRefreshListView) rechargeView.findViewById(R.id.pull_refresh_list);
		freezeListView = (PullToRefreshListView) freezeView.findViewById(R.id.pull_refresh_list);
		withdrawListView = (PullToRefreshListView) withdrawView.findViewById(R.id.pull_refresh_list);

		cashEmptyText = (TextView) cashView.findViewById(R.id.pulltorefresh_tv_tips);
		cashEmptyImage = (ImageView) cashView.findViewById(R.id.null_img);
		rechargeEmptyText = (TextView) rechargeView.findViewById(R.id.pulltorefresh_tv_tips);
		rechargeEmptyImage = (ImageView) rechargeView.findViewById(R.id.null_img);
		freezeEmptyText = (TextView) freezeView.findViewById(R.id.pulltorefresh_tv_tips);
		freezeEmptyImage = (ImageView) freezeView.findViewById(R.id.null_img);
		withdrawEmptyText = (TextView) withdrawView.findViewById(R.id.pulltorefresh_tv_tips);
		withdrawEmptyImage = (ImageView) withdrawView.findViewById(R.id.null_img);

		pageViews = new ArrayList<View>();
		pageViews.add(cashView);
		pageViews.add(rechargeView);
		pageViews.add(freezeView);
		pageViews.add(withdrawView);

		viewPager.setAdapter(new MissionPagerAdapter(CashInfoActivity.this, pageViews));

		helpers = new ArrayList<ListRefreshHelper>();
		// Each adapter receives the tab code used throughout this file, together with that tab's
		// row list.
		cashInfoAdapter = new CashInfoAdapter(this, cashInfos, (byte) 17);
		cashHelper = new ListRefreshHelper((byte) 13, cashListView, cashInfoAdapter, listCallback);

		freezeAdapter = new CashInfoAdapter(this, freezeDetails, (byte) 18);
		freezeHelper = new ListRefreshHelper((byte) 13, freezeListView, freezeAdapter, listCallback);

		rechargeAdapter = new CashInfoAdapter(this, rechargeRecords, (byte) 19);
		rechargeHelper = new ListRefreshHelper((byte) 13, rechargeListView, rechargeAdapter, listCallback);

		withdrawAdapter = new CashInfoAdapter(this, withdrawRecords, (byte) 20);
		withdrawHelper = new ListRefreshHelper((byte) 13, withdrawListView, withdrawAdapter, listCallback);

		// The initial check happens before the listener is set, so it does not reach
		// onCheckedChanged; the all tab is loaded by the explicit requestFirstPage that follows.
		radioGroup.check(R.id.cashinfo_title_rbtn_all);
		radioGroup.setOnCheckedChangeListener(this);
		requestFirstPage();
		// 显示等待
		initLogoWait(true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (cashInfos != null) {
			cashInfos = null;
		}

		if (freezeDetails != null) {
			freezeDetails = null;
		}

		if (rechargeRecords != null) {
			rechargeRecords = null;
		}

		if (withdrawRecords != null) {
			withdrawRecords = null;
		}

		if (cashInfoAdapter != null) {
			cashInfoAdapter = null;
		}

		if (freezeAdapter != null) {
			freezeAdapter = null;
		}

		if (rechargeAdapter != null) {
			rechargeAdapter = null;
		}

		if (withdrawAdapter != null) {
			withdrawAdapter = null;
		}
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
			case R.id.cashinfo_title_rbtn_all:
				currentTab = 17;
				switchTab((byte) 17);
				break;
			case R.id.cashinfo_title_rbtn_recharge:
				currentTab = 19;
				switchTab((byte) 19);
				break;
			case R.id.cashinfo_title_rbtn_freeze:
				currentTab = 18;
				switchTab((byte) 18);
				break;
			case R.id.cashinfo_title_rbtn_pull:
				currentTab = 20;
				switchTab((byte) 20);
				break;
		}
	}
}
