/*
 * Shows four PK ranking lists in a view pager, one per rank type: 1 new, 2 week, 3 month and 4
 * all, matching the header radio buttons. Choosing a radio button calls selectRankType, which
 * moves the pager and fetches that tab's data on its first selection. loadRankData sends the type
 * as a string, and the ranking reply (command 368) names the type back, so onResult fills the
 * matching list and helper. A separate issue-list request fills betItems for the join entry of the
 * title popup menu, and onDestroy cancels whatever is still pending.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RadioGroup;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylevo.caibo.model.BetOrder;
import com.sylevo.caibo.model.CodeItem;
import com.sylevo.caibo.model.NameValue;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;
import com.zentarex.widget.ListRefreshHelper;
import com.zentarex.widget.PopupListView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 竞猜赛——排行榜
 * 
 */
public class PKLotteryRankActivity extends BaseViewPagerActivity implements View.OnClickListener,RadioGroup.OnCheckedChangeListener {
	// 列表数据与控件
	ArrayList<View> pageViews;
	/**
	 * Helpers whose tab has already been fetched through selectRankType; it is used only to decide
	 * whether to fetch.
	 */
	ArrayList<ListRefreshHelper> loadedTabs;
	PopupListView shareMenu;
	ListRefreshHelper newRankHelper;
	ListRefreshHelper allRankHelper;
	ListRefreshHelper monthRankHelper;
	ListRefreshHelper weekRankHelper;

	// 各列表数据源
	ArrayList<BetOrder> newRankItems;
	ArrayList<BetOrder> allRankItems;
	ArrayList<BetOrder> monthRankItems;
	ArrayList<BetOrder> weekRankItems;

	// 各列表适配器
	PKLotteryRankAdapter newRankSource;
	PKLotteryRankAdapter allRankSource;
	PKLotteryRankAdapter monthRankSource;
	PKLotteryRankAdapter weekRankSource;

	// 请求ID
	short rankRequestId = -1, betRequestId = -1;

	/**
	 * The type currently shown, from 1 to 4; it starts at 1, so onCreate loads the new-ranking
	 * tab.
	 */
	public byte rankType = 1;
	ArrayList<NameValue> betItems = new ArrayList<NameValue>();
	ArrayList<CodeItem> menuItems = new ArrayList<CodeItem>();
	String joinLabel = "参赛";
	String infoLabel = "活动说明";

	/**
	 * Starts the spinner on the current tab's list and requests that type as a string; for example
	 * rankType 3 is sent as "3".
	 */
	final void loadRankData() {
		RequestSender h = RequestSender.getInstance();
		getRankHelper(rankType).getListView().setRefreshing();
		rankRequestId = h.sendStatus(getDataCallback(), rankType+ "");
	}

	/**
	 * Asks for the issue list only while betItems is empty.
	 */
	final void loadBetList() {
		RequestSender h = RequestSender.getInstance();
		if (betItems.size() == 0) {
			betRequestId = h.sendPkIssueList(getDataCallback(), "3");
		}
	}

	/**
	 * For the join entry while no bet issue is known, this only shows the wait view and starts the
	 * load. The reply fills betItems but opens nothing, so a second tap reaches PKBetActivity with
	 * the first entry's key.
	 */
	static void onMenuItemSelected(PKLotteryRankActivity activity, String label) {
		if (label.equals(activity.joinLabel)) {
			if (activity.betItems.size() == 0) {
				activity.showLogoWait();
				activity.loadBetList();
			} else {
				Intent intent = new Intent(activity, PKBetActivity.class);
				intent.putExtra("issuekey", activity.betItems.get(0).key);
				activity.startActivity(intent);
			}
		} else if (label.equals(activity.infoLabel)) {
			Intent intent = new Intent();
			intent.setClass(activity, ShowPKInfoActivity.class);
			intent.putExtra("showbtn", false);
			activity.startActivity(intent);
		}
	}

	/**
	 * The pager index is rankType minus one, matching the page order built in onCreate: new, week,
	 * month, all. A type is fetched only on its first selection; later selections just show the
	 * rows already held.
	 */
	private void selectRankType(byte rankType) {
		this.rankType = rankType;
		switch (rankType) {
		case 1:
			this.viewPager.setCurrentItem(0);
			break;
		case 2:
			viewPager.setCurrentItem(1);
			break;
		case 3:
			viewPager.setCurrentItem(2);
			break;
		case 4:
			viewPager.setCurrentItem(3);
			break;
		}
		// onCreate loads the new-ranking tab without adding it here, so its first selection
		// through the radio group fetches it once more.
		if(!loadedTabs.contains(getRankHelper(rankType))){
			loadedTabs.add(getRankHelper(rankType));
			loadRankData();
		}
	}

