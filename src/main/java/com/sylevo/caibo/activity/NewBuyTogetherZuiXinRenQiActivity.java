/*
 * Lists joint-buy plans for a selected lottery code, with sort buttons, a lottery picker dialog
 * and a tab popup when the launch type is 2. onCreate fills lotteryItems with a fixed set of codes
 * that every lookup, title and request depends on. For type 2 it first requests sales info, and
 * the 1582 result writes names or times into those items and then calls loadPage. Other types set
 * the names from the intent extras and call loadPage at once. loadPage resets the page and marks a
 * fresh load, so the 1603 result replaces the rows; a loadNextPage result is appended instead.
 * sortType and the three toggle flags feed sortCode, which supplies the sort string for every list
 * request.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylevo.lottery.bet.OrderStatus;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.request.RequestBuilder;
import com.sylevo.lottery.response.ListRequest;
import com.sylevo.response.LotteryTypeListResponse;
import com.sylevo.app.ticket.BuyTogether;
import com.sylevo.app.ticket.BuyTogetherList;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.caibo.model.CodeItem;
import com.sylevo.zgzcw.R;
import com.zentarex.control.BetCallback;
import com.zentarex.control.ChoiceItem;
import com.zentarex.control.ChuanfaDialog;
import com.zentarex.util.LotteryUtils;
import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.StringUtils;
import com.zentarex.widget.ListRefreshHelper;
import com.zentarex.widget.PopupListView;

import java.util.ArrayList;
import java.util.Map;

/**
 * 合买大厅列表（最新、人气）.
 */
