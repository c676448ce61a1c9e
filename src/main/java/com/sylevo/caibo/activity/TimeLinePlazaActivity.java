/*
 * Shows the plaza tweet timeline. The list is backed by a database cursor queried with the
 * timeline type that initType sets, and network requests fill it. onCreate sends the first-page
 * request as soon as the base activity is built. Later pages ask for the page after pageIndex,
 * anchored at the adapter's last tweet. onResume swaps the right title button between a write
 * button and a login/register button, depending on login state.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;

import com.sylevo.caibo.database.CaiboDatabaseDao;
import com.sylevo.caibo.model.Tweet;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;

public class TimeLinePlazaActivity extends TimeLineBaseActivity implements View.OnClickListener {

    @Override
    protected final void startIdleTimer() {
        setBackButton(titleLeftClick);
        setTitle(R.string.main_plaza);
    }

    @Override
    public void onClick(View v) {
        if (v.equals(layout.rightButton)) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected final BaseAdapter createAdapter() {
        CaiboDatabaseDao dbDao = CaiboDatabaseDao.getInstance();
        // The cursor query takes the current user, the type stored by initType (18 here) and
        // userId, so the adapter only sees rows for that combination.
        Cursor c = dbDao.queryTimelineByTag(this, currentUser, getTimelineType(), userId);
        TweetListAdapter plazaAdapter = new TweetListAdapter(this, c, (byte) 0);
        return plazaAdapter;
    }

    @Override
    protected final void requestFirstPage() {
        refreshRequestId = RequestSender.getInstance().sendPlazaTopicList(responseCallback);
        // Only a positive id counts as sent, and only then is the list put into its refreshing
        // state.
        if (refreshRequestId > 0) {
            listHelper.getListView().setRefreshing();
        }
    }

    @Override
    protected final void requestNextPage() {
        TweetListAdapter adapter = (TweetListAdapter) listHelper.getAdapter();
        Tweet lastTweet = adapter.lastTweet;
        // When the adapter holds no last tweet, nothing is sent and refreshRequestId keeps its old
        // value.
        if (lastTweet != null) {
            // The next-page id is stored in refreshRequestId, the same field the first-page
            // request uses.
            refreshRequestId = RequestSender.getInstance().sendQuery(pageIndex + 1, responseCallback,
                    lastTweet.topicId);
        }
    }

    @Override
    protected final void initType() {
        timelineType = 18;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestFirstPage();
        initLogoWait(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isLoggedIn()) {
            setTitleImageButton(R.drawable.title_btn_write_bg, titleMidClick);
        } else {
            // Logged-out users get a text button wired to this activity's onClick, which opens
            // LoginActivity.
            setTitleRightButton((byte) 0, R.string.loginandregister, this);
        }
    }
}
