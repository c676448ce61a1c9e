/*
 * Shows timeline type 0, the followed-users timeline, whose cache the base class keeps after
 * destroy. onCreate shows cached rows when there are any and otherwise requests the first page. It
 * then registers a TimeLineTopBarHandler for counter 8 on the new-post tip and keeps it in the
 * tip's tag so onDestroy removes the same handler. The right image button opens the post editor,
 * and a RESULT_OK return increments counter 8.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.BaseAdapter;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.database.CaiboDatabaseDao;
import com.sylevo.caibo.model.LotteryInfo;
import com.sylevo.caibo.model.Tweet;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;

public class TimeLineHomeActivity extends TimeLineBaseActivity implements View.OnClickListener {

    @Override
    protected final void startIdleTimer() {
        this.setBackButton(titleLeftClick);
        // Passing this makes onClick below receive the right image button.
        this.setTitleImageButton(R.drawable.title_btn_write_bg, this);
        this.setTitle(R.string.main_myatten);
    }

    @Override
    protected final BaseAdapter createAdapter() {
        BaseAdapter adapter = new TweetListAdapter(
                this,
                CaiboDatabaseDao
                        .getInstance()
                        .queryTimelineByTag(this, this.currentUser, getTimelineType(),
                                this.userId),(byte) 0);
        return adapter;
    }

    @Override
    protected final void requestFirstPage() {
        // Counter 8 is reset to 0 before each first-page query.
        CaiboApp.getInstance().updateStatistic(8, 0);
        this.refreshRequestId = RequestSender.getInstance().sendQuery(
                this.responseCallback);
        // Unlike the other timelines, the indicator is shown only for a positive request id.
        if (this.refreshRequestId > 0) {
            this.listHelper.getListView().setRefreshing();
        }
    }

    @Override
    protected final void requestNextPage() {
        TweetListAdapter adapter = (TweetListAdapter) this.listHelper
                .getAdapter();
        // Older posts are paged from the last tweet the adapter holds. When there is none, no
        // request is sent and loadMoreRequestId stays unchanged.
        Tweet lastTweet = adapter.lastTweet;
        if (lastTweet != null){
            this.loadMoreRequestId = RequestSender.getInstance().sendQuery(
                lastTweet.topicId, this.pageIndex + 1,
                this.responseCallback);
        }
    }

    @Override
    public void onClick(View v) {
	    if (v.equals(layout.rightImageButton)) {
            startActivityForResult(SendblogActivity.createBlogIntent(this, null),
                96);
	    }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the post editor, which was started with request code 96,
        // increments counter 8 by one.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 如果从发微博界面返回
            case 96:
                int counter = CaiboApp.getInstance().getCounter(8) + 1;
                CaiboApp.getInstance().updateStatistic(8,
                        counter);
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LotteryInfo account = CaiboApp.getInstance().getCurrentAccount();
        // Without an account, the cache is queried with a fixed user string rather than with
        // currentUser.
        String user = account != null ? account.userId : "99999999999999999";

        Cursor cur = CaiboDatabaseDao.getInstance().queryTimelineByTag(context,
                user, getTimelineType(), this.userId);
        // With no cached rows, the wait indicator is shown and a fetch is started; otherwise the
        // cached cursor is handed to listHelper.
        if (cur == null || cur.getCount() == 0) {
            this.initLogoWait(true);
            this.requestFirstPage();
        } else {
            // Setting this to 1 makes the next load-more request ask for page 2.
            this.pageIndex = 1;// 已经刷新过
            this.listHelper.updateData(true, cur);
        }

        CaiboApp app = CaiboApp.getInstance();
        TimeLineTopBarHandler handler = new TimeLineTopBarHandler(this,
                this.newTweetTip);
        // The handler is kept on the tip's tag so that onDestroy can remove this exact instance.
        this.newTweetTip.setTag(handler);
        CaiboApp.getInstance().addHandler(8,
                handler);
        // Re-posts counter 8's current value right after the handler has been added.
        app.updateStatistic(8,
                app.getCounter(8));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the handler that onCreate registered for counter 8.
        CaiboApp.getInstance().removeHandler(8,
                (Handler) this.newTweetTip.getTag());
    }


    @Override
    protected final void initType() {
        timelineType = 0;
    }

}
