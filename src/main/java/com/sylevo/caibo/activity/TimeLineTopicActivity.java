/*
 * Shows the timeline for one topic, backed by a database cursor for type 7 and filled by per-topic
 * network requests. topicIntent packs the topic under the "topic" key. onCreate shows the bottom
 * bar, hooks its write button and sends the first page. Tapping write opens the post composer
 * prefilled with the topic. When the composer returns RESULT_OK under request code 888, the first
 * page is requested again and message 1 goes to the scroll handler.
 */
package com.sylevo.caibo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.BaseAdapter;

import com.sylevo.caibo.database.CaiboDatabaseDao;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;

public class TimeLineTopicActivity extends TimeLineBaseActivity implements View.OnClickListener {
	/**
	 * Receives message 1 after a post sent from this topic comes back with RESULT_OK.
	 */
	Handler handler = new TopicScrollHandler(this);
	
	public static Intent topicIntent(final Context context,final String topic) {
		Intent intent = new Intent(context, TimeLineTopicActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("topic", topic);
		intent.putExtras(bundle);

		return intent;
	}

	@Override
	protected final void startIdleTimer() {
		setBackButton(titleLeftClick);
		setTitleImageButton(R.drawable.title_btn_home_bg, titleRightClick);
		setCenterTitle(topic);
	}

	@Override
	protected final BaseAdapter createAdapter() {
		CaiboDatabaseDao.getInstance();
		Cursor c = CaiboDatabaseDao.queryTimelineByTag(this, currentUser, getTimelineType(), userId);
		TweetListAdapter plazaAdapter = new TweetListAdapter(this, c, (byte) 0);
		return plazaAdapter;
	}

	@Override
	protected final void requestFirstPage() {
        refreshRequestId = RequestSender.getInstance().sendCategoryTopicList(topic, responseCallback);
        // Here any id other than -1 counts as sent, unlike the plaza screen, which requires a
        // positive id.
        if (refreshRequestId != -1) {
            listHelper.getListView().setRefreshing();
        }
	}

	@Override
	protected final void requestNextPage() {
		// Later pages go in loadMoreRequestId, separate from refreshRequestId, and ask for
		// pageIndex + 1 with no anchor tweet.
		loadMoreRequestId = RequestSender.getInstance().sendCategoryTopicListPage(topic, pageIndex + 1, responseCallback);
	}

	@Override
	protected final void initType() {
		timelineType = 7;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			// a new post was sent from this topic: reload the list
			if (requestCode == 888) {
				requestFirstPage();
                handler.sendEmptyMessage(1);
			}
		}

	}

	@Override
	public void onClick(View v) {
		if (v.equals(writeButton)) {
			// The composer text is a space and then the topic between # marks; for example, topic
			// "abc" gives " #abc#".
			Intent intent = SendblogActivity.createBlogIntent(this, " #" + topic + "#");
			startActivityForResult(intent, 888);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bottomBar.setVisibility(View.VISIBLE);
		writeButton.setOnClickListener(this);
		requestFirstPage();
		initLogoWait(true);
	}
	
}
