/*
 * Lists the remaining issues of one chase order and lets the user cancel all of them. onCreate
 * reads the ids from newIntent's extras, then requests the first page with type byte 2. Replies of
 * type 1595 append records and show the remaining count. The cancel button opens a confirmation
 * dialog, and a 1596 reply carries the cancel outcome. On status 1 the list and cancel bar are
 * hidden, the empty view is shown and cancelChedan is set; otherwise the server message is shown
 * in a dialog. On back, a successful cancel is returned to the caller as the chedanok flag.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylevo.lottery.bet.ConfigBean;
import com.sylevo.betting.LotteryUtil;
import com.sylevo.app.request.RequestBuilder;
import com.sylevo.response.ChaseOrderResponse;
import com.sylevo.response.MyZhuihaoRecordDetailResponse;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.caibo.adapter.BetRecordAdapter;
import com.sylevo.zgzcw.R;
import com.zentarex.control.AlarmDialog2;
import com.zentarex.widget.ListRefreshHelper;

import java.util.ArrayList;

public class MyZhuihaoSurplusDetailActivity extends BaseActivity implements View.OnClickListener {


	ListRefreshHelper pullHelper;
	PullToRefreshListView listView;
	BetRecordAdapter adapter;
	LinearLayout chedanLayout;

	ArrayList<ConfigBean> records;

	String lotteryId;
	String betRecordNo;
	TextView surplusText;
	Button chedanButton;

	LinearLayout noRecordLayout;

	final byte pageSize = 20;
	/**
	 * Pages received. It is reset to 0 on refresh and incremented per 1595 reply, and the request
	 * asks for pageIndex + 1. Example: after one reply the next load asks for page 2.
	 */
	private byte pageIndex = 1;

	ListActionCallback refreshListener  = new MyZhuihaoSurplusRefreshListener(this);

	/**
	 * Becomes true after a status-1 cancel reply or a chedanok result, and is reported to the
	 * caller only on leaving.
	 */
	boolean cancelChedan  = false;
	/**
	 * 如果全部撤单成功，带上标识到上一个页面
	 */
	private void setChedanResult(){

		// The extra name matches what MyZhuihaoDetailActivity checks in onActivityResult.
		if(cancelChedan){
			Intent intent = new Intent();
			intent.putExtra("chedanok", true);
			this.setResult(RESULT_OK, intent);	
		}
	}

	private ArrayList<ConfigBean> getRecords() {
		if (records == null)
			records = new ArrayList<ConfigBean>();
		return records;
	}

	/**
	 * The keys differ from the detail screen's and must match the ones read in onCreate.
	 */
	public static Intent newIntent(Context context, String lotteryid, String betRecordNo) {
		Intent intent = new Intent(context, MyZhuihaoSurplusDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("zhuihaodetaisurplusllotteryid", lotteryid);
		bundle.putString("zhuhaosurplusdetailbetrecordno", betRecordNo);
		intent.putExtras(bundle);
		return intent;
	}

	@Override
	public final void onResult(int messageType, Message message) {
		if (messageType == 1595) {
			pageIndex++;
			MyZhuihaoRecordDetailResponse response = (MyZhuihaoRecordDetailResponse) message.obj;
			boolean isNoMore;
			int peisonumSize = response.getRecords().size();
			// Only the comparison with pageSize decides the flag handed to updateData.
			if (peisonumSize >= pageSize) {
				isNoMore = true;
			} else {
				isNoMore = false;
			}
			// Appended to the shared list, so earlier pages stay until a caller clears it.
			for (int i = 0; i < peisonumSize; i++) {
				ConfigBean bean = response.getRecords().get(i);
				getRecords().add(bean);
			}
			// Renders the remaining count in red, e.g. a follow count of 4 shows 当前剩余4期.
			surplusText.setText(Html.fromHtml("当前剩余<font color='red'>" + (int) response.getFollowCount() + "</font>期"));
			adapter.setTitles(response.getOrderNo(),response.getIssueNo());
			pullHelper.updateData(isNoMore, records);
			hideLogoWait();
		}else if(messageType == 1596){
			ChaseOrderResponse response = (ChaseOrderResponse) message.obj;
			if(response.getStatus() == 1){
				// Hides both the cancel bar and the list, so after success the screen shows only
				// the no-record view.
				chedanLayout.setVisibility(View.GONE);
				listView.setVisibility(View.GONE);
				noRecordLayout.setVisibility(View.VISIBLE);
				cancelChedan = true;
			}else{
				new AlarmDialog2(this.context, 2, new SurplusDetailCallback(this), "提示", response.getMessage()).show();
			}
		}
	}

	@Override
	public final void onResultSkipped(int arg0, Message arg1, boolean arg2) {
	}

	@Override
	public final void onResponse(int arg0, Message arg1) {
	}

	public final void loadRecords(boolean refresh) {
		if (refresh) {
			// A refresh restarts at page 1 and shows the waiting logo.
			pageIndex = 0;
			showLogoWait();
		}
		// Type byte 2 selects the remaining-issues list for this order number.
		TaskManager.startTask(getClass().getName(), RequestBuilder.chaseDetailRequest(this.getDataCallback(), ClientConfig.getInstance(), betRecordNo, (byte) 2, (byte) (pageIndex + 1)));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if(resultCode == RESULT_OK && requestCode==1){
			if(intent != null && intent.getBooleanExtra("chedanok", false)){
				cancelChedan = true;
				
				getRecords().clear();
				loadRecords(true);
			}
		}
	}
	
	@Override
	public void onClick(View v) {

		if (v.equals(chedanButton)) {
			// Only the confirmation dialog opens here. The 1596 branch of onResult handles the
			// reply to the cancel.
			new AlarmDialog2(context, 1, new SurplusDetailEventHandler(this),"全部撤单", "是否全部撤销追号?").show();
		}else if(v.equals(layout.backButton)){
			// Sets the result before finish so the flag reaches the caller.
			setChedanResult();
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myzhuihaosurplusdetailactivity);
		Bundle bundle = getIntent().getExtras();
		lotteryId = bundle.getString("zhuihaodetaisurplusllotteryid");
		betRecordNo = bundle.getString("zhuhaosurplusdetailbetrecordno");
		setCenterTitle(LotteryUtil.getLotteryName(lotteryId) + "剩余单");
		setBackButton(this);
		setRightVisible(false);
		listView = (PullToRefreshListView) findViewById(R.id.myzhuihao_surplusdetail_lv);
		surplusText = (TextView) findViewById(R.id.myzhuihao_surplusdetail_tv_surplus);
		chedanButton = (Button) findViewById(R.id.myzhuihao_surplusdetail_btn_chedan);

		chedanLayout = (LinearLayout) findViewById(R.id.myzhuihao_surplusdetail_lin_chedan);
		noRecordLayout = (LinearLayout) findViewById(R.id.myzhuihao_surplusdetail_lin_norecord);

		chedanButton.setOnClickListener(this);

		this.initLogoWait(true);
		adapter = new BetRecordAdapter(this.context,getRecords(),lotteryId,this);		
		pullHelper = new ListRefreshHelper((byte) 15, listView, adapter, refreshListener);
		pullHelper.setAutoLoad(true);
		// The first page is requested once the adapter and helper exist, so the reply has a list
		// to fill.
		loadRecords(true);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setChedanResult();
			this.finish();
		}
		return super.onKeyDown(keyCode, event);
	}

}