	/**
	 * Maps a type to its helper; any value other than 2, 3 or 4 gives the new-ranking helper.
	 */
	public final ListRefreshHelper getRankHelper(byte rankType) {
		ListRefreshHelper helper = null;
		switch (rankType) {
		case 1:
			helper = newRankHelper;
			break;
		case 2:
			helper = weekRankHelper;
			break;
		case 3:
			helper = monthRankHelper;
			break;
		case 4:
			helper = allRankHelper;
			break;
		default:
			helper = newRankHelper;
			break;
		}
		return helper;
	}

	@Override
	public final void onResult(int commandId, Message message) {
		// Ranking reply: the "issue" field carries the type as a string (for example "2"), which
		// picks the list to replace. A late reply therefore fills its own tab even after the user
		// has switched.
		if (commandId == 368) {
			rankRequestId = -1;
			@SuppressWarnings("unchecked")
			HashMap<String, Object> data = (HashMap<String, Object>) message.obj;
			byte rankType = Byte.valueOf((String) data.get("issue"));
			ArrayList<BetOrder> pkdatas = (ArrayList<BetOrder>) data.get("pkdatas");
			switch (rankType) {
			case 1:
				newRankItems.clear();
				newRankItems.addAll(pkdatas);
				break;
			case 2:
				weekRankItems.clear();
				weekRankItems.addAll(pkdatas);
				break;
			case 3:
				monthRankItems.clear();
				monthRankItems.addAll(pkdatas);
				break;
			case 4:
				allRankItems.clear();
				allRankItems.addAll(pkdatas);
				break;
			}
			// Stops that tab's spinner, then hands it the refilled list.
			getRankHelper(rankType).completeRefresh();
			ListRefreshHelper helper = getRankHelper(rankType);
			ArrayList<BetOrder> rankItems;
			switch (rankType) {
			case 1:
				rankItems = newRankItems;
				break;
			case 2:
				rankItems = weekRankItems;
				break;
			case 3:
				rankItems = monthRankItems;
				break;
			case 4:
				rankItems = allRankItems;
				break;
			default:
				rankItems = newRankItems;
				break;
			}
			// Rankings are not paged, so load-more is always off.
			helper.updateData(false, rankItems);
		} else if (commandId == 369) {
			// Issue-list reply: keeps the entries valued "0" for the join menu.
			betRequestId = -1;
			@SuppressWarnings("unchecked")
			NameValue[] array = (NameValue[]) message.obj;
			for (int i = 0; i < array.length; i++) {
				NameValue item = array[i];
				if (item.value != null && item.value.equals("0")) {
					betItems.add(item);
				}
			}
		}
		// Hides the wait view for every command, ranking replies included.
		hideLogoWait();
	}

	@Override
	public final void onResponse(int commandId, Message message) {
	}

	/**
	 * Stops the spinner of the tab shown now, which is the one loadRankData started unless the
	 * user has switched since.
	 */
	@Override
	public final void onResultSkipped(int commandId, Message message,
			boolean isNetworkFailed) {
		hideLogoWait();
		getRankHelper(rankType).completeRefresh();
		rankRequestId = -1;
		betRequestId = -1;
	}

