/*
 * Shows the system announcement list. onCreate sets up the pull-to-refresh list and sends the
 * announcement query. onResult for code 419 copies the returned Tweet array into notices and
 * builds a new ListRefreshHelper that has no further pages. onResume swaps the title button
 * between a compose button and a login/register button, depending on the login state.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylevo.caibo.model.Tweet;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;
import com.zentarex.widget.ListRefreshHelper;

import java.util.ArrayList;

/**
 * <p><b>GongGaoActivity</b> 系统公告列表</p>
 * */
public class GongGaoActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tweetnews_layout);
		setCenterTitle("系统公告");
		setBackButton(titleLeftClick);
		listView = (PullToRefreshListView) findViewById(R.id.tweetnews_pullToListView_list);
		// The padding scales with screen density: at a density of 2.0, each side gets 20 px.
		listView.setPadding((int) (10 * density), 0, (int) (10 * density), 0);
		// The wait indicator shown here is hidden again by onResult or onResponse.
		initLogoWait(true);
		startIdleTimer();
	}
    
	@Override
	protected void onResume() {
		super.onResume();
		if (isLoggedIn()) {
        	setTitleImageButton(R.drawable.title_btn_write_bg,titleMidClick);
        }else{
        	setTitleRightButton((byte)0,R.string.loginandregister, this);
        }
	}
	
	final void startIdleTimer() {			
		RequestSender.getInstance().sendAnnouncementQuery(getDataCallback());
	}
	
	@Override
	public final void onResult(int what, Message msg) {
		hideLogoWait();
		switch (what) {
			case 419:{
				Tweet[] tweets = (Tweet[]) msg.obj;
				int length = tweets != null ? tweets.length : 0;
				// notices is cleared even when the array is null or empty. In that case the helper
				// is not rebuilt, so the list keeps whatever adapter it had.
				notices.clear(); 
				if (tweets != null && tweets.length > 0) {
					for (int i = 0; i < length; i++) {
						Tweet tweet = tweets[i];	
						notices.add(tweet);
					}
					// A new helper is built for each non-empty response. setHasMore(false) marks
					// that this single query supplies the whole list, with no later page to load.
					listAdapter = new ListRefreshHelper((byte) 4, listView, new GongGaoAdapter(this), loadCallback);
					listAdapter.setHasMore(false);
					listAdapter.completeRefresh();
				}
			}
		}
	}

	@Override
	public final void onResultSkipped(int what, Message msg, boolean flag) {}

	@Override
	public final void onResponse(int what, Message msg) {
		hideLogoWait();
	}
	
	@Override
	public void onClick(View v) {
		// Only the login/register button set in onResume for logged-out users is wired to this
		// listener; the logged-in button uses titleMidClick.
		if (v.equals(layout.rightButton)) {
			Intent intent = new Intent(this, LoginActivity.class);
			startActivity(intent);
		}
	}
	
	PullToRefreshListView listView;
	ArrayList<Tweet> notices = new ArrayList<Tweet>();
	ListRefreshHelper listAdapter;

	ListActionCallback loadCallback = new GongGaoListener(this);
}
