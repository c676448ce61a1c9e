/*
 * Shows the user's follow-bet (追号) records as a paged pull-to-refresh list grouped by date.
 * loadRecords sends a LevelRequest for the next page, and onResult appends the returned records. A
 * header item is inserted whenever the date changes, and ListRefreshHelper is told whether more
 * pages may follow. onActivityResult clears the list and reloads it when a returned screen reports
 * success.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylevo.lottery.bet.ConfigBean;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.lottery.response.LevelRequest;
import com.sylevo.response.MyZhuihaoRecordResponse;
import com.sylevo.zgzcw.R;
import com.zentarex.util.LotteryUtils;
import com.zentarex.widget.ListRefreshHelper;

import java.util.ArrayList;

/**
 * 我的追号
 */
public class MyZhuihaoActivity extends BaseActivity {

	 ImageView emptyImage;

	 TextView  emptyTipView;
	 
	 PullToRefreshListView listView;
	 
	 ListRefreshHelper pullAdapter;
	 
	 MyZhuihaoAdapter recordAdapter;
	 
	 ArrayList<ConfigBean> records;
	 
	 /**
	  * Page size of 20. A page with fewer records than this means no further pages.
	  */
	 final byte pageSize = 0x14; //每次加载个数
	 
	 /**
	  * Counts pages received since the last refresh; the next request asks for pageIndex + 1.
	  */
	 private byte pageIndex = 0x01;
	 
	 /**
	  * Date of the last appended record. It must be reset together with the list, or the first
	  * group after a reload would get no header.
	  */
	 String lastDate = "";
	 
	 @Override
	public final void onResult(int arg0, Message arg1) {
		 if (arg0 == 1594) {
			 // Incremented before the check below, so after a refresh (pageIndex 0) an empty first
			 // page leaves pageIndex at 1 and shows the empty state.
			 pageIndex++;
			 MyZhuihaoRecordResponse response = (MyZhuihaoRecordResponse) arg1.obj;
			 int len = response.getRecords().size();
			 // For example, 20 records leave loading on, while 7 records mark the end of the list.
			 boolean more = len >= pageSize;
			 for (int i = 0; i < len; i++) {
				 ConfigBean bean = response.getRecords().get(i);
				 String [] strings = LotteryUtils.splitDateWeekday(bean.getTitle());
				 // 日期变化时插入分组标题
				 if (!lastDate.equals(strings[0])) {
					 // The header reuses ConfigBean with markFinished. A date of the form a-b-c
					 // becomes "b月c日", while any other shape leaves the content unset; the weekday
					 // part goes in the remark.
					 lastDate = strings[0];
					 ConfigBean parent = new ConfigBean();
					 parent.markFinished();
					 String []split = strings[0].split("-");
					 if (split.length == 3) {
						 parent.setContent(split[1] + "月" + split[2] + "日");
					 }
					 parent.setRemark(strings[1]);
					records.add(parent);
				}
				records.add(bean);
			}
			 // The whole accumulated list is handed over each time, not just the new page.
			 pullAdapter.updateData(more, records);
			 this.hideLogoWait();
			 if (pageIndex == 0x01 && len == 0) {
				emptyImage.setVisibility(View.VISIBLE);
				emptyTipView.setVisibility(View.VISIBLE);
			}
			else {
				emptyImage.setVisibility(View.GONE);
				emptyTipView.setVisibility(View.GONE);
			}
	}
	}

	@Override
	public final void onResultSkipped(int arg0, Message arg1, boolean arg2) {
		
	}

	@Override
	public final void onResponse(int arg0, Message arg1) {
		
	}

	 public final ArrayList<ConfigBean> getRecords() {
		 // Created lazily; onActivityResult goes through here so the clear works even before any
		 // result.
		 if (records == null) {
			records = new ArrayList<ConfigBean>();
		}
		return records;
	 }
	 
	 public final void loadRecords(boolean refresh) {
		 // A refresh restarts paging from page 1 and shows the wait indicator, which onResult
		 // hides.
		 if (refresh) {
			pageIndex = 0x00;
			this.showLogoWait();
		}
		LevelRequest request = new LevelRequest(getDataCallback(), ClientConfig.getInstance());
		request.setDefaultLevel();
		// The page number is sent in the score field and the login username in the note field.
		request.setScore((byte)(pageIndex + 1));
		request.setNote(this.getLoginUsername());
		taskManager.startTask(getClass().getName(), request);
	 }
	 
	 //刷新
	 ListActionCallback callback = new MyZhuihaoRefreshListener(this);
	 
	 @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Reloads only for request code 1 with RESULT_OK and a true "chedanok" extra; any other
		// result leaves the list as it is.
		if (resultCode == RESULT_OK && requestCode == 1 && data != null && data.getBooleanExtra("chedanok", false)) {
			getRecords().clear();
			lastDate = "";
			loadRecords(true);
		}
	}
	 @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myzhuihaoactivity);		 
		setCenterTitle("我的追号");
		setBackButton(titleLeftClick);
		setRightVisible(false);
		listView = (PullToRefreshListView) findViewById(R.id.myzhuihao_lv);
		emptyTipView = (TextView) findViewById(R.id.pulltorefresh_tv_tips);
		emptyImage = (ImageView) findViewById(R.id.null_img);
		this.initLogoWait(true);
		 recordAdapter = new MyZhuihaoAdapter(this);
		 // The helper drives the list and adapter and calls back through callback for refresh and
		 // load-more; auto-load fetches the next page without a manual pull.
		 this.pullAdapter = new ListRefreshHelper((byte)14, listView, recordAdapter, callback);
		 this.pullAdapter.setAutoLoad(true);
		 loadRecords(true);
	}
}
