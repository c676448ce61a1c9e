/*
 * Shows one chase-number order. onCreate reads the lottery id and bet record number from the
 * extras built by newIntent, wires the views and list helper, then calls loadRecords(true) to
 * request the first page. Replies of type 1595 arrive in onResult, which appends the returned
 * records to the shared list, fills the summary fields and hands the list to the refresh helper.
 * The remaining-issues button opens MyZhuihaoSurplusDetailActivity with request code 1. If that
 * screen reports a full cancel, the list is cleared and reloaded and cancelChedan is set, so
 * leaving by back passes the chedanok flag on to this screen's caller.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylevo.lottery.bet.ConfigBean;
import com.sylevo.betting.LotteryUtil;
import com.sylevo.app.request.RequestBuilder;
import com.sylevo.response.MyZhuihaoRecordDetailResponse;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.caibo.adapter.BetRecordAdapter;
import com.sylevo.zgzcw.R;
import com.zentarex.widget.ListRefreshHelper;

import java.util.ArrayList;

public class MyZhuihaoDetailActivity extends BaseActivity implements View.OnClickListener {

	RelativeLayout realAboveLayout, basicLayout;
	LinearLayout prizeLayout;
	TextView progressText, totalExpendText, haveExpendText, noText, buyTimeText, statusText, progressDetailText;
	TextView prizeText;
	Button surplusButton;

	ListRefreshHelper pullHelper;
	PullToRefreshListView listView;
	BetRecordAdapter adapter;
	ArrayList<ConfigBean> records;

	String lotteryId;
	String betRecordNo;

	/**
	 * The size of each reply is compared with this to set the flag passed to updateData.
	 */
	final byte pageSize = 20;
	/**
	 * Counts pages received. loadRecords(true) resets it to 0, each 1595 reply adds one, and the
	 * next request asks for pageIndex + 1. Example: after a refresh and two replies it is 2, so
	 * the next load asks for page 3. Being a byte, it wraps past 127.
	 */
	private byte pageIndex = 1;

	ListActionCallback refreshListener  = new MyZhuihaoDetailRefreshListener(this);
	
	/**
	 * Set only when the surplus screen reports a successful cancel-all, and read only when leaving
	 * this screen.
	 */
	boolean cancelChedan  = false;
	/**
	 * 如果全部撤单成功，带上标识到上一个页面
	 */
	private void setChedanResult(){
		
		// Without a cancel no result is set, so the caller sees the default RESULT_CANCELED.
		if(cancelChedan){
			Intent intent = new Intent();
			intent.putExtra("chedanok", true);
			this.setResult(RESULT_OK, intent);
		}
	}
	/**
	 * Lazily creates the one list shared with the adapter and the refresh helper. Refreshes clear
	 * it rather than replace it, so both keep the same instance.
	 */
	private ArrayList<ConfigBean> getRecords() {
		if (records == null)
			records = new ArrayList<ConfigBean>();
		return records;
	}

	/**
	 * These extra keys must match the ones onCreate reads back.
	 */
	public static Intent newIntent(Context context, String lotteryid, String betRecordNo) {
		Intent intent = new Intent(context, MyZhuihaoDetailActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("zhuihaodetaillotteryid", lotteryid);
		bundle.putString("zhuhaodetailbetrecordno", betRecordNo);
		intent.putExtras(bundle);
		return intent;
	}

	@Override
	public final void onResult(int messageType, Message message) {
		if (messageType == 1595) {
			// The counter moves before the body is read, so a reply advances the page even when it
			// holds no records.
			pageIndex++;
			MyZhuihaoRecordDetailResponse response = (MyZhuihaoRecordDetailResponse) message.obj;
			boolean isNoMore;
			int peisonumSize = response.getRecords().size();
			if (peisonumSize >= pageSize) {
				isNoMore = true;
			} else {
				isNoMore = false;
			}
			// Records are appended, not replaced. A refresh depends on the list being cleared
			// first, as onActivityResult does.
			for (int i = 0; i < peisonumSize; i++) {
				ConfigBean bean = response.getRecords().get(i);
				getRecords().add(bean);
			}

			String[] statusArray = ConfigBean.splitOnDash(response.getStatusInfo());
			String[] typeArray = ConfigBean.splitOnDash(response.getWinInfo());
			// Both counts are cast to int, so they show as e.g. 3/10 with no decimals.
			progressText.setText((int) response.getProgress() + "/" + (int) response.getWinCount());
			totalExpendText.setText(response.getBetAmount() + "");
			haveExpendText.setText(response.getPaidAmount() + "");
			noText.setText(betRecordNo);
			buyTimeText.setText(response.getLotteryName());
			// Only the second part of the split status is shown, so the split must yield at least
			// two parts.
			statusText.setText(statusArray[1]);
			progressDetailText
					.setText(Html.fromHtml("追<font color='red'>" + (int) response.getWinCount() + "</font>期  已追<font color='red'>"
							+ (int) response.getProgress() + "</font>期"));
			if (typeArray[0].equals("2")) {// 中奖信息
				prizeLayout.setVisibility(View.VISIBLE);
				prizeText.setText(response.getWinAmount() + "");
			} else {
				prizeLayout.setVisibility(View.GONE);
			}

			// The label carries the remaining count, e.g. a count of 5 shows 剩余5.
			if (response.getFollowCount() > 0) {
				surplusButton.setVisibility(View.VISIBLE);
				surplusButton.setText("剩余" + (int) response.getFollowCount());
			} else {
				surplusButton.setVisibility(View.GONE);
			}
			adapter.setTitles(response.getOrderNo(),response.getIssueNo());
			pullHelper.updateData(isNoMore, getRecords());
			hideLogoWait();
		}
	}

	@Override
	public final void onResultSkipped(int arg0, Message arg1, boolean arg2) {
	}

	@Override
	public final void onResponse(int arg0, Message arg1) {
	}

	public final void loadRecords(boolean refresh) {
		// A refresh restarts from page 1 and shows the waiting logo. A load-more keeps pageIndex
		// as it is.
		if (refresh) {
			pageIndex = 0;
			showLogoWait();
		}
		// Type byte 1 is sent here, while the surplus screen sends 2 for the same order.
		TaskManager.startTask(getClass().getName(), RequestBuilder.chaseDetailRequest(this.getDataCallback(), ClientConfig.getInstance(), betRecordNo, (byte) 1, (byte) (pageIndex + 1)));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Request code 1 is the surplus screen started from onClick.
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

		if (v.equals(realAboveLayout)) {
			// 点击头部区域不做处理
		} else if (v.equals(surplusButton)) {
			startActivityForResult(MyZhuihaoSurplusDetailActivity.newIntent(this.context, lotteryId, betRecordNo),1);
		} else if(v.equals(layout.backButton)){
			// The result has to be set before finish, or the caller would not receive it.
			setChedanResult();
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myzhuihaodetailactivity);
		Bundle bundle = getIntent().getExtras();
		lotteryId = bundle.getString("zhuihaodetaillotteryid");
		betRecordNo = bundle.getString("zhuhaodetailbetrecordno");
		setCenterTitle(LotteryUtil.getLotteryName(lotteryId) + "追号详情");
		setBackButton(this);
		setRightVisible(false);
		listView = (PullToRefreshListView) findViewById(R.id.myzhuihaodetail_lv);
		realAboveLayout = (RelativeLayout) findViewById(R.id.myzhuihao_detail_real_above);
		basicLayout = (RelativeLayout) findViewById(R.id.myzhuihao_detail_rl_basic);
		prizeText = (TextView) findViewById(R.id.myzhuihao_detail_tv_zhongjiang);
		progressText = (TextView) findViewById(R.id.myzhuihao_detail_tv_progress);
		totalExpendText = (TextView) findViewById(R.id.myzhuihao_detail_tv_allexpendmoney);
		haveExpendText = (TextView) findViewById(R.id.myzhuihao_detail_tv_haveexpendmoney);
		noText = (TextView) findViewById(R.id.myzhuihao_detail_tv_no);
		buyTimeText = (TextView) findViewById(R.id.myzhuihao_detail_tv_buytime);
		statusText = (TextView) findViewById(R.id.myzhuihao_detail_tv_statues);
		progressDetailText = (TextView) findViewById(R.id.myzhuihao_detail_tv_progressdetail);
		surplusButton = (Button) findViewById(R.id.myzhuihao_detail_btn_surplus);
		prizeLayout = (LinearLayout) findViewById(R.id.myzhuihao_detail_lin_zhongjiang);
		realAboveLayout.setOnClickListener(this);
		surplusButton.setOnClickListener(this);
		this.initLogoWait(true);
		adapter = new BetRecordAdapter(context, getRecords(),lotteryId,this);		
		pullHelper = new ListRefreshHelper((byte) 15, listView, adapter, refreshListener);
		pullHelper.setAutoLoad(true);
		// Initial load. The reply comes back through the data callback to onResult.
		loadRecords(true);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The back key sets the result before finishing, the same as the title back button.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setChedanResult();
			this.finish();
		}
		return super.onKeyDown(keyCode, event);
	}
}