public class NewBuyTogetherZuiXinRenQiActivity extends BaseActivity
        implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    public static String EXTRA_LOTTERY_ISSUE = "lotteryIssue";
    public static String EXTRA_TYPE = "type";
    public static String EXTRA_LOTTERY_ID = "lotteryid";
    public static String EXTRA_SYS_TIME = "systime";

    ArrayList<BuyTogether> items;
    ArrayList<String> tabTitles;
    ArrayList<Integer> tabIcons;
    String tabTitleOne = "";
    String tabTitleTwo = "";
    ArrayList<ChoiceItem> choiceItems;
    ChuanfaDialog dialog;
    BuyTogetherAdapter adapter;
    ListRefreshHelper listHelper;
    PullToRefreshListView listView;
    PopupListView popupList;

    byte type;
    String lotteryCode;
    /**
     * Active sort column: onClick sets it to 3, 4 or 5 for the progress, record and money buttons,
     * matching the branches in sortCode.
     */
    public byte sortType = 3;

    /**
     * 刷新标记
     */
    private boolean loading = false;
    /**
     * Pages already received: requests ask for page + 1, loadPage resets it to 0, and each
     * accepted list result adds one.
     */
    int page = 1;

    /**
     * 列表每页的显示条数
     */
    final int PAGE_SIZE = 20;
    /**
     * 刷新任务标识
     */
    short firstRequest = -1;
    /**
     * 加载更多任务标识
     */
    short nextRequest = -1;

    // 顶部的排序方式导航
    LinearLayout titleLayout;
    RadioGroup titleGroup;
    RadioButton byProgressButton;
    RadioButton byRecordButton;
    RadioButton byMoneyButton;
    RadioButton searchButton;
    ImageView indicatorImage;

    /**
     * Fixed list of lottery items built in onCreate. setItemText, getItemName, getItemTitle and
     * buildChoiceItems all search it by code, so it must be filled before any of them run.
     */
    ArrayList<BuyTogetherItem> lotteryItems = new ArrayList<BuyTogetherItem>();

    /**
     * Direction flag for each sort column. onClick flips a flag only when its column is already
     * active, and sortCode reads the flag that matches sortType.
     */
    boolean moneyToggled = false;
    boolean progressToggled = false;
    boolean recordToggled = false;

    /**
     * Half the width difference between the indicator image and a sort button. initIndicator sets
     * it, and every placement subtracts it from a button's left edge to center the indicator under
     * that button.
     */
    int indicatorOffset = 0;

    /**
     * Types 0 and 1 fix the sort string whatever the buttons show; any other type takes it from
     * sortType and that column's toggle. For example, type 2 with sortType 3 and progressToggled
     * true gives "AA", and with the toggle off it gives the empty string. A sortType other than 3,
     * 4 or 5 also yields the empty string.
     */
    final String sortCode() {
        String st = "";
        if (type == 0) {
            st = "DD";
        } else if (type == 1) {
            st = "";
        } else if (sortType == 3) {
            st = (progressToggled ? "AA" : "");
        } else if (sortType == 4) {
            st = (recordToggled ? "" : "");
        } else if (sortType == 5) {
            st = (moneyToggled ? "" : "");
        }
        return st;
    }

    /**
     * Field initializers run when the activity object is built. This listener and the other
     * listener fields therefore already exist when onCreate hands them to the list helper, the
     * dialog and the title bar.
     */
    ListActionCallback callback = new NewBuyTogetherRecordListener(this);

    private ArrayList<CodeItem> buildTabItems() {
        // fillTabs rebuilds both lists with two entries each, so the loop pairs title i with icon
        // i and returns two items.
        fillTabs();

        ArrayList<CodeItem> tabItems = new ArrayList<CodeItem>();
        CodeItem item = null;
        for (int i = 0; i < tabTitles.size(); i++) {
            item = new CodeItem(tabIcons.get(i), tabTitles.get(i));
            tabItems.add(item);
        }
        return tabItems;
    }

    private void fillTabs() {
        // Existing lists are cleared and reused, so repeated calls never grow them past the two
        // entries added below.
        if (tabTitles == null) {
            tabTitles = new ArrayList<String>();
        } else {
            tabTitles.clear();
        }
        if (tabIcons == null) {
            tabIcons = new ArrayList<Integer>();
        } else {
            tabIcons.clear();
        }
        tabTitles.add(tabTitleOne);
        tabIcons.add(R.drawable.gctab_buytogether_ico);
        tabTitles.add(tabTitleTwo);
        tabIcons.add(R.drawable.icon_starthemai);
    }

    private ArrayList<ChoiceItem> buildChoiceItems() {
        // The list is built once and cached. Later calls return the same items with the checked
        // state first computed, even if lotteryCode has changed since.
        if (choiceItems == null) {

            choiceItems = new ArrayList<ChoiceItem>();
            BuyTogetherItem item = null;
            boolean checked = false;
            int size = lotteryItems.size();
            for (int i = 0; i < size; i++) {
                item = lotteryItems.get(i);
                // The item that matches the current code starts checked. Its code is stored as the
                // payload that onLotterySelected reads back.
                checked = item.getCode().equals(lotteryCode);
                choiceItems.add(new ChoiceItem(item.getTitle(), checked,
                        checked, item.getCode()));
            }
        }
        return choiceItems;
    }

    public static Intent newIntent(Context context, String lotteryIssue,
                                   byte type, String lotteryId, String sysTime) {
        Intent intent = new Intent(context, NewBuyTogetherZuiXinRenQiActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_LOTTERY_ISSUE, lotteryIssue);
        bundle.putByte(EXTRA_TYPE, type);
        bundle.putString(EXTRA_LOTTERY_ID, lotteryId);
        bundle.putString(EXTRA_SYS_TIME, sysTime);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * 根据排序按钮的宽度放置底部指示图片
     */
    static void initIndicator(NewBuyTogetherZuiXinRenQiActivity activity) {
        // Widths come from laid-out views, so this must run after layout; before that, getWidth
        // returns 0. Example: an indicator 120 px wide and a button 80 px wide at left 30 give
        // offset 20 and margin 10, so the indicator spans 10 to 130 around the button's 30 to 110.
        int width = activity.indicatorImage.getWidth();
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) activity.indicatorImage
                .getLayoutParams();
        activity.indicatorOffset = (width - activity.byProgressButton.getWidth()) / 2;
        lp.leftMargin = activity.byProgressButton.getLeft() - activity.indicatorOffset;
        activity.indicatorImage.setLayoutParams(lp);
    }

    /**
     * 选中彩种后保存选择并重新加载列表
     */
    static void onLotterySelected(NewBuyTogetherZuiXinRenQiActivity activity, ChoiceItem item) {
        // The payload is the lottery code that buildChoiceItems stored, and it goes to the same
        // preference key onCreate writes when no code is passed.
        activity.lotteryCode = item.getPayload().toString();
        if (!LotteryUtils.containsString(activity.lotteryCode, new String[]{})) {
            SharedPrefsUtil.putString(activity, "buytogetherhallsellottery",
                    activity.lotteryCode);
        }
        activity.setTitleHtmlAction(activity.getItemTitle(activity.lotteryCode) + "",
                activity.refreshClickListener);
        activity.showLogoWait();
        // Flag 0 is a plain reload of the first page. loadPage also sets loading, so the result
        // replaces the current rows.
        activity.loadPage(0);
    }

    static void reloadList(NewBuyTogetherZuiXinRenQiActivity activity) {
        activity.loadPage(0);
    }

    /**
     * 加载下一页数据
     */
    static void loadNextPage(NewBuyTogetherZuiXinRenQiActivity activity) {
        // loading is not set here, so onResult appends this page instead of clearing the list. The
        // sort string and flag 0 match what loadPage sends.
        String sort = activity.sortCode();
        activity.taskManager.addTask(activity.getClass().getName(),
                RequestBuilder.buildBuyTogetherListRequest(activity.getDataCallback(),
                        ClientConfig.getInstance(), activity.lotteryCode,
                        activity.getItemName(activity.lotteryCode),
                        activity.page + 1, 0, sort));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.buytogetherhall_layout);

        // Type 2 turns on the hall mode: sales request, sort bar, tab popup and picker dialog.
        // Types 0 and 1 also fix the sort string in sortCode.
        type = getIntent().getExtras().getByte(EXTRA_TYPE);

        lotteryCode = getIntent().getExtras().getString(EXTRA_LOTTERY_ID);
        // A missing or empty code becomes the empty string, and that value is also written to the
        // preference that onLotterySelected updates.
        if (StringUtils.isEmpty((Object) lotteryCode)) {
            lotteryCode = "";
            SharedPrefsUtil.putString(this, "buytogetherhallsellottery",
                    lotteryCode);
        }

        // This order is the order shown in the picker dialog, and codes 202 and 203 are left out
        // in type 2. A code that is not in this list makes the name and title lookups return the
        // empty string.
        lotteryItems.add(new BuyTogetherItem(this, "001", ""));
        lotteryItems.add(new BuyTogetherItem(this, "113", ""));
        lotteryItems.add(new BuyTogetherItem(this, "002", ""));
        lotteryItems.add(new BuyTogetherItem(this, "003", ""));
        lotteryItems.add(new BuyTogetherItem(this, "108", ""));
        lotteryItems.add(new BuyTogetherItem(this, "109", ""));
        lotteryItems
                .add(new BuyTogetherItem(this, "110", ""));
        lotteryItems.add(new BuyTogetherItem(this, "201", ""));
        if (type != 2) {
            lotteryItems.add(new BuyTogetherItem(this, "202", ""));
            lotteryItems.add(new BuyTogetherItem(this, "203", ""));
        }
        lotteryItems.add(new BuyTogetherItem(this, "400", ""));
        lotteryItems.add(new BuyTogetherItem(this, "300", ""));
        lotteryItems.add(new BuyTogetherItem(this, "301", ""));
        lotteryItems.add(new BuyTogetherItem(this, "200", ""));

        initLogoWait(true);

        // In type 2 the list load waits for the sales response (action 1582), which fills the item
        // names first. The dialog is built after lotteryItems because buildChoiceItems reads that
        // list and caches the result.
        if (type == 2) {
            dialog = new ChuanfaDialog(this, resultListener, "",
                    buildChoiceItems());
            taskManager.addTask(this.getClass().getName(), RequestBuilder
                    .buildSalesRequest(getDataCallback(),
                            ClientConfig.getInstance(), (byte) 3));
        } else {
            // Names must be set before loadPage, which stops with a toast when the current code
            // has no name. loadPage runs here before listHelper is created below. It only touches
            // listHelper when firstRequest is not -1, and firstRequest is still -1 at this point.
            handleOrderResult(lotteryCode, this.getIntent().getExtras()
                            .getString(EXTRA_LOTTERY_ISSUE),
                    this.getIntent().getExtras().getString(EXTRA_SYS_TIME));
            // 加载列表数据
            loadPage(0);
        }

        if (type == 2) {
            setTitleHtmlAction(getItemTitle(lotteryCode) + "", refreshClickListener);
            // Popup width is 150 dp converted to pixels, for example 300 px at density 2.0; the
            // int cast drops any fraction.
            int width = (int) (150.0F * displayMetrics.density);
            popupList = new PopupListView(this, buildTabItems(), width,
                    new NewBuyTogetherLotteryClickListener(this));
            setTitleImageButton(R.drawable.mybetrecordinfo_rightbtn,
                    popupList.anchorClickListener);

            fillTabs();
        } else {
            setCenterTitle(getItemTitle(lotteryCode)
                    + "");
        }

        setRightVisible(false);

        setBackButton(titleLeftClick);

        this.listView = (PullToRefreshListView) this
                .findViewById(R.id.pull_refresh_list);

        items = new ArrayList<BuyTogether>();
        adapter = new BuyTogetherAdapter(this, items, displayMetrics.scaledDensity);
        listHelper = new ListRefreshHelper((byte) 10, listView,
                adapter, callback);

        titleLayout = (LinearLayout) findViewById(R.id.buytogetherhall_ll_title);
        titleGroup = (RadioGroup) findViewById(R.id.buytogetherhall_rgroup_title);
        byMoneyButton = (RadioButton) findViewById(R.id.buytogetherhall_rbtn_bymoney);
        byProgressButton = (RadioButton) findViewById(R.id.buytogetherhall_rbtn_byprogress);
        byRecordButton = (RadioButton) findViewById(R.id.buytogetherhall_rbtn_byzhanji);
        searchButton = (RadioButton) findViewById(R.id.buytogetherhall_btn_search);

        indicatorImage = (ImageView) findViewById(R.id.buytogetherhall_img_title_bottom);

        // The sort bar is hidden unless the type is 2. Only in that case are its listeners set and
        // the runnable posted to the progress button's message queue.
        if (type != 2) {
            titleLayout.setVisibility(View.GONE);
        } else {
            titleGroup.setOnCheckedChangeListener(this);
            byMoneyButton.setOnClickListener(this);
            byProgressButton.setOnClickListener(this);
            byRecordButton.setOnClickListener(this);
            searchButton.setOnClickListener(this);

            byProgressButton.post(new NewBuyTogetherRefreshRunnable(this));
        }
    }

    @Override
    public final void onResponse(int msgAction, Message msg) {
        // When a cached object exists for the list action 1603, it is cast to ListRequest and
        // queued again under this activity's task name.
        BaseResponse object = getCacheFor(msgAction);
        if (object != null && msgAction == 1603) {
            ListRequest request = (ListRequest) object;
            taskManager.addTask(this.getClass().getName(), request);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onResult(int action, Message msg) {
        switch (action) {
            case 1582:// 彩种销售信息
                LotteryTypeListResponse response = (LotteryTypeListResponse) msg.obj;
                // systemTime and orderStatuses are replaced on each sales response, and every
                // status is applied to lotteryItems before the first page is requested.
                systemTime = response.getSystemTime();
                orderStatuses = response.colorTypes;

                int size = orderStatuses.size();
                OrderStatus item = null;
                for (int i = 0; i < size; i++) {
                    // The date passed on is the part of systemTime before its last space, so the
                    // time string must contain a space.
                    item = orderStatuses.get(i);
                    // 取系统时间的日期部分
                    handleOrderResult(item.resultCode, item.shortTime,
                            systemTime.substring(0,
                                    systemTime.lastIndexOf(" ")));
                }
                // 加载列表数据
                loadPage(0);
                break;
            case 1603:// 列表数据
                // The wait logo is hidden even when the result carries no data.
                this.hideLogoWait();

                if (msg.obj != null) {
                    Map<String, Object> result = (Map<String, Object>) msg.obj;
                    BuyTogetherList buyTogetherList = (BuyTogetherList) result
                            .get("list");

                    // loadPage set loading, so in that case the old rows are cleared and the
                    // pull-to-refresh is finished. Otherwise the result answers loadNextPage and
                    // its rows are appended.
                    if (loading) {
                        loading = false;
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

                    // An itemCount of 20 or more keeps load-more on; 12, for example, ends the
                    // list.
                    boolean hasNextPage = buyTogetherList.itemCount >= PAGE_SIZE;
                    items.addAll(buyTogetherList.items);
                    listHelper.updateData(hasNextPage, items);
                }

                // The picker dialog opens by itself only on the first list result in type 2, which
                // is also the only type that creates the dialog. The preference defaults to true
                // and is stored as false after that first showing.
                if (SharedPrefsUtil.getBooleanDefaultTrue(this,
                        "firstloadbuytogetherhall")
                        && type == 2) {
                    showDialog();
                    SharedPrefsUtil.putBoolean(this, "firstloadbuytogetherhall",
                            false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onResultSkipped(int msgAction, Message msg,
                                               boolean isLocal) {
        this.hideLogoWait();
    }

    String systemTime = "";
    ArrayList<OrderStatus> orderStatuses = new ArrayList<OrderStatus>();

    private void handleOrderResult(String code, String coloredOrder,
                                   String time) {
        // A non-empty colored order is used first. Failing that, only codes 200 to 203 take the
        // time string, and any other code is left unchanged.
        if (coloredOrder != null && !coloredOrder.equals("")) {
            setItemText(code, coloredOrder);
        } else if (code.equals("200") || code.equals("201")
                || code.equals("202") || code.equals("203")) {
            setItemText(code, time);
        }
    }

    /**
     * Only the first item with the code is changed, and that item is marked checked; an unknown
     * code changes nothing.
     */
    private void setItemText(String code, String text) {
        BuyTogetherItem item = null;
        int size = lotteryItems.size();
        for (int i = 0; i < size; i++) {
            item = lotteryItems.get(i);
            if (item.getCode().equals(code)) {
                item.setName(text);
                item.checked = true;
                break;
            }
        }
    }

    /**
     * Linear search by code that returns the empty string when nothing matches, which makes
     * loadPage stop without a request.
     */
    final String getItemName(String code) {
        BuyTogetherItem item = null;
        int size = lotteryItems.size();
        for (int i = 0; i < size; i++) {
            item = lotteryItems.get(i);
            if (item.getCode().equals(code)) {
                return item.getName();
            }
        }
        return "";
    }

    /**
     * Same search as getItemName, but it returns the title, or the empty string when the code is
     * unknown.
     */
    final String getItemTitle(String code) {
        BuyTogetherItem item = null;
        int size = lotteryItems.size();
        for (int i = 0; i < size; i++) {
            item = lotteryItems.get(i);
            if (item.getCode().equals(code)) {
                return item.getTitle();
            }
        }
        return "";
    }

    /**
     * 重新加载列表第一页数据
     *
     * @param flag
     *            请求类型
     */
    private void loadPage(int flag) {
        // Without a name for the current code, no request is sent; a toast is shown and the wait
        // logo is hidden instead.
        String lotteryName = getItemName(lotteryCode);
        if (StringUtils.isEmpty((Object) lotteryName)) {// 彩种名称为空时提示并结束等待
            showLongToast("");
            this.hideLogoWait();
            return;
        }

        // Resetting the page makes the request ask for page 1, and loading makes the 1603 result
        // clear old rows. The flag goes to the request builder unchanged: 0 from the buttons and
        // the picker, 4 after the activity result with request code 33.
        page = 0;
        loading = true;
        String sort = sortCode();
        FileLogger.logDebug("buytogether_sorttype", sort);
        taskManager.addTask(this.getClass().getName(), RequestBuilder
                .buildBuyTogetherListRequest(getDataCallback(), ClientConfig.getInstance(), lotteryCode,
                        lotteryName, page + 1, flag,sort));
        // The pull-to-refresh spinner is only started while firstRequest holds an id other than
        // -1.
        if (firstRequest != -1) {
            listHelper.getListView().setRefreshing();
        }
    }

    public final void showDialog() {
        // Earlier selections are reverted before the dialog is shown. The dialog exists only in
        // type 2.
        dialog.revertSelections();
        dialog.show();
    }

    BetCallback resultListener = new NewBuyTogetherResultListener(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request code 33 reloads the list, with flag 4.
        if (resultCode == RESULT_OK
                && requestCode == 33) {
            // 加载列表数据
            loadPage(4);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // This handler only updates the arrows and the indicator; the reload happens in onClick.
        // The checked button shows an up or down arrow by its toggle, and the other two get the
        // transparent drawable. Any other id, such as the search button, keeps sortFlag 0 and
        // moves the indicator under the progress button.
        int sortFlag = 0;
        FileLogger.logDebug("buytogether-onchecked", "type==" + sortType);
        switch (checkedId) {
            case R.id.buytogetherhall_rbtn_byprogress:
                sortFlag = 0;
                if (progressToggled)
                    byProgressButton
                            .setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    R.drawable.buytogether_title_up,
                                    0);
                else
                    byProgressButton
                            .setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    R.drawable.buytogether_title_down,
                                    0);
                byMoneyButton
                        .setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.buytogether_title_trans,
                                0);
                byRecordButton
                        .setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.buytogether_title_trans,
                                0);
                break;
            case R.id.buytogetherhall_rbtn_byzhanji:
                sortFlag = 1;
                if (recordToggled)
                    byRecordButton
                            .setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    R.drawable.buytogether_title_up,
                                    0);
                else
                    byRecordButton
                            .setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    R.drawable.buytogether_title_down,
                                    0);
                byProgressButton
                        .setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.buytogether_title_trans,
                                0);
                byMoneyButton
                        .setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.buytogether_title_trans,
                                0);
                break;
            case R.id.buytogetherhall_rbtn_bymoney:
                sortFlag = 2;
                if (moneyToggled)
                    byMoneyButton
                            .setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    R.drawable.buytogether_title_up,
                                    0);
                else
                    byMoneyButton
                            .setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    R.drawable.buytogether_title_down,
                                    0);
                byProgressButton
                        .setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.buytogether_title_trans,
                                0);
                byRecordButton
                        .setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.buytogether_title_trans,
                                0);
                break;
        }
        // Each branch places the indicator by the same rule as initIndicator: the button's left
        // edge minus indicatorOffset.
        if (sortFlag == 0) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) indicatorImage
                    .getLayoutParams();
            lp.leftMargin = byProgressButton.getLeft() - indicatorOffset;
            indicatorImage.setLayoutParams(lp);
        } else if (sortFlag == 1) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) indicatorImage
                    .getLayoutParams();
            lp.leftMargin = byRecordButton.getLeft() - indicatorOffset;
            indicatorImage.setLayoutParams(lp);
        } else {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) indicatorImage
                    .getLayoutParams();
            lp.leftMargin = byMoneyButton.getLeft() - indicatorOffset;
            indicatorImage.setLayoutParams(lp);
        }
    }

    @Override
    public void onClick(View v) {
        // Tapping the active sort button flips its direction and arrow, while tapping another
        // button only makes it active and keeps that column's previous direction. For example,
        // with sortType 3, tapping progress sets progressToggled and shows the up arrow; tapping
        // money then sets sortType 5 and leaves moneyToggled unchanged. Every sort tap reloads the
        // first page with the new sort string.
        if (v.equals(byMoneyButton)) {
            if (sortType == 5) {
                moneyToggled = !moneyToggled;
                if (moneyToggled)
                    byMoneyButton
                            .setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    R.drawable.buytogether_title_up,
                                    0);
                else
                    byMoneyButton
                            .setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    R.drawable.buytogether_title_down,
                                    0);
            } else {
                sortType = 5;
            }
            showLogoWait();
            loadPage(0);
        }
        if (v.equals(byProgressButton)) {
            if (sortType == 3) {
                progressToggled = !progressToggled;
                if (progressToggled)
                    byProgressButton
                            .setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    R.drawable.buytogether_title_up,
                                    0);
                else
                    byProgressButton
                            .setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    R.drawable.buytogether_title_down,
                                    0);
            } else {
                sortType = 3;
            }
            showLogoWait();
            loadPage(0);
        }
        if (v.equals(byRecordButton)) {
            if (sortType == 4) {
                recordToggled = !recordToggled;
                if (recordToggled)
                    byRecordButton
                            .setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    R.drawable.buytogether_title_up,
                                    0);
                else
                    byRecordButton
                            .setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    R.drawable.buytogether_title_down,
                                    0);
            } else {
                sortType = 4;
            }
            showLogoWait();
            loadPage(0);
        }
        // The search button opens the search screen and does not reload the list.
        if (v.equals(searchButton)) {
            startActivity(SearchEditActivity.createIntent(context));
        }
    }

    View.OnClickListener refreshClickListener = new NewBuyTogetherRefreshClickListener(
            this);

}
