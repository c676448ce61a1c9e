/*
 * Shows PK bet records for one issue at a time in a pull-to-refresh list, in one of two modes
 * chosen by the "type" extra that the two intent factories set. onCreate asks for the issue list.
 * Its reply (command 369) fills allIssues, openIssues and betItems, picks the mode's first issue,
 * builds the issue selector and calls loadIssues. First-page replies replace an issue's cached
 * rows and reset its page count to 1, while next-page replies append and add 1; both hand the
 * cached list to listHelper. Per-issue state lives in three maps keyed by issue, so each issue
 * keeps its own rows, page count and more flag.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylevo.caibo.model.BetOrder;
import com.sylevo.caibo.model.CodeItem;
import com.sylevo.caibo.model.NameValue;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;
import com.zentarex.control.BetCallback;
import com.zentarex.control.ChoiceItem;
import com.zentarex.control.ChuanfaDialog;
import com.zentarex.widget.ListRefreshHelper;
import com.zentarex.widget.PopupListView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 晒战况
 * 
 */
public class PKBetRecordActivity extends BaseActivity implements View.OnClickListener {
	// 列表状态
	public final static byte TYPE_JOINED = 1;
	public final static byte TYPE_RECORD = 3;
	/**
	 * Defaults to TYPE_JOINED; onCreate overwrites it from the "type" extra, using the same
	 * default when the extra is missing.
	 */
	byte recordType = TYPE_JOINED;
	/**
	 * TYPE_JOINED is a byte, so the byte overload of putExtra is used, which is what getByteExtra
	 * in onCreate reads back.
	 */
	public static Intent newJoinedIntent(Context context) {
		Intent intent = new Intent(context, PKBetRecordActivity.class);
		intent.putExtra("type",TYPE_JOINED);
		return intent;
	}
	public static Intent newRecordIntent(Context context) {
		Intent intent = new Intent(context, PKBetRecordActivity.class);
		intent.putExtra("type",TYPE_RECORD);
		return intent;
	}
	// 列表数据与控件
	PullToRefreshListView recordList;
	ListRefreshHelper listHelper;
	ArrayList<NameValue> betItems = new ArrayList<NameValue>();
	ArrayList<CodeItem> menuItems = new ArrayList<CodeItem>();
	PopupListView shareMenu;
	String joinLabel = "参赛";
	String infoLabel = "活动说明";
	
	// 期次数据
	ArrayList<String> allIssues;
	ArrayList<String> openIssues;
	ArrayList<String> currentIssues;
	/**
	 * Rows loaded so far for each issue. getIssueData creates an entry on first use, and these
	 * lists are handed straight to listHelper, so they are the live list data.
	 */
	HashMap<String, ArrayList<BetOrder>> issueDataMap = new HashMap<String, ArrayList<BetOrder>>();
	/**
	 * Pages loaded per issue: 1 after a first-page reply, plus 1 per next-page reply; loadNextPage
	 * asks for this value plus 1.
	 */
	HashMap<String, Integer> pageCounts = new HashMap<String,Integer>();
	/**
	 * True only when the last reply for that issue held at least 20 rows.
	 */
	HashMap<String, Boolean> hasMoreMap = new HashMap<String, Boolean>();

	// 列表适配器数据
	ArrayList<BetOrder> pendingItems = new ArrayList<BetOrder>();
	
	// 请求ID
	short recordRequestId = -1, issueRequestId = -1,betRequestId = -1;

	// 期次选择器
	ArrayList<ChoiceItem> issueItems;
	ChuanfaDialog issueSelector;
	/**
	 * Empty until the issue-list reply picks the first issue; in joined mode loadIssues sends
	 * nothing while it is empty.
	 */
	String selectedIssue = "";
	View.OnClickListener issueClickListener = new PKBetRecordClickListener(this);
	BetCallback issueSelectListener = new PKBetRecordCallback(this);
	
