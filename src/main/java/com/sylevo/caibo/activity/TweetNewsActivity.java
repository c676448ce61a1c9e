/*
 * Shows a news screen: a pull-to-refresh list whose header holds an image carousel with a caption
 * and indicator dots. onCreate builds the views, wires the carousel adapter to newsList and the
 * list adapter to pendingNews, then sends the first request through startIdleTimer. dataCallback4
 * receives the request's result, and refreshCallback handles pull actions. Carousel auto-scroll
 * state (enabled flag, remaining step count, delay) lives here and is read by the page-change
 * listener and scrollHandler. On destroy the dot bitmaps are recycled and stored records for the
 * current account are deleted.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.database.CaiboDatabaseDao;
import com.sylevo.caibo.model.LotteryInfo;
import com.sylevo.caibo.model.Tweet;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;
import com.zentarex.util.LotteryUtils;
import com.zentarex.widget.InfiniteViewPager;
import com.zentarex.widget.ListRefreshHelper;

import java.util.ArrayList;

public class TweetNewsActivity extends BaseActivity implements View.OnClickListener {
	PullToRefreshListView listView;
	ListRefreshHelper pullController;
	TextView titleView;
	LinearLayout pointContainer;
	InfiniteViewPager viewPager;
	/**
	 * Starts at -1, the value startIdleTimer treats as not sent.
	 */
	short requestId = -1;
	int queryPage = 0;
	boolean loaded;
	/**
	 * Backs the carousel adapter as the same object, so tweets added here appear as pages.
	 */
	ArrayList<Tweet> newsList;
	/**
	 * Backs the list adapter shown below the header.
	 */
	ArrayList<Tweet> pendingNews;

	PredictionListAdapter newsAdapter;
	TweetNewsActivity$ImageAdapter imageAdapter;

	Bitmap normalPointBitmap;
	Bitmap selectedPointBitmap;
	
	boolean autoScrollEnabled = true;
	/**
	 * Steps left before auto-scroll stops; the page listener decrements it on each selected page
	 * and only queues another step while it is above zero.
	 */
	int autoScrollCount;
	int autoScrollDelay = 4000;// step interval is 4 seconds
	Handler scrollHandler = new TweetNewsCarouselHandler(this);

	public final void startIdleTimer() {
		// The response is delivered to dataCallback4.
		requestId = RequestSender.getInstance().sendYuceList(20, dataCallback4);
        if (requestId != -1) {
            pullController.getListView().setRefreshing();
        }
	}

	/**
	 * Though declared after startIdleTimer, this is a field initializer, so it is set before
	 * onCreate calls startIdleTimer.
	 */
	public BaseMessageCallback dataCallback4 = new TweetNewsHandler(this);
	
	public final void highlightPoint(int sequence) {
		// Every dot is reset first so that only one shows as selected; sequence must be a valid
		// child index.
		for (int index = 0; index < pointContainer.getChildCount(); index++) {
			ImageView pointImage = (ImageView) pointContainer.getChildAt(index);
			pointImage.setImageBitmap(normalPointBitmap);
		}
		ImageView pointImage = (ImageView) pointContainer.getChildAt(sequence);
		pointImage.setImageBitmap(selectedPointBitmap);
	}

	@Override
	public final void onResult(int code, Message msg) {
		
	}
	
	@Override
	public final void onResultSkipped(int requestCode, Message resultCode, boolean selfCause) {
		
	}
	
	@Override
	public final void onResponse(int requestCode, Message msg) {
		
	}

	ListActionCallback refreshCallback = new TweetNewsListener(this);
	
	@Override
	public void onClick(View v) {
		if (v.equals(layout.rightButton)) {
			Intent intent = new Intent(this, LoginActivity.class);
			startActivity(intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loaded = true;
		setContentView(R.layout.tweetnews_layout);

		newsList = new ArrayList<Tweet>();
		pendingNews = new ArrayList<Tweet>();
		imageAdapter = new TweetNewsActivity$ImageAdapter(this, newsList);

		
		Context context = this;
		normalPointBitmap = LotteryUtils.loadRawBitmap(context, R.drawable.coverflowpoint_normal);
		selectedPointBitmap = LotteryUtils.loadRawBitmap(context, R.drawable.coverflowpoint_selected);

		setTitle(R.string.main_tab_news);
		setBackButton(titleRightClick);

		// The header is inflated without a parent and added to the inner ListView, so the carousel
		// scrolls with the list.
		View headLayout = inflater.inflate(R.layout.tweetnews_head_layout, null);
		listView = (PullToRefreshListView) findViewById(R.id.tweetnews_pullToListView_list);

		ListView commonList = listView.getRefreshableView();
		commonList.addHeaderView(headLayout);

		newsAdapter = new PredictionListAdapter(pendingNews, this);

		// The helper ties together the pull-to-refresh view, the list adapter and refreshCallback;
		// auto-loading is turned off right after.
		pullController = new ListRefreshHelper((byte) 4, listView, newsAdapter, refreshCallback);

		pullController.setAutoLoad(false);

		viewPager = (InfiniteViewPager) headLayout.findViewById(R.id.tweetnews_viewPager);
		titleView = (TextView) headLayout.findViewById(R.id.tweetnews_title);
		pointContainer = (LinearLayout) headLayout.findViewById(R.id.coverflow_point);

		viewPager.attachListView(commonList);
		viewPager.setOnPageChangeListener(new TweetNewsActivity$MyPageChangeListener(this));

		// Called only after pullController exists, because startIdleTimer uses it to show the
		// refreshing state.
		startIdleTimer();

		initLogoWait(true);
	}

	@Override
	protected void onDestroy() {
		// Each bitmap is recycled once and set to null, so a second pass skips it.
		if (normalPointBitmap != null && !normalPointBitmap.isRecycled()) {
			normalPointBitmap.recycle();
			normalPointBitmap = null;
		}

		if (selectedPointBitmap != null && !selectedPointBitmap.isRecycled()) {
			selectedPointBitmap.recycle();
			selectedPointBitmap = null;
		}
		
		LotteryInfo lotteryInfo = CaiboApp.getInstance().getCurrentAccount();
		// Used when there is no current account; either way the same value goes in both account id
		// arguments.
		String accountId = "99999999999999999";
		if (lotteryInfo != null) {
			accountId = lotteryInfo.userId;
		}
		CaiboDatabaseDao.getInstance();
		CaiboDatabaseDao.deleteRecordsByTag(this, accountId,
				-1, accountId);

		// super.onDestroy runs last, after the cleanup that uses this activity as a context.
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent mevent) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back clears every activity except home, then brings the home activity forward with
			// CLEAR_TOP; the key event is still passed to super.
			ActivityStack.getInstance().finishAllExceptHome();
			Intent intent = new Intent(this, Cp365HomeActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}

		return super.onKeyDown(keyCode, mevent);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (isLoggedIn()) {
			setTitleImageButton(R.drawable.title_btn_write_bg, titleMidClick);

		} else {

			setTitleRightButton((byte) 0, R.string.loginandregister, TweetNewsActivity.this);
		}

	}

}
