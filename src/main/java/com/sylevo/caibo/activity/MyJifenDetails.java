/*
 * Shows a user's points history as a pull-to-refresh list that loads page by page. onCreate takes
 * the points total from the "myjifen" extra and the username from preferences, wires
 * ListRefreshHelper to the adapter and callback, and loads the first page when the list is empty.
 * Each 1610 reply appends its records to the list from startIdleTimer, advances pageIndex, and
 * tells the helper whether more pages may follow. The monthly gained and used totals are filled
 * only while lastStatus is still -1.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylevo.app.request.RequestBuilder;
import com.sylevo.response.JifenDetailsResponse;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.app.ticket.DetailInfo;
import com.sylevo.zgzcw.R;
import com.zentarex.widget.ListRefreshHelper;

import java.util.ArrayList;

public class MyJifenDetails extends BaseActivity {
	
	ListRefreshHelper listHelper;
	JifenDetailsAdapter adapter;
	PullToRefreshListView listView;
	TextView numText;
	TextView getOfMonthText;
	TextView useOfMonthText;
	ArrayList<DetailInfo> items;
	
	String username,jifenParam;
	/**
	 * The next request asks for page pageIndex + 1; loadPage(true) resets it to 0, so page 1 is
	 * requested.
	 */
	private byte pageIndex=1;
	final byte PAGE_SIZE = 10;
	/**
	 * Stays -1 until a non-clearing loadPage stores the send result, so only replies before that
	 * fill the monthly totals.
	 */
	private short lastStatus = -1;


	
	ListActionCallback callback = new JifenDetailsListener(this);
	
	public MyJifenDetails() {
		
	}
	
	public static Intent createIntent(Context context, String myjifen) {
		Intent intent = new Intent(context, MyJifenDetails.class);
		Bundle data = new Bundle();
		data.putString("myjifen", myjifen);
		intent.putExtras(data);
		return intent;
	}
	
	/**
	 * Creates the record list on first use and returns the same list after that.
	 */
	public final ArrayList<DetailInfo> startIdleTimer() {
		if (items == null) {
			items = new ArrayList<DetailInfo>();
		}
		return items;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myjifen_detail_layout);
		
		username = SharedPrefsUtil.getString2(context,"loginUsername");
		setCenterTitle("积分详情");
		setBackButton(titleLeftClick);
		setRightVisible(false);
		jifenParam = getIntent().getExtras().getString("myjifen");
		numText = (TextView)findViewById(R.id.myjifen_num_tv);
		getOfMonthText = (TextView)findViewById(R.id.myjifen_getofmoth_tv);
		useOfMonthText = (TextView) findViewById(R.id.myjifen_useofmonth_tv);
		listView = (PullToRefreshListView)findViewById(R.id.myjifen_list);
		adapter = new JifenDetailsAdapter(MyJifenDetails.this);
		
		listHelper = new ListRefreshHelper((byte) 16, listView, adapter, callback);
		listHelper.setAutoLoad(true);
		// An empty list triggers the first page load; a non-empty one is only redrawn.
		if(startIdleTimer().size() == 0) {
			loadPage(true);
		} else {
			adapter.notifyDataSetChanged();
		}
		
		numText.setText(jifenParam);
		
	}
	
	/**
	 * Both branches send the same request; only the non-clearing one records the send result in
	 * lastStatus.
	 */
	public final void loadPage(boolean clear) {
		if(clear) {
			pageIndex = 0;
			requestSender.send(getClass().getName(), RequestBuilder.build4(getDataCallback(), ClientConfig.getInstance()
					,(byte)(pageIndex+ 1),username));
		}else {
			lastStatus = requestSender.send(getClass().getName(), RequestBuilder.build4(getDataCallback(), ClientConfig.getInstance()
					,(byte)(pageIndex+ 1),username));
		}
	}

	@Override
	public final void onResult(int what, Message m) {
		if (what == 1610) {
			JifenDetailsResponse response = (JifenDetailsResponse) m.obj;
			if (lastStatus == -1) {
				getOfMonthText.setText(response.score);
				useOfMonthText.setText(response.consumedScore);
			}
			pageIndex++;
			// 本页条数
			int count = response.getRecords().size();
			// A full page suggests more remain: 10 records gives true, while 7 gives false and
			// stops auto-loading.
			boolean more = (count >= PAGE_SIZE);
			for (int i = 0; i < count; i++) {
				startIdleTimer().add(response.getRecords().get(i));
			}
			listHelper.updateData(more, startIdleTimer());
		}
	}

	@Override
	public final void onResultSkipped(int what, Message m, boolean fromcache) {		
	}

	@Override
	public final void onResponse(int what, Message m) {
	}
}
