/*
 * Shows a paged, pull-to-refresh list of hot-star entries for the lottery id passed in the launch
 * intent. onCreate reads the extras, wraps one shared items list in an adapter and a
 * ListRefreshHelper, and calls refresh for page 1. refresh and loadMore send the same request with
 * page + 1. onResult, for action 404, appends the returned entries, clearing the list first when
 * the response answers a refresh. The page counter and the refreshing flag keep refresh results
 * and load-more results apart.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylevo.caibo.model.HotStarItem;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;
import com.zentarex.widget.ListRefreshHelper;

import java.util.ArrayList;

/**
 * 热门达人.
 */
public class NewBuyTogetherHotStarActivity extends BaseActivity {

    /**
     * Extra keys written by newIntent and read back in onCreate, so both sides must use the same
     * constants.
     */
    public static String EXTRA_LOTTERY_ISSUE = "lotteryissue";
    public static String EXTRA_LOTTERY_ID = "lotteryid";
    public static String EXTRA_LOTTERY_NAME = "lotteryname";
    public static String EXTRA_SYS_TIME = "systime";

    String issue;
    String lotteryId;
    String lotteryName;
    String sysTime;

    ArrayList<HotStarItem> items;
    HotStarAdapter adapter;
    ListRefreshHelper listHelper;
    PullToRefreshListView listView;

    /** 刷新标记 */
    private boolean refreshing = false;
    /**
     * Count of pages already received: each request asks for page + 1, and onResult adds one for
     * every response it accepts.
     */
    private int page = 1;

    /** 刷新任务标识 */
    short firstRequest = -1;
    /** 加载更多任务标识 */
    short nextRequest = -1;

    /** 列表每页的显示条数 */
    final int PAGE_SIZE = 20;

    public static Intent newIntent(Context context, String lotteryIssue,
                                   String lotteryId, String lotteryName, String sysTime) {
        Intent intent = new Intent(context, NewBuyTogetherHotStarActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_LOTTERY_ID, lotteryId);
        bundle.putString(EXTRA_LOTTERY_ISSUE, lotteryIssue);
        bundle.putString(EXTRA_LOTTERY_NAME, lotteryName);
        bundle.putString(EXTRA_SYS_TIME, sysTime);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buytogetherhotstar_layout);
        issue = getIntent().getExtras().getString(EXTRA_LOTTERY_ISSUE);
        lotteryId = getIntent().getExtras().getString(EXTRA_LOTTERY_ID);
        lotteryName = getIntent().getExtras().getString(EXTRA_LOTTERY_NAME);
        sysTime = getIntent().getExtras().getString(EXTRA_SYS_TIME);
        // An empty name leaves the title empty, and any other name is shown as it is. The extras
        // and the name must both be present, since equals is called on the name.
        if (lotteryName.equals("")) {
            setCenterTitle("");
        } else if (lotteryName.equals("")) {
            setCenterTitle("");
        } else {
            setCenterTitle(lotteryName + "");
        }

        setBackButton(titleLeftClick);

        setRightVisible(false);

        items = new ArrayList<HotStarItem>();
        adapter = new HotStarAdapter(NewBuyTogetherHotStarActivity.this, items);
        listView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // The helper gets the same items list and adapter, so later updateData calls change what
        // the adapter shows. callback is already set here because field initializers run when the
        // object is built, before onCreate.
        listHelper = new ListRefreshHelper((byte) 11, listView,
                adapter, callback);

        refresh();

        initLogoWait(true);
    }

    ListActionCallback callback = new NewBuyTogetherHotStarListener(this);

    /**
     * 刷新列表最新数据
     */
    public final void refresh() {
        // Resetting to 0 makes the request below ask for page 1, and setting refreshing makes
        // onResult clear the old rows before adding the new ones.
        page = 0;
        refreshing = true;
        RequestSender.getInstance().sendHotStarByLottery(this.getDataCallback(),
                lotteryId, String.valueOf(page + 1));

        // The pull-to-refresh spinner is only started while firstRequest holds an id other than
        // -1.
        if (firstRequest != -1) {
            listHelper.getListView().setRefreshing();
        }
    }

    /**
     * 加载更多列表数据
     */
    public final void loadMore() {
        // refreshing is left unchanged, so this answer is appended after the current rows. The
        // returned task id stays in nextRequest until onResult resets it to -1.
        nextRequest = RequestSender.getInstance().sendHotStarByLottery(
                this.getDataCallback(), lotteryId, String.valueOf(page + 1));
    }

    @Override
    public final void onResponse(int action, Message m) {
    }

    @Override
    public final void onResultSkipped(int action, Message msg,
                                               boolean isLocal) {
        this.hideLogoWait();
    }

    @Override
    public final void onResult(int action, Message msg) {
        this.hideLogoWait();

        switch (action) {
            case 404:
                if (msg.obj != null) {
                    ArrayList<HotStarItem> ms = (ArrayList<HotStarItem>) msg.obj;

                    if (refreshing) {
                        refreshing = false;
                        // 清除数据
                        items.clear();

                        // 重置任务标识
                        firstRequest = -1;

                        // 下拉刷新处理
                        listHelper.completeRefresh();
                    } else {
                        nextRequest = -1;// 重置任务标识
                    }

                    page++;// 页数加一

                    // A full page means more may follow: with PAGE_SIZE 20, a reply of 20 entries
                    // keeps load-more on, while 7 entries end the list.
                    boolean hasNextPage = ms.size() >= PAGE_SIZE;
                    items.addAll(ms);
                    listHelper.updateData(hasNextPage, items);
                }
                break;
        }
    }

}
