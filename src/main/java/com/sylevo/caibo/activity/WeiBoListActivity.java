/*
 * Shows a list of blog posts of the type given by the "blogtype" extra, under a header image that
 * opens the selected post's details. onCreate builds the header and the pull-to-refresh list over
 * pendingBlogs. startIdleTimer then sends the query, with dataCallback5 as the receiver, and
 * refreshCallback handles pull actions. loadImage sizes the header to the preview drawable's
 * aspect ratio while it has no height, then loads a tweet's attach image into the given view. On
 * destroy, stored records for the current account are deleted.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.database.CaiboDatabaseDao;
import com.sylevo.caibo.model.LotteryInfo;
import com.sylevo.caibo.model.Tweet;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;
import com.zentarex.util.LotteryUtils;
import com.zentarex.util.text.AppStorage;
import com.zentarex.widget.ListRefreshHelper;

import java.util.ArrayList;

public class WeiBoListActivity extends BaseActivity implements View.OnClickListener {
	
	PullToRefreshListView listView;
	ListRefreshHelper pullController;
	ImageView topImageView;
	View topImageLayout;
	
	/**
	 * Starts at -1, the value startIdleTimer treats as not sent.
	 */
	short requestId = -1;
	int queryPage = 0;
	
	ArrayList<Tweet> blogs;
	ArrayList<Tweet> pendingBlogs;

	TweetNewsYuceAdapter adapter;
	
	/**
	 * The post opened by the header image; onClick reads its topicId, so it must be set before the
	 * image is tapped.
	 */
	Tweet selectedBlog;
	
	public final void startIdleTimer() {
		requestId = RequestSender.getInstance().sendQuery(dataCallback5, getIntent().getStringExtra("blogtype"));
        if (requestId != -1) {
            pullController.getListView().setRefreshing();
        }
	}

	/**
	 * A field initializer, so it is set before onCreate calls startIdleTimer.
	 */
	public BaseMessageCallback dataCallback5 = new WeiBoListHandler(this);

	@Override
	public final void onResult(int code, Message msg) {
	}

	@Override
	public final void onResultSkipped(int requestCode, Message resultCode, boolean selfCause) {
		
	}
	
	@Override
	public final void onResponse(int requestCode, Message msg) {
		
	}

	ListActionCallback refreshCallback = new WeiBoListListener(this);
	
	public final void loadImage(ImageView imageView, Tweet tweet){
		// Resizes only while the header's height is still 0; context and displayMetrics come from
		// the base activity.
		if (context != null && topImageLayout.getHeight() == 0) {
			Bitmap bitmap = null;
			
			bitmap = LotteryUtils.loadRawBitmap(context, R.drawable.tweetnews_preview_big);
			
			// For example, a 720-pixel-wide screen and a 360x200 preview give a scale of 2.0, so
			// the header becomes 720x400.
			float scale = displayMetrics.widthPixels * 1.0f
					/ bitmap.getWidth();
			FrameLayout.LayoutParams lay = new FrameLayout.LayoutParams(
					displayMetrics.widthPixels, (int) (scale * bitmap
							.getHeight()));

			topImageLayout.setLayoutParams(lay);
			listView.invalidate();

			bitmap.recycle();
		}
		
		AppStorage.loadImage(context, tweet.attach, imageView, R.drawable.tweetnews_preview_big, new WeiBoListImageCallback(this));
	
	}
	
	@Override
	public void onClick(View v) {
		if (v.equals(layout.rightButton)) {
			Intent intent = new Intent(this, LoginActivity.class);
			startActivity(intent);
        } else {
        	// Other views are checked by id; only the header image opens the details screen,
        	// passing -1 as the second argument.
        	if(v.getId() == R.id.yece_imageview){
        		startActivity(BlogDetailsActivity.createTopicIntent(this, selectedBlog.topicId, -1));
        	}
        }
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tweetnews_layout);
		
		blogs = new ArrayList<Tweet>();
		
		pendingBlogs = new ArrayList<Tweet>();

		
		setTitle(R.string.main_plaza);
		setBackButton(titleLeftClick);
		
        topImageLayout = inflater.inflate(R.layout.yuce_topimg, null);
        topImageView = (ImageView) topImageLayout.findViewById(R.id.yece_imageview);
        topImageView.setOnClickListener(this);
        
		listView = (PullToRefreshListView) findViewById(R.id.tweetnews_pullToListView_list);
		
		ListView commonList = listView.getRefreshableView();
		commonList.addHeaderView(topImageLayout);

		adapter = new TweetNewsYuceAdapter(this, pendingBlogs);
		
		pullController = new ListRefreshHelper((byte) 17, listView, adapter, refreshCallback);
		
		pullController.setAutoLoad(false);

		// Sent after pullController exists, because startIdleTimer uses it to show the refreshing
		// state.
		startIdleTimer();
		
		initLogoWait(true);
		
	}
	@Override
	protected void onDestroy() {
		LotteryInfo lotteryInfo = CaiboApp.getInstance().getCurrentAccount();
		// Used when there is no current account; the same value goes in both account id arguments.
		String accountId = "99999999999999999";
		if (lotteryInfo != null) {
			accountId = lotteryInfo.userId;
		}
		CaiboDatabaseDao.getInstance();
		CaiboDatabaseDao.deleteRecordsByTag(this, accountId,
				-1, accountId);
		
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (isLoggedIn()) {
			setTitleImageButton(R.drawable.title_btn_write_bg, titleMidClick);
			
		} else {

			setTitleRightButton((byte) 0, R.string.loginandregister, WeiBoListActivity.this);
		}

	}
	
}
