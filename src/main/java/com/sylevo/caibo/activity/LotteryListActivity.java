/*
 * Shows the draw-result list for a single lottery id in pages of 20 rows, with a button that opens
 * that lottery's betting screen. onCreate reads the id and name from the intent extras, builds a
 * MatchAdapter over the shared dataList, and wraps the list view in a ListRefreshHelper. It then
 * asks RequestSender for page 1. Refreshes and load-more requests both use getDataCallback();
 * replies arrive in onResult (code 354) or onResultSkipped. The isLoadingMore flag, set just
 * before each request, decides whether a reply replaces dataList or appends to it. pageIndex
 * tracks the next page to fetch.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylevo.caibo.model.LotteryPage;
import com.sylevo.caibo.model.LotteryPageItem;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;
import com.zentarex.logging.FileLogger;
import com.zentarex.widget.ListRefreshHelper;
import com.zentarex.widget.MatchAdapter;

import java.util.Vector;

public class LotteryListActivity extends BaseActivity implements
        View.OnClickListener {
    private PullToRefreshListView listView;
    Button quickBetButton;
    String lotteryId;
    String lotteryName;
    Vector<LotteryPageItem> dataList;
    int pageIndex;
    /**
     * Id returned by the last page-1 request; only a value above zero starts the list's refreshing
     * indicator.
     */
    short requestId = -1;
    /**
     * Set true by loadMoreData and false by the page-1 refresh, and read by both result callbacks
     * to pick the append or replace path. Only one kind of request should be in flight at a time.
     */
    boolean isLoadingMore;
    boolean isCooperation;
    /**
     * Id returned by the last load-more request; it is stored but not compared when a reply comes
     * back.
     */
    short loadMoreRequestId = -1;
    final String betLabel = "投注";
    private MatchAdapter adapter = null;
    ListRefreshHelper listHelper;
    boolean isFromLotteryActivity = false;
    ListActionCallback pullCallback = new LotteryListItemListener(this);
    LinearLayout betLayout;

    /**
     * Despite its name, this reloads the first page: it always asks for page 1 with a size of 20
     * and marks the next reply as a replace, not an append.
     */
    final void startIdleTimer() {

        FileLogger.logDebug("LotteryListActivity", "doRefreshData");
        isLoadingMore = false;
        requestId = RequestSender.getInstance().sendUpdate(getDataCallback(),
                lotteryId, 1, 20);

        // The refreshing indicator is shown only when the sender returned a positive id. Otherwise
        // no request is assumed to be pending, so no spinner is left waiting.
        if (requestId > 0) listHelper.getListView().setRefreshing();
    }

    /**
     * Asks for page pageIndex with the same size of 20; pageIndex itself is only advanced in
     * onResult once items arrive.
     */
    final void loadMoreData() {
        FileLogger.logDebug("LotteryListActivity", "doLoadMoreData");
        isLoadingMore = true;
        loadMoreRequestId = RequestSender.getInstance().sendUpdate(
                getDataCallback(), lotteryId, pageIndex, 20);
    }

    /**
     * Maps the lottery id to the matching betting activity. Ids 111, 016 and 017, and any id not
     * listed, leave the result null, which onCreate uses to hide the bet layout. Ids 107, 119 and
     * 121 share one screen, as do 012, 013 and 019; each passes the id through.
     */
    private Intent createDetailIntent() {
        Intent intent = null;
        if (lotteryId.equals("108")) { // 排列三
            intent = PaiLieThreeActivity.createLotteryIntentWithFlag(context,
                    "", false);
        } else if (lotteryId.equals("109")) { // 排列五
            intent = LotteryRankFiveActivity.createIntentWithFlag(context, "",
                    false);

        } else if (lotteryId.equals("113")) { // 大乐透
            intent = GCBigLotteryActivity.createHemaiIntent(
                    context, "", false);
        } else if (lotteryId.equals("110")) { // 七星彩
            intent = LotterySevenStartActivity.newFlagIntent(context, "", false);
        } else if (lotteryId.equals("111")) {
            // 无快捷投注
        } else if (lotteryId.equals("001")) { // 双色球
            intent = GCShuangseqiuActivity.newHemaiIntent(
                    context, "", false);
        } else if (lotteryId.equals("003")) {// 七乐彩
            intent = SevenHappyActivity
                    .newSingleBetIntent(context, "", false);
        } else if (lotteryId.equals("002")) { // 福彩3D
            intent = FuCai3DActivity.createIntent(context,
                    "", false);
        } else if (lotteryId.equals("017") || lotteryId.equals("016")) {
            // 无快捷投注
        } else if (lotteryId.equals("107")) {
            intent = ShiYiXuanWuActivity.newIntent(context, "", false,
                    lotteryId);
        } else if (lotteryId.equals("121")) {
            intent = ShiYiXuanWuActivity.newIntent(context, "", false,
                    lotteryId);
        } else if (lotteryId.equals("006")) { // 时时彩
            intent = ShiShiCaiActivity.createIntent(context, "", false);
        } else if (lotteryId.equals("014")) { // 重庆时时彩
            intent = ChongQingShiShiCaiActivity.createIntent(context, "", false);
        } else if (lotteryId.equals("119")) {
            intent = ShiYiXuanWuActivity.newIntent(context, "", false,
                    lotteryId);
        } else if (lotteryId.equals("011")) { // 欢乐十分
            intent = HappyTenActivity.buildIntentWithFlag(context, "", false);
        } else if (lotteryId.equals("012")) {
            intent = KuaiSanActivity.createIntent(context, "",
                    false, lotteryId);
        } else if (lotteryId.equals("013")) {
            intent = KuaiSanActivity.createIntent(context, "",
                    false, lotteryId);
        } else if (lotteryId.equals("019")) {
            intent = KuaiSanActivity.createIntent(context, "",
                    false, lotteryId);
        } else if (lotteryId.equals("122")) { // 开心扑克
            intent = HappyPockerActivity.createIntent(
                    context, "", false);
        }

        return intent;
    }

    /**
     * The extra keys used here and in the two builders below must match the ones onCreate reads.
     * Missing booleans read back as false.
     */
    public static Intent createIntent(Context context,
            final String lotteryId, final String lotteryName) {
        Intent intent = new Intent(context, LotteryListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("lotteryid", lotteryId);
        bundle.putString("lotteryname", lotteryName);
        intent.putExtras(bundle);
        return intent;
    }

    public static Intent createCooperationIntent(Context context,
            final String lotteryId, final String lotteryName) {
        Intent intent = new Intent(context, LotteryListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("lotteryid", lotteryId);
        bundle.putString("lotteryname", lotteryName);
        bundle.putBoolean("cooperation", true);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * 其他模块跳转
     */
    public static Intent createFromLotteryIntent(Context context,
            final String lotteryId, final String lotteryName) {
        Intent intent = new Intent(context, LotteryListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("lotteryid", lotteryId);
        bundle.putString("lotteryname", lotteryName);
        bundle.putBoolean("isfromlotteryactivity", true);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public final void onResult(int requestCode, Message message) {
        hideLogoWait();
        switch (requestCode) {
        case 354: {
            LotteryPage datas = (LotteryPage) message.obj;

            int colSize = datas.items.size();
            // A full page of 20 means another page may exist. For example, 20 items give haveMore
            // true, and 7 items give false, which stops further loading.
            boolean haveMore = colSize >= 20;

            // An empty reply only shows a toast. dataList and pageIndex are left as they were, so
            // a refresh with no data keeps showing the previous rows.
            if (colSize == 0) {
                showLongToast("暂无数据！");
            } else {
                if (isLoadingMore) {
                    pageIndex++;
                } else {
                    dataList.clear();
                    // After a refresh, page 1 is what is on screen, so the next load-more asks for
                    // page 2. Each later append adds one: 2 becomes 3 after the second page
                    // arrives.
                    pageIndex = 2;
                }

                if (datas.items != null) {
                    for (int i = 0; i < datas.items.size(); i++) {
                        dataList.add(datas.items.elementAt(i));
                    }
                }
            }

            // Runs on both the empty and non-empty paths so the helper always gets the current
            // list and has-more state.
            listHelper.updateData(haveMore, dataList);

            // The pull-to-refresh indicator is closed only for page-1 replies; load-more
            // completion is handled inside updateData.
            if (!isLoadingMore)
                listHelper.completeRefresh();
            break;
        }
        default:
            break;
        }

    }

    @Override
    public final void onResultSkipped(int requestCode, Message message, boolean removeData) {
        hideLogoWait();

        switch (requestCode) {
        case 354:
            // removeData suppresses the failure toast for code 354. The list state below is still
            // reset either way.
            if(!removeData)showLongToast("获取开奖列表失败,请稍后重试");
            break;

        default:
            break;
        }

        // A failed load-more calls refreshData(false) instead of completeRefresh, matching the
        // path that started it.
        if (isLoadingMore) {
            listHelper.refreshData(false);
        } else {
            listHelper.completeRefresh();
        }
    }

    @Override
    public final void onResponse(int requestCode, Message message) {

    }

    @Override
    public void onClick(View v) {
        if (v.equals(quickBetButton)) {
            // When opened from another lottery screen, finishing returns to it instead of stacking
            // a second betting screen on top.
            if (isFromLotteryActivity) {
                finish();
            } else {
                startActivity(createDetailIntent());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lotterybyissuelist);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        lotteryId = extras.getString("lotteryid");
        lotteryName = extras.getString("lotteryname");
        isCooperation = extras.getBoolean("cooperation");
        isFromLotteryActivity = extras.getBoolean("isfromlotteryactivity");
        // 界面元素初始化
        quickBetButton = (Button) findViewById(R.id.kuaijietouzhu);
        betLayout = (LinearLayout) findViewById(R.id.lin_touzhu);
        quickBetButton.setOnClickListener(this);
        dataList = new Vector<LotteryPageItem>();

        listView = (PullToRefreshListView) findViewById(R.id.lottery_listView);

        // Ids 300 to 303 and 122 each get a separate adapter mode; all other ids use the
        // three-argument constructor.
        if(lotteryId.equals("300")||lotteryId.equals("301")||lotteryId.equals("302")||lotteryId.equals("303")){
            adapter = new MatchAdapter(this, dataList,
                    (byte) 2,1);
        }else if(lotteryId.equals("122")){
            adapter = new MatchAdapter(this, dataList,
                    (byte) 2,2);
        } else {
            adapter = new MatchAdapter(this, dataList, (byte) 2);
        }
        adapter.lastDrawNumText = lotteryId;
        listHelper = new ListRefreshHelper((byte) 6,
                listView, adapter, pullCallback);
        // Auto-load is off, so further pages are requested only through pullCallback, which
        // presumably ends up in loadMoreData.
        listHelper.setAutoLoad(false);

        // createDetailIntent is called here only to test for null, so lotteries without a betting
        // screen get no bet layout.
        if (createDetailIntent() == null) {
            betLayout.setVisibility(View.GONE);
        }
        setCenterTitle(lotteryName);

        setBackButton(new LotteryListBackClickListener(this));

        setTitleRightButton((byte) 2, -1, null);
        quickBetButton.setText(lotteryName + betLabel);

        // The first page is requested at the end of onCreate, after listHelper exists, because
        // startIdleTimer uses it to show the indicator.
        startIdleTimer();
        initLogoWait(true);
    }

}