	/**
	 * Builds the selector entries from currentIssues on the first call only and then caches them,
	 * so it must run after currentIssues is assigned. Every entry starts unchecked, and
	 * selectByName marks the chosen one afterwards.
	 */
	private ArrayList<ChoiceItem> getIssueItems(){
		if(issueItems==null){
			issueItems = new ArrayList<ChoiceItem>();
			for (int i = 0; i < currentIssues.size(); i++) {
				issueItems.add(new ChoiceItem(currentIssues.get(i), false));
			}
		}
		return issueItems;
	}

	/**
	 * Requests the first page of selectedIssue and keeps the id in recordRequestId. Joined mode
	 * returns early while no issue is chosen, so the call from onCreate does nothing there; record
	 * mode sends even with the empty issue. The spinner starts only when the sender returned a
	 * real id, since -1 means nothing was sent.
	 */
	final void loadIssues() {
		RequestSender h = RequestSender.getInstance();
		switch(recordType){
		case TYPE_JOINED:
			if(!selectedIssue.equals("")){
				recordRequestId = h.sendPkBetRecord(getDataCallback(),selectedIssue);
			}else{
				return;
			}
			break;
		case TYPE_RECORD:
			recordRequestId = h.sendPkGuoguan(getDataCallback(),selectedIssue);
			break;
		}
		if (recordRequestId != -1) {
			listHelper.getListView().setRefreshing();
		}
	}
	
	/**
	 * Asks for the issue list only while betItems is empty, so once a reply has added entries,
	 * later calls send nothing.
	 */
	final void loadBetList() {
		RequestSender h = RequestSender.getInstance();
		if(betItems.size()==0){
			betRequestId = h.sendPkIssueList(getDataCallback(), "3");
		}
	}

