/*
 * Shows timeline type 2, the favourites list for the "userid" extra, titled "my collection". The
 * first page comes from sendFavTopicList and later pages from sendFavTopicListPage at pageIndex +
 * 1. The adapter reads the cached timeline for this user, type and userId, and the base class's
 * onDestroy manages cleanup.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.BaseAdapter;

import com.sylevo.caibo.database.CaiboDatabaseDao;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;

public class TimeLineFavListActivity extends TimeLineBaseActivity {

    /**
     * The topic argument is stored under "username" and user under "userid".
     */
    public static Intent createIntent(Context context, String user, String topic) {
        final Intent intent = new Intent(context, TimeLineFavListActivity.class);
        Bundle myBundle = new Bundle();
        myBundle.putString("username", topic);
        myBundle.putString("userid", user);
        intent.putExtras(myBundle);
        return intent;
    }

    @Override
    protected final void startIdleTimer() {
        // Only the title bar is touched here, because the base calls this before the views and
        // listHelper exist.
        setTitle(R.string.mycollection);
        this.setBackButton(this.titleLeftClick);
        this.setTitleImageButton(R.drawable.title_btn_home_bg, titleRightClick);
    }

    @Override
    protected final BaseAdapter createAdapter() {
        BaseAdapter adapter =
                new TweetListAdapter(
                        this,
                        CaiboDatabaseDao
                                .getInstance()
                                .queryTimelineByTag(this, this.currentUser, getTimelineType(),
                                        this.userId), (byte) 0);
        return adapter;
    }

    @Override
    protected final void requestFirstPage() {
        this.refreshRequestId =
                RequestSender.getInstance().sendFavTopicList(this.userId,
                        this.responseCallback);
        // The refreshing indicator appears only when the request returned an id other than -1.
        if (this.refreshRequestId != -1) {
            this.listHelper.getListView().setRefreshing();
        }
    }

    @Override
    protected final void requestNextPage() {
        // The next-page id is also kept in refreshRequestId, so onDestroy cancels it through that
        // field.
        this.refreshRequestId =
                RequestSender.getInstance().sendFavTopicListPage(this.userId,
                        this.pageIndex + 1, this.responseCallback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sent after super.onCreate, once listHelper exists.
        this.requestFirstPage();
        this.initLogoWait(true);

    }

    @Override
    protected final void initType() {
        timelineType = 2;
    }
}