	@Override
	public void onClick(View view) {
		if (view.equals(layout.rightButton)) {
			startActivity(new Intent(context, LoginActivity.class));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		addHeaderTabs(R.layout.pklotteryrange_title,
				R.id.pklotteryrange_title_radiogroup, -1);
		
		// The four pages share one layout, and each gets its own pull-to-refresh list.
		View page1 = inflater.inflate(R.layout.newpullrefreshlist, viewPager, false);
		View page2 = inflater.inflate(R.layout.newpullrefreshlist, viewPager, false);
		View page3 = inflater.inflate(R.layout.newpullrefreshlist, viewPager, false);
		View page4 = inflater.inflate(R.layout.newpullrefreshlist, viewPager, false);

		PullToRefreshListView newRankList = (PullToRefreshListView) page1.findViewById(R.id.pull_refresh_list);
		PullToRefreshListView allRankList = (PullToRefreshListView) page2.findViewById(R.id.pull_refresh_list);
		PullToRefreshListView monthRankList = (PullToRefreshListView) page3.findViewById(R.id.pull_refresh_list);
		PullToRefreshListView weekRankList = (PullToRefreshListView) page4.findViewById(R.id.pull_refresh_list);

		// Pages are added as page1, page4, page3, page2, which gives the order new, week, month,
		// all that selectRankType's pager indexes assume. page2 holds the all-ranking list and
		// page4 the week list.
		pageViews = new ArrayList<View>();
		pageViews.add(page1);
		pageViews.add(page4);
		pageViews.add(page3);
		pageViews.add(page2);
		viewPager.setAdapter(new MissionPagerAdapter(this, pageViews));

		loadedTabs = new ArrayList<ListRefreshHelper>();
		
		newRankItems = new ArrayList<BetOrder>();
		allRankItems = new ArrayList<BetOrder>();
		monthRankItems = new ArrayList<BetOrder>();
		weekRankItems = new ArrayList<BetOrder>();

		// Each adapter gets the type its list shows, matching getRankHelper's mapping.
		newRankSource = new PKLotteryRankAdapter(newRankItems, context, (byte) 1);
		allRankSource = new PKLotteryRankAdapter(allRankItems, context, (byte) 4);
		monthRankSource = new PKLotteryRankAdapter(monthRankItems, context, (byte) 3);
		weekRankSource = new PKLotteryRankAdapter(weekRankItems, context, (byte) 2);

		newRankHelper = new ListRefreshHelper((byte) 1,
				newRankList, newRankSource, new PKLotteryRankListener(this, (byte) 0));
		allRankHelper = new ListRefreshHelper((byte) 1,
				allRankList, allRankSource, new PKLotteryRankListener(this, (byte) 0));
		monthRankHelper = new ListRefreshHelper((byte) 1,
				monthRankList, monthRankSource, new PKLotteryRankListener(this, (byte) 0));
		weekRankHelper = new ListRefreshHelper((byte) 1,
				weekRankList, weekRankSource, new PKLotteryRankListener(this, (byte) 0));
		// The button is checked before the listener is attached, so this triggers no
		// selectRankType call; onCreate loads type 1 itself just below.
		radioGroup.check(R.id.pklotteryrange_title_rbtn_new);
		radioGroup.setOnCheckedChangeListener(this);
		loadRankData();
		loadBetList();
		initLogoWait(true);
	}

	/**
	 * Cancels each request still pending, marked by an id other than -1, and clears that id.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (rankRequestId != -1) {
			RequestSender.getInstance().getTransport().cancelTransaction(rankRequestId);
			rankRequestId = -1;
		}
		if (betRequestId != -1) {
			RequestSender.getInstance().getTransport().cancelTransaction(betRequestId);
			betRequestId = -1;
		}
	}

	/**
	 * Resets the title and the popup menu on each resume so they follow the login state; the menu
	 * is 150 dp wide, converted to pixels.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		setCenterTitle("猜猜猜PK赛");
		setBackButton(titleLeftClick);
		if (isLoggedIn()) {
			setTitleImageButton(R.drawable.mybetrecordinfo_rightbtn, (View.OnClickListener) null);
			menuItems.clear();
			menuItems.add(new CodeItem(R.drawable.icon_pk_join, joinLabel));
			menuItems.add(new CodeItem(R.drawable.icon_pk_activityinfo,
					infoLabel));
			int winWidth = (int) (150 * displayMetrics.density);
			shareMenu = new PopupListView(this, menuItems, winWidth,
					new PKLotteryRankTextCallback(this));
			layout.cardInfo.setOnClickListener(shareMenu.anchorClickListener);
		} else {
			setTitleRightButton((byte) 0, R.string.loginandregister, this);
		}
	}

	/**
	 * Maps each header button to its rank type; any other id is ignored.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.pklotteryrange_title_rbtn_new:
			selectRankType((byte) 1);
			break;
		case R.id.pklotteryrange_title_rbtn_week:
			selectRankType((byte) 2);
			break;
		case R.id.pklotteryrange_title_rbtn_month:
			selectRankType((byte) 3);
			break;
		case R.id.pklotteryrange_title_rbtn_all:
			selectRankType((byte) 4);
			break;
		}
	}
}
