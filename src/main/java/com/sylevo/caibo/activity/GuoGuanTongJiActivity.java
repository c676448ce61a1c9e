/*
 * Shows pass statistics for one lottery, either per issue for the two issue-based types or the
 * logged-in user's own winnings, chosen by the type extra. onCreate sends an AmountRequest, and
 * replies arrive in onResult by code. Code 1446 builds issueList from issues with status "3", the
 * issue picker and the list footer, then calls loadIssue(0). Code 1559 appends a page of
 * CombatInfo rows, and 1549 shows sales and bet numbers. loadPage sends page requests and the 1559
 * branch reads the replies, and both use the shared paging fields; resultsByIssue holds one row
 * list per issue and the adapter is bound to one of them.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.request.RequestBuilder;
import com.sylevo.lottery.response.AmountRequest;
import com.sylevo.lottery.response.BookQuery;
import com.sylevo.response.PassIssueList;
import com.sylevo.response.PassIssueResult;
import com.sylevo.response.ResultCache;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.app.ticket.CombatInfo;
import com.sylevo.app.ticket.PassDataResponse;
import com.sylevo.zgzcw.R;
import com.zentarex.control.BetCallback;
import com.zentarex.control.MessageBoxDialog;
import com.zentarex.control.MessageContent;
import com.zentarex.util.text.TextFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class GuoGuanTongJiActivity extends BaseActivity
{
    TextView salesText;
    LinearLayout resultLayout;
    ArrayList<String> issueList;

    public static String LOTTERY_ISSUE_KEY = "lotteryIssue";
    public static String TYPE_KEY = "type";
    public static String LOTTERY_ID_KEY = "lotteryid";
    public static String LOTTERY_NAME_KEY = "lotteryname";

    /**
     * Passed as the type extra. loadIssue and loadPage pick request parameters from it, and
     * TYPE_MY_WINNINGS also changes the title.
     */
    public static byte TYPE_SHENGFUCAI = 1;
    public static byte TYPE_RENXUANJIU = 2;
    public static byte TYPE_MY_WINNINGS = 3;

    String lotteryId;
    byte type;
    MessageBoxDialog issuePicker;
    ListView resultListView;
    GuoGuanScrollListener sl;
    public View footerView;
    ProgressBar loadingProgress;
    TextView loadingText;
    GcPassAdapter resultAdapter;
    /**
     * The 1446 branch seeds an empty list for every issue and for the "" key, and my-winnings rows
     * are shown from the "" list.
     */
    Map<String, ArrayList<CombatInfo>> resultsByIssue;

    public static Intent newIntent(Context context, String lotteryId, byte type)
    {
        Intent intent = new Intent(context, GuoGuanTongJiActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(LOTTERY_ID_KEY, lotteryId);
        bundle.putByte(TYPE_KEY, type);
        intent.putExtras(bundle);
        return intent;
    }

    String selectedIssue = "";
    /**
     * Next page to request. loadPage post-increments it, so after the first request it holds 2;
     * loading blocks overlapping requests, noMoreData turns further calls into the load-over
     * footer, and firstPage decides whether a reply builds the adapter or appends to it.
     */
    int pageIndex = 1;
    boolean loading = false;
    boolean noMoreData = false;
    boolean firstPage = true;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // getExtras() must be non-null, so start this activity with newIntent.
        lotteryId = getIntent().getExtras().getString(LOTTERY_ID_KEY);
        type = getIntent().getExtras().getByte(TYPE_KEY);

        setContentView(R.layout.guoguantongji);

        initLogoWait(true);

        setBackButton(titleLeftClick);
        setTitleRightButton((byte) 0, R.string.home, titleRightClick);

        resultsByIssue = new HashMap<String, ArrayList<CombatInfo>>();
        resultListView = (ListView) findViewById(R.id.guoguantongji_listview);
        salesText = (TextView) findViewById(R.id.xiaoliang);
        resultLayout = (LinearLayout) findViewById(R.id.guoguan_ll_caiguo);

        resultListView.setOnItemClickListener(new GuoGuanItemClickListener(this));

        // lotteryId must parse as an int, or parseInt throws NumberFormatException.
        int lotteryIdValue = Integer.parseInt(lotteryId);
        AmountRequest amountRequest = new AmountRequest(getDataCallback(), ClientConfig.getInstance());
        amountRequest.setAmount(lotteryIdValue);
        amountRequest.setDefaultBalance();
        requestSender.send(getClass().getName(), amountRequest);
    }

    private void loadIssue(int index)
    {
        // An index past the last entry is ignored. issueList must already be set by the 1446
        // branch; because that branch appends "" before calling loadIssue(0), index 0 always
        // exists.
        if (issueList.size() - 1 < index)
        {
            return;
        }
        // The last request argument is "2" for TYPE_RENXUANJIU and "1" for every other type.
        if (type == TYPE_RENXUANJIU)
        {
            requestSender.send(getClass().getName(), RequestBuilder.buildRequest(getDataCallback(), ClientConfig.getInstance(), "13", issueList.get(index), "2"));
        }
        else
        {
            requestSender.send(getClass().getName(), RequestBuilder.buildRequest(getDataCallback(), ClientConfig.getInstance(), "13", issueList.get(index), "1"));
        }
    }

    // 切换期号前重置分页状态
    static void resetPaging(GuoGuanTongJiActivity activity)
    {
        // Puts the counter back to 1 and clears the flags, so the next loadPage starts a fresh
        // first page and builds a new adapter.
        activity.pageIndex = 1;
        activity.loading = false;
        activity.noMoreData = false;
        activity.firstPage = true;
    }

    static void requestIssue(GuoGuanTongJiActivity activity, int index)
    {
        activity.loadIssue(index);
    }

    // 加载指定期号的下一页数据，期号为空时取第一期
    static void loadPage(GuoGuanTongJiActivity activity, String issue)
    {
        // The stored login name is only sent in TYPE_MY_WINNINGS mode.
        String userName = SharedPrefsUtil.getString2(activity.context, "loginUsername");
        // issue must not be null. An empty issue picks issueList.get(0), which is the appended ""
        // entry when no issue had status "3".
        if (issue.equals(""))
        {
            activity.selectedIssue = activity.issueList.get(0);
        }
        else
        {
            activity.selectedIssue = issue;
        }
        // selectedIssue has already changed before this check, even when the call returns here
        // because a request is pending.
        if (activity.loading)
        {
            return;
        }
        // Set before sending, so scroll callbacks that arrive before the reply return early; the
        // 1559 branch or showLoadOver clears it.
        activity.loading = true;
        if (activity.noMoreData)
        {
            activity.loadingProgress.setVisibility(View.GONE);
            activity.footerView.setVisibility(View.VISIBLE);
            activity.footerView.setClickable(false);
            activity.loadingText.setText(activity.getString(R.string.loadover));
            activity.loadingText.setTextColor(Color.BLACK);
            activity.loading = false;
            return;
        }
        if (activity.type == TYPE_SHENGFUCAI || activity.type == TYPE_RENXUANJIU)
        {
            // Sends the current pageIndex and then advances it; the first call sends page 1 and
            // leaves 2.
            activity.requestSender.send(activity.getClass().getName(),
                    RequestBuilder.buildPassRequest(activity.getDataCallback(), ClientConfig.getInstance(), "", activity.lotteryId, activity.selectedIssue, "01", activity.pageIndex++));
        }
        else if (activity.type == TYPE_MY_WINNINGS)
        {
            // My-winnings pages are queried by user name with an empty issue.
            activity.requestSender.send(activity.getClass().getName(),
                    RequestBuilder.buildPassRequest(activity.getDataCallback(), ClientConfig.getInstance(), userName, activity.lotteryId, "", "01", activity.pageIndex++));
        }
        // The first page shows the full-screen wait view; later pages show the footer as a loading
        // row that cannot be clicked.
        if (activity.firstPage)
        {
            activity.showLogoWait();
        }
        else
        {
            activity.footerView.setVisibility(View.VISIBLE);
            activity.footerView.setClickable(false);
        }
    }

    BetCallback pickerListener = new GuoGuanDialogCallback(this);

    private void initIssuePicker(ArrayList<String> issueList)
    {
        MessageContent mc = new MessageContent();
        // The picker gets the first five issues only when the list holds at least five; with four
        // or fewer it is built with no items.
        for (int i = 0; i < 5 && issueList.size() >= 5; i++)
        {
            mc.addTextItem(issueList.get(i));
        }
        issuePicker = new MessageBoxDialog(this, mc, pickerListener);
    }

    GuoGuanDialogClickListener titleClickListener = new GuoGuanDialogClickListener(this);

    private void showLoadOver(String msg)
    {
        // Also clears loading, which undoes the loading = true set just before in the empty-reply
        // path.
        loadingProgress.setVisibility(View.GONE);
        footerView.setVisibility(View.VISIBLE);
        footerView.setClickable(false);
        loadingText.setText(getString(R.string.loadover));
        loadingText.setTextColor(Color.BLACK);
        loading = false;
        showLongToast(msg);
    }

    private void showBetNumbers(String numbers)
    {
        // Previous numbers are removed, so each call replaces the row.
        resultLayout.removeAllViews();
        String[] nums = numbers.split(",");
        for (String num : nums)
        {
            TextView textView = new TextView(context);
            // Each number gets a 13x20 dp box with a 2 dp right margin; at density 2 that is 26x40
            // pixels with a 4-pixel margin.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (13 * displayMetrics.density), (int) (20 * displayMetrics.density));
            params.rightMargin = (int) (2 * displayMetrics.density);

            textView.setText(num);
            textView.setLayoutParams(params);
            textView.setTextColor(getColorRes(R.color.white));
            textView.setBackgroundColor(getColorRes(R.color.touzhu_del));
            textView.setGravity(Gravity.CENTER);
            resultLayout.addView(textView);
        }
    }

    TextFormatter htmlHelper = new TextFormatter();

    @Override
    public final void onResult(int what, Message message)
    {
        switch (what)
        {
            case 1446:
                PassIssueList issueInfos = (PassIssueList) message.obj;
                issueList = new ArrayList<String>();
                for (int i = 0; i < issueInfos.count; i++)
                {
                    // Only issues with status "3" are kept; items must hold at least count
                    // entries.
                    if (issueInfos.items.get(i).status.equals("3"))
                    {
                        issueList.add(issueInfos.items.get(i).issue);
                    }
                }
                // The picker is built before "" is appended, so the empty entry never appears in
                // it.
                initIssuePicker(issueList);
                // The "" entry keeps issueList non-empty for loadIssue(0) and loadPage, and it is
                // the key for the my-winnings rows.
                issueList.add("");
                loadIssue(0);

                // Seeding an empty list for every issue means later pages are appended rather than
                // stored as new lists.
                for (int i = 0; i < issueList.size(); i++)
                {
                    resultsByIssue.put(issueList.get(i), new ArrayList<CombatInfo>());
                }

                // The scroll listener is attached only once, even if 1446 arrives again.
                if (sl == null)
                {
                    sl = new GuoGuanScrollListener(this);
                    resultListView.setOnScrollListener(sl);
                }

                if (type == TYPE_MY_WINNINGS)
                {
                    setTitleText2("我的中奖");
                }
                else if (issueList.size() > 0)
                {
                    setTitleText2(issueList.get(0));
                }


                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The footer exists only from here on, so loadPage and showLoadOver rely on 1446
                // having arrived first.
                footerView = inflater.inflate(R.layout.caipiao_loading, null);
                loadingProgress = (ProgressBar) footerView.findViewById(R.id.progressBar1);
                loadingText = (TextView) footerView.findViewById(R.id.loading);
                loadingText.setTextColor(Color.BLACK);
                footerView.setOnClickListener(new GuoGuanLoadMoreClickListener(this));
                break;
            case 1559:
                if (message.obj != null)
                {
                    hideLogoWait();
                    ResultCache resultCache = (ResultCache) message.obj;
                    Map<String, PassDataResponse> responses = resultCache.getCache();
                    Iterator<String> iterator = responses.keySet().iterator();
                    String key = null;
                    // Only the first key of the cache map is used.
                    if (iterator.hasNext())
                    {
                        key = iterator.next();
                    }

                    PassDataResponse resultResponse = responses.get(key);
                    byte count = resultResponse.count;
                    // An empty reply stops paging. pageIndex 2 means it answered the very first
                    // request, so the no-data text is shown; otherwise it is the load-finished
                    // text.
                    if (count == 0)
                    {
                        noMoreData = true;
                        loading = true;
                        if (pageIndex == 2)
                        {
                            showLoadOver(getString(R.string.nodata));
                        }
                        else
                        {
                            showLoadOver(getString(R.string.loadfinish));
                        }
                        break;

                    }
                    // A count that is a multiple of 10, such as 10, is taken as a full page with
                    // more to come; any other count, such as 7, marks the last page.
                    if (count % 10 == 0)
                    {
                        noMoreData = false;
                    }
                    else
                    {
                        noMoreData = true;
                    }
                    ArrayList<CombatInfo> newData = (ArrayList<CombatInfo>) resultResponse.items;

                    // Rows go into the existing list for that key. When that list is the one the
                    // adapter was built on, notifyDataSetChanged shows them.
                    if (resultsByIssue.containsKey(key))
                    {
                        resultsByIssue.get(key).addAll(newData);
                    }
                    else
                    {
                        resultsByIssue.put(key, newData);
                    }
                    // The first reply builds the adapter on the "" list for my winnings or on the
                    // selectedIssue list otherwise.
                    if (firstPage)
                    {
                        firstPage = false;
                        if (type == TYPE_MY_WINNINGS)
                        {
                            resultAdapter = new GcPassAdapter(this, resultsByIssue.get(""));
                        }
                        else
                        {
                            resultAdapter = new GcPassAdapter(this, resultsByIssue.get(selectedIssue));
                        }
                        // The footer is added only once and before setAdapter, which older Android
                        // releases require.
                        if (resultListView.getFooterViewsCount() == 0)
                        {
                            resultListView.addFooterView(footerView, null, false);
                        }
                        resultListView.setAdapter(resultAdapter);
                    }
                    else
                    {
                        // On later pages the loading footer is hidden and the list is refreshed
                        // with the appended rows.
                        footerView.setVisibility(View.GONE);
                        resultAdapter.notifyDataSetChanged();
                    }
                    loading = false;
                }
                break;
            case 295:
                String shareBetResult = (String) message.obj;
                // Opens the share dialog with the issueKey and userKey fields and the shared text.
                showShareDialog(issueKey, userKey, shareBetResult);
                break;
            case 1549:
                PassIssueResult amountResult = (PassIssueResult) message.obj;
                // secondText holds comma-separated bet numbers and firstText holds the sales
                // amount; either one may be null and is then skipped.
                String betNumbers = amountResult.secondText;
                String amount = amountResult.firstText;
                if (betNumbers != null)
                {
                    showBetNumbers(betNumbers);
                }
                if (amount != null)
                {
                    // The amount is colored red at scaled size 15 and rendered through
                    // textFormatter.
                    String amountSring = "销量 "
                            + TextFormatter.colorize("#ff0000", scaleSize(15), amount)
                            + " 元";
                    salesText.setText(textFormatter.format(amountSring));

                }
                break;
        }

    }

    String issueKey;
    String userKey;

    @Override
    public final void onResultSkipped(int what, Message message, boolean outOfDate)
    {
    }

    @Override
    public final void onResponse(int what, Message message)
    {
        // Looks up the cached request for the code and sends it again: a BookQuery for 1559 and an
        // AmountRequest for 1446. Other codes, or no cached request, do nothing.
        BaseResponse response = getCacheFor(what);
        if (response != null)
        {
            switch (what)
            {
                case 1559:
                    BookQuery aChangeLotteryRequest = (BookQuery) response;
                    requestSender.send(getClass().getName(), aChangeLotteryRequest);
                    break;
            }
            if (what == 1446)
            {
                AmountRequest amountRequest = (AmountRequest) response;
                requestSender.send(getClass().getName(), amountRequest);
            }

        }
    }

    public final void setTitleText2(String str)
    {
        // My winnings gets a plain title with no click handler and no divider or bar background;
        // the other types append " 期" and make the title clickable through titleClickListener.
        if (type == TYPE_MY_WINNINGS)
        {
            setTitleHtml("<font color='#ffffff'>" + str + "</font>", (View.OnClickListener) null);
            layout.titleDivider.setVisibility(View.GONE);
            layout.titleBar.setBackgroundDrawable(null);
        }
        else
        {
            setTitleHtml("<font color='#ffffff'>" + str
                    + " 期</font>", titleClickListener);
        }

    }
}