	/**
	 * Handles a tap in the title popup menu by its label text. If the join entry is chosen before
	 * any bet issue is known, it only shows the wait view and starts the issue-list request. The
	 * reply fills betItems but opens nothing, so a later tap is what opens PKBetActivity with the
	 * first entry's key.
	 */
	static void onMenuItemSelected(PKBetRecordActivity activity, String label) {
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
	 * Requests page getPageCount + 1 of the selected issue (for example page 2 after one
	 * first-page reply) and keeps the id in issueRequestId, which the next-page replies clear. The
	 * two senders take the page and the issue in opposite argument order.
	 */
	static void loadNextPage(PKBetRecordActivity activity) {
		RequestSender h = RequestSender.getInstance();
		switch (activity.recordType) {
		case TYPE_JOINED:
			activity.issueRequestId = h.sendPkBetRecordNextPage(activity.getDataCallback(), activity.selectedIssue,
					String.valueOf(activity.getPageCount(activity.selectedIssue) + 1));
			break;
		case TYPE_RECORD:
			activity.issueRequestId = h.sendPkGuoguanNextPage(activity.getDataCallback(),
					String.valueOf(activity.getPageCount(activity.selectedIssue) + 1), activity.selectedIssue);
			break;
		}
	}

	/**
	 * Shows the issue in white HTML in the title and routes taps on the title to
	 * issueClickListener.
	 */
	public final void showIssueTitle(String issue) {
		setTitleHtml("<font color='white'>" + issue + "</font>",
				issueClickListener);
	}
	
	/**
	 * Returns 0 for an issue that was never loaded and stores that default, so later increments
	 * start from it.
	 */
	final int getPageCount(String issue){
		if(!pageCounts.containsKey(issue)){
			pageCounts.put(issue, 0);
		}
		return pageCounts.get(issue);
	}

	public final ArrayList<BetOrder> getIssueData(String issue) {
		if(!issueDataMap.containsKey(issue)){
			issueDataMap.put(issue, new ArrayList<BetOrder>());
		}
		return issueDataMap.get(issue);
	}
	
	/**
	 * Defaults an unknown issue to false, so no load-more is offered until a reply says otherwise.
	 */
	public final boolean hasMoreData(String issue){
		if(!hasMoreMap.containsKey(issue)){
			hasMoreMap.put(issue, false);
		}
		return hasMoreMap.get(issue);
	}

	/**
	 * Dispatches each reply by command id, always hiding the wait view first.
	 */
	@Override
	public final void onResult(int commandId, Message message) {
		hideLogoWait();
		// Issue-list reply: an array of key/value pairs.
		if (commandId == 369) {
			betRequestId = -1;
			@SuppressWarnings("unchecked")
			NameValue[] array = (NameValue[])message.obj;
			ArrayList<String> tmpIssues = new ArrayList<String>();
			for(int i=0;i<array.length;i++){
				NameValue item = array[i];
				tmpIssues.add(item.key);
				// Keys valued "1" are the issues offered in record mode.
				if(item.value.equals("1")){
					openIssues.add(item.key);
				}
			}
			// Appends the first key and then the rest, so allIssues ends up holding every key in
			// reply order.
			if(tmpIssues.size()>0){
				allIssues.add(tmpIssues.get(0));
			}
			for(int i=1;i<tmpIssues.size();i++){
				allIssues.add(tmpIssues.get(i));
			}
			
			// Entries valued "0" are kept whole in betItems; their key is what the join menu
			// passes to PKBetActivity.
			for(int i=0;i<array.length;i++){
				NameValue item = array[i];
				if(item.value!=null&&item.value.equals("0")){
					betItems.add(item);
				}
			}
			if (recordType==TYPE_JOINED) {
				currentIssues = allIssues;
			}else if (recordType==TYPE_RECORD) {
				currentIssues = openIssues;
			}
			// When the mode has no issue, nothing is selected and no records are requested, so the
			// list stays empty.
			if (currentIssues.size()!=0) {
				selectedIssue = currentIssues.get(0);
				showIssueTitle(selectedIssue + "");
				issueSelector = new ChuanfaDialog(this,issueSelectListener, "期次选择", getIssueItems());
				issueSelector.selectByName(selectedIssue);
				loadIssues();
			}
		} else if (commandId == 370) {
			// First-page reply: replaces the issue's rows and resets its page count to 1. It
			// offers more only when the page held at least 20 rows; for example 20 rows gives true
			// and 7 gives false.
			recordRequestId = -1;
			@SuppressWarnings("unchecked")
			HashMap<String, Object> data = (HashMap<String, Object>) message.obj;
			String issue = (String) data.get("issue");
			ArrayList<BetOrder> pkdatas = (ArrayList<BetOrder>) data.get("pkdatas");
			getIssueData(issue).clear();
			getIssueData(issue).addAll(pkdatas);
			pageCounts.put(issue, 1);
			hasMoreMap.put(issue, pkdatas.size()<20?false:true);
			// Stops the pull-to-refresh spinner that loadIssues started before pushing the rows.
			listHelper.completeRefresh();
			listHelper.updateData(hasMoreData(issue),getIssueData(issue));
		} else if (commandId == 371) {
			issueRequestId = -1;
			@SuppressWarnings("unchecked")
			HashMap<String, Object> data = (HashMap<String, Object>) message.obj;
			// The issue comes from the reply, not from selectedIssue, so rows land under the issue
			// they were requested for.
			String issue = (String) data.get("issue");
			ArrayList<BetOrder> pkdatas = (ArrayList<BetOrder>) data.get("pkdatas");
			getIssueData(issue).addAll(pkdatas);
			// Next-page reply: appends rows and adds 1 to the issue's page count; no refresh
			// spinner is involved.
			pageCounts.put(issue, getPageCount(issue) + 1);
			hasMoreMap.put(issue, pkdatas.size()<20?false:true);
			listHelper.updateData(hasMoreData(issue),getIssueData(issue));
		} else if (commandId == 374) {
			// Handled like command 370: replace the rows, set the page count to 1 and stop the
			// spinner.
			recordRequestId = -1;
			@SuppressWarnings("unchecked")
			HashMap<String, Object> data = (HashMap<String, Object>) message.obj;
			String issue = (String) data.get("issue");
			ArrayList<BetOrder> pkdatas = (ArrayList<BetOrder>) data.get("pkdatas");
			getIssueData(issue).clear();
			getIssueData(issue).addAll(pkdatas);
			pageCounts.put(issue, 1);
			hasMoreMap.put(issue, pkdatas.size()<20?false:true);
			listHelper.completeRefresh();
			listHelper.updateData(hasMoreData(issue),getIssueData(issue));
		} else if (commandId == 375) {
			// Handled like command 371: append the rows and add 1 to the page count.
			issueRequestId = -1;
			@SuppressWarnings("unchecked")
			HashMap<String, Object> data = (HashMap<String, Object>) message.obj;
			String issue = (String) data.get("issue");
			ArrayList<BetOrder> pkdatas = (ArrayList<BetOrder>) data.get("pkdatas");
			getIssueData(issue).addAll(pkdatas);
			pageCounts.put(issue, getPageCount(issue) + 1);
			hasMoreMap.put(issue, pkdatas.size()<20?false:true);
			listHelper.updateData(hasMoreData(issue),getIssueData(issue));
		}
	}

	@Override
	public final void onResponse(int commandId, Message message) {
	}

	/**
	 * On a skipped or failed request, hides the wait view and clears all three ids, whichever
	 * request it was.
	 */
	@Override
	public final void onResultSkipped(int commandId, Message message, boolean isNetworkFailed) {
		hideLogoWait();
		recordRequestId = -1;
		issueRequestId = -1;
		betRequestId = -1;
	}

	@Override
	public void onClick(View view) {
		// The login/register title button that onResume sets for logged-out users routes here and
		// opens LoginActivity.
		if(view.equals(layout.rightButton)){
			startActivity(new Intent(context,LoginActivity.class));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pkbetrecordlist_layout);
		// Read before any request, because loadIssues and the issue-list reply both branch on it.
		recordType = getIntent().getByteExtra("type", TYPE_JOINED);
		// These lists must exist before the issue-list reply appends to them.
		allIssues = new ArrayList<String>();
		openIssues = new ArrayList<String>();
		currentIssues = new ArrayList<String>();
		
		recordList = (PullToRefreshListView) findViewById(R.id.pkbetrecord_ptrlist);
		listHelper = new ListRefreshHelper((byte) 2, recordList, new PKBetRecordAdapter(pendingItems,this), new PKBetRecordListener(this));
		// Records are requested first (a no-op in joined mode, since no issue is chosen yet), then
		// the issue list, whose reply selects an issue and loads again.
		loadIssues();
		loadBetList();
		initLogoWait(true);
	}

	/**
	 * Rebuilds the title bar on every resume so it follows the login state. Logged-in users get an
	 * image button whose popup menu holds the join and info entries; others get a login/register
	 * button.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		setBackButton(titleLeftClick);
		if (isLoggedIn()) {
			setTitleImageButton(R.drawable.mybetrecordinfo_rightbtn, (View.OnClickListener) null);
			menuItems.clear();
			menuItems.add(new CodeItem(R.drawable.icon_pk_join,joinLabel));
			menuItems.add(new CodeItem(R.drawable.icon_pk_activityinfo,infoLabel));
			// 150 dp converted to pixels; for example 300 px at density 2.0.
			int winWidth = (int)(150*displayMetrics.density);
			shareMenu = new PopupListView(this, menuItems, winWidth,
					new PKBetRecordTextCallback(this));
			layout.cardInfo.setOnClickListener(shareMenu.anchorClickListener);
		}else{
			setTitleRightButton((byte)0,R.string.loginandregister, this);
		}
	}
}
