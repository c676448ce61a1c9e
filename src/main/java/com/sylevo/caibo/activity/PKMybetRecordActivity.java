/*
 * Shows the logged-in user's own PK bet records in a pull-to-refresh list, switching to an empty
 * panel with a join button when there are none or the user is logged out. loadRecords fetches the
 * first page (command 372), whose reply replaces records and sets pageIndex to 1; next-page
 * replies (command 373) append and add 1. The issue-list reply (command 369) fills betItems, and
 * openJoinedBet passes the first entry's key to PKBetActivity. Returning with RESULT_OK from that
 * screen or from login reloads the records.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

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
 * 竞猜赛——我的投注记录
 * 
 */
public class PKMybetRecordActivity extends BaseActivity implements View.OnClickListener {
	
	LinearLayout recordContainer;
	LinearLayout emptyPanel;
	Button joinButton;
	// 列表数据与控件
	PullToRefreshListView recordList;
	ListRefreshHelper listHelper;
	PopupListView shareMenu;
	/**
	 * Entries valued "0" from the issue-list reply; both join actions open the first one.
	 */
	ArrayList<NameValue> betItems = new ArrayList<NameValue>();
	ArrayList<CodeItem> menuItems = new ArrayList<CodeItem>();
	String joinLabel = "参赛";
	String infoLabel = "活动说明";
	
	// 列表数据
	ArrayList<BetOrder> records = new ArrayList<BetOrder>();
	
	// 请求ID
	short recordRequestId = -1, pageRequestId = -1,betRequestId = -1;
	
	// 页码
	int pageIndex = 0;
	
	/**
	 * Only logged-in users are queried, and the spinner starts only when the sender returned a
	 * real id.
	 */
	final void loadRecords() {
		if (isLoggedIn()) {
			recordRequestId = RequestSender.getInstance().sendMyPkBetRecord(getDataCallback(),null);
			if (recordRequestId != -1) {
				listHelper.getListView().setRefreshing();
			}
		}
	}
	
	
	/**
	 * Requests the issue list only while betItems is empty.
	 */
	private void loadJoinedBets(){
		RequestSender h = RequestSender.getInstance();
		if(betItems.size()==0){
			betRequestId = h.sendPkIssueList(getDataCallback(), "3");
		}
	}
	/**
	 * While no issue is known, this only shows the wait view and starts the load, and nothing
	 * opens when the reply arrives. Otherwise it opens PKBetActivity for the first issue with
	 * request code 32, and an OK result reloads the records.
	 */
	final void openJoinedBet() {
		if(betItems.size()==0){
			showLogoWait();
			loadJoinedBets();
		}else{
			Intent intent = new Intent(this,PKBetActivity.class);
			intent.putExtra("issuekey", betItems.get(0).key);
			startActivityForResult(intent, 32);
		}
	}

	static void onMenuItemSelected(PKMybetRecordActivity activity, String label) {
		if (label.equals(activity.joinLabel)) {
			activity.openJoinedBet();
		} else if (label.equals(activity.infoLabel)) {
			Intent intent = new Intent();
			intent.setClass(activity, ShowPKInfoActivity.class);
			intent.putExtra("showbtn", false);
			activity.startActivity(intent);
		}
	}

	/**
	 * Requests page pageIndex + 1; for example page 2 after the first-page reply.
	 */
	static void loadNextPage(PKMybetRecordActivity activity) {
		RequestSender.getInstance().sendMyPkBetRecordNextPage(activity.getDataCallback(), String.valueOf(activity.pageIndex + 1), null);
	}

	@Override
	public final void onResult(int commandId, Message message) {
		hideLogoWait();
		if (commandId == 369) {
			betRequestId = -1;
			@SuppressWarnings("unchecked")
			NameValue[] array = (NameValue[])message.obj;
			for(int i=0;i<array.length;i++){
				NameValue item = array[i];
				if(item.value!=null&&item.value.equals("0")){
					betItems.add(item);
				}
			}
		} else if (commandId == 372) {
			// First-page reply: replaces the rows and resets pageIndex to 1. It offers more only
			// when at least 20 rows came; for example 20 gives true and 12 gives false.
			recordRequestId = -1;
			@SuppressWarnings("unchecked")
			HashMap<String, Object> data = (HashMap<String, Object>) message.obj;
			ArrayList<BetOrder> pkdatas = (ArrayList<BetOrder>) data.get("pkdatas");
			records.clear();
			records.addAll(pkdatas);
			pageIndex = 1;
			boolean hasMoreData = pkdatas.size()<20?false:true;
			listHelper.completeRefresh();
			listHelper.updateData(hasMoreData,records);
			// An empty first page hides the header and list and shows the join panel; any rows
			// bring the list back.
			if(pkdatas.size()==0){
				recordContainer.setVisibility(View.GONE);
				listHelper.getListView().setVisibility(View.GONE);
				emptyPanel.setVisibility(View.VISIBLE);
			}else{
				recordContainer.setVisibility(View.VISIBLE);
				listHelper.getListView().setVisibility(View.VISIBLE);
				emptyPanel.setVisibility(View.GONE);
			}
		} else if (commandId == 373) {
			// Next-page reply: appends the rows and advances pageIndex by one.
			pageRequestId = -1;
			@SuppressWarnings("unchecked")
			HashMap<String, Object> data = (HashMap<String, Object>) message.obj;
			ArrayList<BetOrder> pkdatas = (ArrayList<BetOrder>) data.get("pkdatas");
			records.addAll(pkdatas);
			pageIndex++;
			boolean hasMoreData = pkdatas.size()<20?false:true;
			listHelper.updateData(hasMoreData,records);
		}
	}
	
