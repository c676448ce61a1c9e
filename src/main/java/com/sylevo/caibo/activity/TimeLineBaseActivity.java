/*
 * Serves as the base for timeline list screens backed by a cached database cursor. onCreate
 * records the current account and the "username", "userid" and "topic" extras, then calls the
 * subclass's startIdleTimer to set up the title bar. It then binds views and wraps the list in a
 * ListRefreshHelper built around the subclass adapter. Subclasses set the type in initType, which
 * getTimelineType reads lazily, and send first-page and next-page requests whose ids are stored so
 * onDestroy can cancel them. onDestroy also closes the cursor and deletes cached records of its
 * type, except for the home timeline or while the activity stack still holds a timeline activity
 * of the same type.
 */
package com.sylevo.caibo.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Message;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.database.CaiboDatabaseDao;
import com.sylevo.caibo.model.LotteryInfo;
import com.sylevo.caibo.model.Tweet;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;
import com.zentarex.widget.ListRefreshHelper;

public abstract class TimeLineBaseActivity extends BaseActivity {
    PullToRefreshListView listView;
    ListRefreshHelper listHelper;
    LinearLayout bottomBar;
    LinearLayout newTweetTip;
    ImageButton writeButton;

    /**
     * Subclasses request page pageIndex + 1 when loading more. Nothing in this class changes it.
     */
    int pageIndex = 0;
    String currentUser = null;

    String userId = null;
    String userName = null;
    String topic = "";
    /**
     * A value of -1 means no request id is held; onDestroy cancels only ids other than -1.
     */
    short refreshRequestId = -1;
    short loadMoreRequestId = -1;

    /**
     * A value of -1 means the type has not been set yet; getTimelineType fills it in through
     * initType on first use.
     */
    public byte timelineType = -1;

    public final byte getTimelineType() {
        if (timelineType == -1) {
            initType();
        }
        return timelineType;
    }

    ListActionCallback adapterListener = new TopicListCallback(this);
    BaseMessageCallback responseCallback = new TimeLineMessageCallback(this);

    /**
     * Requests the first page again and scrolls the inner list back to position 0.
     */
    public final void reloadToTop() {
        requestFirstPage();
        listHelper.getListView().getRefreshableView().setSelection(0);
    }

    protected abstract void startIdleTimer();

    protected abstract BaseAdapter createAdapter();

    protected abstract void requestFirstPage();

    protected abstract void requestNextPage();

    protected abstract void initType();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.timeline_base_layout);
        // Without an account, currentUser is "". That is the key used for the cache query in
        // createAdapter and for the deletion in onDestroy.
        LotteryInfo account = CaiboApp.getInstance().getCurrentAccount();
        if (account != null) {
            this.currentUser = account.userId;
        } else {
            this.currentUser = "";
        }

        // Extras are optional. When they are present, a missing key yields null, which replaces
        // the "" default of topic.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.userName = extras.getString("username");
            this.userId = extras.getString("userid");
            this.topic = extras.getString("topic");
        }

        // This runs after the extras are read, so subclasses can use userName, but before any view
        // or listHelper exists, so implementations may only touch the title bar.
        startIdleTimer();

        // set listeners
        this.listView =
                (PullToRefreshListView)this.findViewById(R.id.timelinebase_ptrListView);
        this.bottomBar =
                (LinearLayout)this.findViewById(R.id.timelinebase_ll_bottombar);
        this.newTweetTip =
                (LinearLayout)this.findViewById(R.id.timelinebase_ll_newtweettip);
        this.writeButton =
                (ImageButton)this.findViewById(R.id.timelinebase_imgbtn_write);
        // createAdapter runs here, and its getTimelineType call triggers initType. Subclasses must
        // therefore send their first request only after super.onCreate returns.
        this.listHelper =
                new ListRefreshHelper((byte) 3, listView, createAdapter(),
                        adapterListener);
    }

    @Override
    public final void onResult(int msg, Message arg) {

    }

    @Override
    public final void onResponse(int msg, Message arg) {
    }

    @Override
    public final void onResultSkipped(int what, Message arg0, boolean promptUpdate) {

    }

    protected final void openBlogItem(int position) {
        // Positions are shifted down by one before the adapter is read, so list position 1 reads
        // adapter item 0.
        Cursor cur = (Cursor)listHelper.getAdapter().getItem(position - 1);
        Tweet record = CaiboDatabaseDao.getInstance().readTimelineGroup(cur, null);
        // An empty blogCount counts as 0; any other non-numeric text throws NumberFormatException.
        int userBlogCount = "".equals(record.blogCount) ? 0 : Integer.valueOf(record.blogCount).intValue();
        // A type 0 or active record with at most one blog opens the topic details by topicId. With
        // more blogs it opens WeiBoListActivity for its blogType. Any other record opens tweet
        // details with the whole record.
        if (record.type == 0 || record.active) {
            if (userBlogCount <= 1) {
                startActivity(BlogDetailsActivity
                        .createTopicIntent(this, record.topicId, getTimelineType()));
            } else {
                String blogType = record.blogType;

                Intent i = new Intent(this, WeiBoListActivity.class);
                i.putExtra("blogtype", blogType);
                startActivity(i);
            }

        } else {
            startActivity(BlogDetailsActivity
                    .createTweetIntent(this, record, getTimelineType()));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((TweetListAdapter)(listHelper.getAdapter())).getCursor().requery();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Requests still pending are cancelled so their responses are not delivered for a
        // destroyed screen.
        if (refreshRequestId != -1) {
            RequestSender.getInstance().getTransport().cancelTransaction(refreshRequestId);
            refreshRequestId = -1;
        }
        if (loadMoreRequestId != -1) {
            RequestSender.getInstance().getTransport().cancelTransaction(loadMoreRequestId);
            loadMoreRequestId = -1;
        }
        ((TweetListAdapter)listHelper.getAdapter()).getCursor().close();

        // The home timeline keeps its cache, and TimeLineHomeActivity.onCreate shows cached rows
        // before fetching.
        if (this instanceof TimeLineHomeActivity) {
            return;
        }

        if (this instanceof TimeLineBaseActivity) {
            ActivityStack activities = ActivityStack.getInstance();
            byte timelineType2 = this.timelineType;
            int count = 0;
            // Walks the activity stack from newest to oldest and counts the timeline activities
            // whose type equals this one's.
            for (int index = activities.activities.size() - 1; index >= 0; index--) {
                Activity activity = activities.activities
                        .get(index);
                if (activity instanceof TimeLineBaseActivity) {
                    if (((TimeLineBaseActivity)activity).timelineType == timelineType2) {
                        count += 1;
                    }
                }
            }
            // keep the cached records while another timeline of this type is still open
            if (count > 0) {
                return;
            }
        }

        // Removes the cached records for this user, timeline type and userId.
        CaiboDatabaseDao.getInstance()
                .deleteCaiboRecords(this, this.currentUser, this.timelineType, null, this.userId);
    }

}