	@Override
	public final void onResponse(int commandId, Message message) {
	}

	@Override
	public final void onResultSkipped(int commandId, Message message, boolean isNetworkFailed) {
		hideLogoWait();
		recordRequestId = -1;
		pageRequestId = -1;
		betRequestId = -1;
	}

	/**
	 * Request codes 32 (bet screen) and 33 (login) both reload the records on RESULT_OK, so a new
	 * bet or a fresh login shows up without leaving the screen.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 32:
				loadRecords();
				break;
			case 33:
				loadRecords();
				break;
			}
		}
	}

	/**
	 * The title login button waits for a result so that a successful login reloads the list. The
	 * join button requires a login and shows a toast otherwise.
	 */
	@Override
	public void onClick(View view) {
		if(view.equals(layout.rightButton)){
			startActivityForResult(new Intent(context,LoginActivity.class),33);
		}else if(view.equals(joinButton)){
			if (!isLoggedIn()) {
				showLongToast(getString(R.string.nologintoast));
			} else {
				openJoinedBet();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pkbetrecordlist_layout);
		recordList = (PullToRefreshListView) findViewById(R.id.pkbetrecord_ptrlist);
		listHelper = new ListRefreshHelper((byte) 2, recordList, new PKBetRecordAdapter(records,this,(byte) 0), new MyBetRecordListener(this));
		recordContainer = (LinearLayout) findViewById(R.id.pkbetrecord_ll_header);
		emptyPanel = (LinearLayout) findViewById(R.id.pkbattle_ll_pkinfo);
		joinButton = (Button) findViewById(R.id.pkjoin_btn);
		joinButton.setOnClickListener(this);
		// Logged out, only the empty panel is shown, since loadRecords below sends nothing.
		if (!isLoggedIn()) {
			recordContainer.setVisibility(View.GONE);
			listHelper.getListView().setVisibility(View.GONE);
			emptyPanel.setVisibility(View.VISIBLE);
		}
		loadRecords();
		loadJoinedBets();
		initLogoWait(true);
	}

	/**
	 * Cancels each request still pending, marked by an id other than -1, and clears that id.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (recordRequestId != -1) {
			RequestSender.getInstance().getTransport().cancelTransaction(recordRequestId);
			recordRequestId = -1;
		}
		if (pageRequestId != -1) {
			RequestSender.getInstance().getTransport().cancelTransaction(pageRequestId);
			pageRequestId = -1;
		}
		if (betRequestId != -1) {
			RequestSender.getInstance().getTransport().cancelTransaction(betRequestId);
			betRequestId = -1;
		}
	}

	/**
	 * Rebuilds the title bar on each resume so it follows the login state; logged-in users get the
	 * popup menu, and others get the login/register button handled in onClick.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		setCenterTitle("我的投注");
		setBackButton(titleLeftClick);
		if (isLoggedIn()) {
			setTitleImageButton(R.drawable.mybetrecordinfo_rightbtn, (View.OnClickListener) null);
			menuItems.clear();
			menuItems.add(new CodeItem(R.drawable.icon_pk_join,joinLabel));
			menuItems.add(new CodeItem(R.drawable.icon_pk_activityinfo,infoLabel));
			int winWidth = (int)(150*displayMetrics.density);
			shareMenu = new PopupListView(this, menuItems, winWidth,
					new MyBetRecordTextListener(this));
			layout.cardInfo.setOnClickListener(shareMenu.anchorClickListener);
		}else{
			setTitleRightButton((byte)0,R.string.loginandregister, this);
		}
	}

	
	
}
