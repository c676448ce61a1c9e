/*
 * Shared base for number-lottery betting screens. It builds the page frame, reads the launch
 * extras, wires the title bar and popup menu, and keeps the bet list, amount display and confirm
 * button in step. Subclasses supply the ball areas and bet lines through the abstract methods and
 * the empty hook methods, while the static helpers build ball lists and route menu taps by lottery
 * code string. In a typical flow, onCreate finds the shared views and subclass content is added
 * into betContainer through the overridden setContentView. Selection changes then call
 * updateBetCount or updateBetMoney, and onConfirmClicked appends a ScoreLine to getBetList before
 * opening the confirm screen. The active flag and the request timer follow the lifecycle
 * callbacks, and onStop and onDestroy both stop the timer.
 */
package com.sylevo.caibo.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.sylevo.lottery.bet.ScoreLine;
import com.sylevo.betting.LotteryUtil;
import com.sylevo.betting.PeriodicTimer;
import com.sylevo.lottery.response.RemarkRequest;
import com.sylevo.app.request.RequestBuilder;
import com.sylevo.response.GcHallLotteryList;
import com.sylevo.app.ticket.BonusOption;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.caibo.model.CodeItem;
import com.sylevo.caibo.request.ExtraRequest;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;
import com.zentarex.control.AlarmDialog;
import com.zentarex.control.AlarmDialog2;
import com.zentarex.control.BetCallback;
import com.zentarex.control.CustomHScrollView;
import com.zentarex.control.ScreeningGroup;
import com.zentarex.control.TimeAlarmDialog;
import com.zentarex.util.LotteryUtils;
import com.zentarex.util.text.StringUtils;
import com.zentarex.util.text.TextFormatter;
import com.zentarex.transaction.EventCallback;
import com.zentarex.widget.PopupListView;
import com.zentarex.widget.RandomSetDialog;
import com.zentarex.widget.ScrollViewExtend;
import com.zentarex.widget.ShakeDetector;
import com.zentarex.widget.ViewPagerExtend;

import java.util.ArrayList;
import java.util.Date;

// 数字彩投注页基类：统一管理投注区、走势图、机选、选注遗漏等公共玩法流程。
public abstract class NumLotteryActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra keys read in onCreate; a caller building an intent for this page has to use
     * these same strings for the values to be picked up.
     */
    public static String EXTRA_ISSUE = "issukey";
    public static String EXTRA_BALL_LIST = "balllist";
    public static String EXTRA_IS_CHAODAN = "ischaodan";
    public static String EXTRA_IS_HEMAI = "ishemai";
    public static String EXTRA_LUCK = "luck";
    public static String EXTRA_PLAY_WAY = "playway";
    public static String EXTRA_BET_WAY = "betway";
    public static String EXTRA_LOTTERY_ID = "lotteryid";
    static int maxBetAmount = 20000;
    /**
     * Read through isRandomEnabled and written only by setRandomEnabled, which writes active at
     * the same time.
     */
    private boolean randomEnabled = false;// 是否可机选(摇一摇)

    /**
     * Set true in onStart, onRestart and onResume, false in onPause, onStop and onDestroy, and
     * also overwritten by setRandomEnabled.
     */
    boolean active = false;// 是否是活动状态
    public String lotteryCode = "";// 彩种编号
    public String playWay = "";// 玩法
    public String betWay = "";// 投注方式
    ShakeDetector guideView = null;// 摇一摇检测
    public boolean isHemai = false;// 是否是合买
    public boolean isChaodan = false;
    public boolean isLuck = false;

    /**
     * Filled in onCreate from EXTRA_ISSUE with dashes removed; showPreviousResult parses it as an
     * int, and it is passed on to the confirm and buy-together screens.
     */
    String issueNo = "";// 期号不带-的
    int playTime;

    public boolean isFirstLoad = true;
    WanfaItemAdapter putongAdapter;
    WanfaItemAdapter hezhiAdapter;
    // 玩法页面
    LinearLayout wanfaLayout;// 玩法收回展开的layout
    LinearLayout wanfaWholeLayout;// 玩法的全屏幕layout
    // 普通显示
    LinearLayout wanfaRow;
    GridView putongGrid;
    // 和值,总值
    LinearLayout wanfaRow1;
    GridView hezhiGrid;
    LinearLayout dilanLayout;// 底栏

    LinearLayout wanfaRow2;
    /**
     * 1 when only the plain grid exists and 2 when the sum grid exists too; set by initWanfaViews,
     * and expandPlayWay refreshes hezhiAdapter only when it is 2.
     */
    int wanfaType = 0;
    /**
     * Flipped at the start of expandPlayWay and collapsePlayWay, before the animation ends, so a
     * repeated tap during an animation is stopped by their guards.
     */
    boolean wanfaExpanded = false;// 是否在展开状态
    int menuState;// 1 until a play way is picked from the menu (WanfaItemClickListener sets 0)
    Animation wanfaAnimation;

    ArrayList<ScreeningGroup> menuItems = new ArrayList<>();// 菜单项
    /**
     * Passed to RandomSetDialog as its starting red and blue counts; the shown code only reads
     * these two values.
     */
    int redRandomCount;
    int blueRandomCount;

    Button confirmButton;// 选好了按钮
    Button clearButton; // 清空按钮
    LinearLayout bettingLayout;// 投注的layout
    LinearLayout leftMenu;// 左边菜单项
    LinearLayout menuLayout;
    RelativeLayout bottomRelative;// 底栏
    LinearLayout bottomLayout, topLayout;// 顶部布局 (top_layout), set by the subclass screens
    LinearLayout betCountLayout;
    /**
     * Created lazily by getBetList, or replaced in onCreate by the list from EXTRA_BALL_LIST in
     * copy or lucky mode; it can be null, so go through getBetList.
     */
    ArrayList<ScoreLine> betList;// 投注信息
    /**
     * Label of the mission toggle in the popup menu, either 显示遗漏 or 隐藏遗漏; it names the action the
     * tap will take, so it is the opposite of the current state, and it is persisted under
     * key_showmission.
     */
    String missionName;// 当前显示遗漏菜单项名称
    TextView betCountText;// 投注注数
    TextView moneyText;// 总金额
    LinearLayout betContainer;// 投注容器

    CustomHScrollView hScrollView;
    /**
     * While this is non-null, requestLotteryInfo sends nothing; cancelRequest stops it and sets it
     * back to null.
     */
    PeriodicTimer requestTask;// 定时器的对象
    ImageButton backButton;//返回按钮
    ImageView logoImage;

    int totalAmount;
    int halfAmount;
    int currentCount = 0;

    /**
     * Stays null except for code 122, where initWanfaViews stores 260dp converted to pixels.
     */
    Float pokerHeight = null;// 扑克玩法时玩法区域的高度

    // *******************弹出列表**************************//
    public PopupListView missionDialog;// 弹出列表
    ViewPagerExtend missionPager;
    ScrollViewExtend scrollView;
    LinearLayout missionHead;
    /**
     * At most one is kept: showDeadlineDialog dismisses and drops the old dialog before building a
     * new one.
     */
    TimeAlarmDialog deadlineDialog;//投注截期时间对话框

    TextView deadlineText;// 上期开奖

    TextView poolText;// 奖池

    // 数字彩菜单
    ArrayList<String> menuTitles;
    /**
     * Kept parallel to menuTitles index by index; createMenuItems pairs entry i of both lists, so
     * adding to one list without the other shifts icons or throws IndexOutOfBoundsException.
     */
    ArrayList<Integer> menuIcons;

    public int pendingIndex = 0;
    /**
     * Attached to hScrollView in bindScrollLayout.
     */
    View.OnTouchListener touchListener = new HScrollTouchListener(this);
    boolean missionLoaded = false;
    /**
     * Receives message 5 from the trend menu entry when the mission data for 001 or 113 has not
     * been loaded yet.
     */
    Handler missionHandler = new ScrollCommandHandler(this);
    Handler refreshHandler = new ScrollPositionHandler(this);
    /**
     * Used as the back action in onCreate only when the launch intent has fromcooperation set to
     * true and the page is not in buy-together mode.
     */
    View.OnClickListener startClickListener = new BackToHallClickListener(this);
    /**
     * These strings are both the labels added in buildMenuItems and the values matched in
     * onMenuSelected, so changing only one side makes that menu entry stop responding.
     */
    String trendMenuText = "走势图";
    String historyMenuText = "历史开奖";
    String playWayMenuText = "玩法选择";
    String randomMenuText = "机选设置";
    String helpMenuText = "玩法说明";
    String buyTogetherMenuText = "合买大厅";
    BetCallback menuItemListener = new NumLotteryShowMissionListener(this);// 菜单项回调
    EventCallback selectCallback = new NumLotteryRequestListener(this);// 选注按钮回调
    /**
     * Gets message 0 from requestLotteryInfo to begin fetching the latest issue information.
     */
    Handler dataHandler = new NumLotteryRefreshHandler(this);// 最新期信息的处理
    BetCallback randomListener = new NumLotteryRandomListener(this);// 机选设置回调
    /**
     * Holds -100 until a subclass calls setRequiredCount; nothing in this class reads it.
     */
    protected int requiredCount = -100;
    /**
     * Written only by updateConfirmButton: true in single-bet mode, otherwise whether the amount
     * is non-zero.
     */
    boolean selectionDone = false;// 是否选完球
    /**
     * Shown in the amount text by updateBetCount when there is no separate bet count view and no
     * full bet is formed.
     */
    String singleBetPrize = "";// 单注奖金
    View.OnClickListener hintClickListener = new NumLotteryBetClickListener(this);// 提示栏点击回调
    BetCallback playWayCallback = new NumLotteryPlayWayListener(this);
    String selectedPlayWay = null;
    int selectedPlayWayGroup = 0;

    /**
     * Calls prepareData first so the subclass can refill menuTitles and menuIcons, then pairs them
     * by index into CodeItem entries; the menu shows them in list order.
     */
    private ArrayList<CodeItem> createMenuItems() {
        prepareData();
        ArrayList<CodeItem> list = new ArrayList<CodeItem>();
        for (int i = 0; i < this.menuTitles.size(); ++i) {
            list.add(new CodeItem(this.menuIcons.get(i)
                    .intValue(), this.menuTitles.get(i)));
        }
        return list;
    }

    /**
     * Builds balls numbered 1 to count with padded text, all sharing playId and drawableId; a
     * count of 0 or less gives an empty list. Example: count 3 gives balls 1, 2 and 3.
     */
    public static ArrayList<BonusOption> createNumberBalls(int count,
            int playId, int drawableId) {
        ArrayList<BonusOption> list = new ArrayList<BonusOption>();
        for (int i = 0; i < count; ++i) {
            int number = i + 1;
            list.add(new BonusOption(number, StringUtils.padNumber(number), playId,
                    drawableId));
        }
        return list;
    }

    /**
     * 菜单项点击处理
     */
    static void onMenuSelected(NumLotteryActivity activity, String title) {
        // Matches the tapped title against the label fields in one if chain; a title that matches
        // none of them does nothing.
        if (title.equals(activity.trendMenuText)) {
            String code = activity.lotteryCode;
            if (code.equals("001") || code.equals("113")) {
                if (activity.missionHead.getVisibility() == View.GONE) {
                    activity.missionHead.setVisibility(View.VISIBLE);
                    activity.missionPager.setVisibility(View.VISIBLE);
                    // The first showing for 001 or 113 sends message 5 to missionHandler instead
                    // of calling the hook; once missionLoaded is true, later showings call
                    // onMissionShown directly.
                    if (!activity.missionLoaded) {
                        activity.missionHandler.sendEmptyMessage(5);
                    } else {
                        activity.onMissionShown();
                    }
                } else {
                    // A visible header means the tap should hide; onMissionHidden is empty in this
                    // class, so nothing here sets the header back to GONE.
                    activity.onMissionHidden();
                }
            } else if (code.equals("119") || code.equals("121")
                    || code.equals("107") || code.equals("011")
                    || code.equals("012") || code.equals("013")
                    || code.equals("019") || code.equals("108")
                    || code.equals("002")) {
                if (activity.missionHead.getVisibility() == View.GONE) {
                    activity.missionHead.setVisibility(View.VISIBLE);
                    activity.missionPager.setVisibility(View.VISIBLE);
                    activity.onMissionShown();
                } else {
                    activity.onMissionHidden();
                }
            }
        } else if (title.equals(activity.historyMenuText)) {
            String code = activity.lotteryCode;
            // Code 107 opens the history list as 119, and the displayed name is also looked up for
            // 119.
            if (code.equals("107")) {
                code = "119";
            }
            activity.startActivity(LotteryListActivity.createIntent(activity,
                    code, LotteryUtil.getLotteryName(code)));
        } else if (title.equals(activity.playWayMenuText)) {
            // Changing the play way is refused while any bet line exists, because mixing play ways
            // in one bet list is not supported, as the toast says.
            if (activity.getBetList().size() > 0) {
                activity.showToast("暂不支持多玩法混投");
            } else if (!activity.lotteryCode.equals("012")
                    && !activity.lotteryCode.equals("013")
                    && !activity.lotteryCode.equals("019")) {
                if (!activity.wanfaExpanded) {
                    activity.expandPlayWay();
                } else {
                    activity.collapsePlayWay();
                }
            } else if (activity.wanfaExpanded) {
                activity.hideKuaisanPlayWay();
            } else {
                activity.showKuaisanPlayWay();
            }
        } else if (title.equals(activity.randomMenuText)) {
            RandomSetDialog randomDialog = null;
            // Only 001 and 113 get a dialog, each with its own numeric arguments; any other code
            // leaves randomDialog null and the tap does nothing.
            if (activity.lotteryCode.equals("001")) {
                randomDialog = new RandomSetDialog(activity,
                        activity.randomListener, 6, 1, 16,
                        activity.redRandomCount, activity.blueRandomCount);
            } else if (activity.lotteryCode.equals("113")) {
                randomDialog = new RandomSetDialog(activity,
                        activity.randomListener, 5, 2, 12,
                        activity.redRandomCount, activity.blueRandomCount);
            }
            if (randomDialog != null) {
                Window dialogWindow = randomDialog.getWindow();
                dialogWindow.setGravity(Gravity.CENTER);
                Display d = activity.getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams p = randomDialog.getWindow()
                        .getAttributes();
                // The dialog takes 82% of the display width and 72% of its height; on a 1080 by
                // 1920 display that is 885 by 1382 pixels.
                p.height = (int) (d.getHeight() * 0.72);
                p.width = (int) (d.getWidth() * 0.82);
                dialogWindow.setAttributes(p);
                randomDialog.setCanceledOnTouchOutside(true);
                randomDialog.show();
            }
        } else if (title.equals(activity.helpMenuText)) {
            // A negative request code makes startActivityForResult behave like startActivity, so
            // no result comes back to this page.
            activity.startActivityForResult(HelpActivity.newIntent(activity,
                    getHelpPageId(activity.lotteryCode, activity.playWay)), -1);
        } else if (title.equals(activity.buyTogetherMenuText)) {
            activity.startActivity(NewBuyTogetherHallActivity.newIntent(
                    activity, activity.issueNo,
                    LotteryUtil.getLotteryName(activity.lotteryCode),
                    activity.lotteryCode, ""));
        } else if (title.equals("显示遗漏")) {
            // The label switches to the opposite action while key_is_showmission records that
            // missions are now shown; onMissionChanged lets the subclass react, and
            // showMissionMenu recreates the popup from freshly prepared menu data.
            activity.missionName = "隐藏遗漏";
            SharedPrefsUtil.putString(activity.context, "key_showmission",
                    activity.missionName);
            SharedPrefsUtil.putBoolean(activity.context, "key_is_showmission",
                    true);
            activity.onMissionChanged();
            activity.showMissionMenu();
        } else if (title.equals("隐藏遗漏")) {
            activity.missionName = "显示遗漏";
            SharedPrefsUtil.putString(activity.context, "key_showmission",
                    activity.missionName);
            SharedPrefsUtil.putBoolean(activity.context, "key_is_showmission",
                    false);
            activity.onMissionChanged();
            activity.showMissionMenu();
        }
    }

    /**
     * 选择玩法后记录各彩种最后一次选择的玩法
     */
    static void onPlayWayChosen(NumLotteryActivity activity, String wanfa,
            int playType) {
        // The subclass applies the choice first; only after that is the play way name saved under
        // a preference key for the lottery code.
        activity.onPlayWaySelected(wanfa, playType);
        String code = activity.lotteryCode;
        if (code.equals("011")) {
            SharedPrefsUtil.putString(activity, "happytenlastplayway", wanfa);
        } else if (code.equals("006")) {
            SharedPrefsUtil.putString(activity, "shishicailastplayway", wanfa);
        } else if (code.equals("014")) {
            SharedPrefsUtil.putString(activity, "cqshishicailastplayway", wanfa);
        } else if (code.equals("107") || code.equals("119")) {
            SharedPrefsUtil.putString(activity, "11xuan5lastplayway", wanfa);
        } else if (code.equals("121")) {
            SharedPrefsUtil.putString(activity, "gd11xuan5lastplayway", wanfa);
        } else if (code.equals("012")) {
            SharedPrefsUtil.putString(activity, "kuaisanlastplayway", wanfa);
        } else if (code.equals("013")) {
            SharedPrefsUtil.putString(activity, "jskuaisanlastplayway", wanfa);
        } else if (code.equals("019")) {
            SharedPrefsUtil.putString(activity, "hbkuaisanlastplayway", wanfa);
        } else if (code.equals("122")) {
            SharedPrefsUtil.putString(activity, "happypockerlastplayway", wanfa);
        } else if (code.equals("108")) {
            // For 108 and 002 the group number is also saved as text under the same key with a 1
            // suffix; for example, group 2 is stored as "2".
            SharedPrefsUtil.putString(activity, "pailiesanlastplayway", wanfa);
            SharedPrefsUtil.putString(activity, "pailiesanlastplayway1",
                    String.valueOf(playType));
        } else if (code.equals("002")) {
            SharedPrefsUtil.putString(activity, "fucai3dlastplayway", wanfa);
            SharedPrefsUtil.putString(activity, "fucai3dlastplayway1",
                    String.valueOf(playType));
        } else {
            // Codes with no key, such as 001 or 113, save nothing and instead post
            // ScrollRightRunnable to the horizontal scroll view.
            activity.hScrollView.post(new ScrollRightRunnable(activity));
        }
    }

    /**
     * Ten balls numbered 0 to 9, each built with the fixed arguments 2 and 13.
     */
    public static ArrayList<BonusOption> createDigitBalls() {
        ArrayList<BonusOption> list = new ArrayList<BonusOption>();
        for (int i = 0; i < 10; ++i) {
            list.add(new BonusOption(i, StringUtils.numberText(i), 2, 13));
        }
        return list;
    }

    /**
     * clearAnimation cancels a collapse that is still running so the drop animation starts
     * cleanly; hezhiAdapter exists only when wanfaType is 2, so the check keeps it from being
     * called on null.
     */
    private void expandPlayWay() {
        if (!wanfaExpanded) {
            wanfaLayout.clearAnimation();
            putongAdapter.notifyDataSetChanged();
            if (wanfaType == 2) {
                hezhiAdapter.notifyDataSetChanged();
            }
            wanfaExpanded = true;
            wanfaLayout.setVisibility(View.VISIBLE);
            wanfaWholeLayout.setVisibility(View.VISIBLE);
            wanfaAnimation = AnimationUtils.loadAnimation(this,
                    R.anim.wanfa_down);
            // fillAfter keeps the panel in the final position of the drop animation after the
            // animation finishes.
            wanfaAnimation.setFillAfter(true);
            wanfaAnimation
                    .setAnimationListener(new ShuziDropAnimationListener(this));
            wanfaLayout.startAnimation(wanfaAnimation);
        }
    }

    /**
     * 玩法收回
     */
    private void collapsePlayWay() {
        // Unlike expandPlayWay, this method does not change visibility; anything that has to
        // happen when the rise animation ends is left to ShuziRiseAnimationListener.
        if (wanfaExpanded) {
            wanfaLayout.clearAnimation();
            wanfaExpanded = false;
            wanfaAnimation = AnimationUtils.loadAnimation(this, R.anim.wanfa_up);
            wanfaAnimation
                    .setAnimationListener(new ShuziRiseAnimationListener(this));
            wanfaLayout.startAnimation(wanfaAnimation);
        }
    }

    /**
     * Static entry points that let helper classes holding the activity reach the private expand
     * and collapse methods.
     */
    static void hidePlayWay(NumLotteryActivity activity) {
        activity.collapsePlayWay();
    }

    /**
     * 高亮显示最大值
     * 
     * @param balls
     */
    @SuppressLint("ResourceAsColor")
    public static void highlightMax(ArrayList<BonusOption> balls) {
        // Starts at -1, so an empty list, or one where every selected index is -1 or lower, leaves
        // all balls in the normal color.
        int maximum = -1;
        int ballSize = balls.size();
        // 获取球的最大值
        for (int i = 0; i < ballSize; ++i) {
            BonusOption ball = balls.get(i);
            // Every ball is reset first, so a ball that was red as the earlier maximum loses its
            // red once a new maximum appears.
            ball.setColor(R.color.text_time);
            maximum = maximum < ball.getSelectedIndex() ? ball
                    .getSelectedIndex() : maximum;
        }
        if (maximum != -1) {
            // 定义最大值的颜色
            int ballSize2 = balls.size();
            // Ties all turn red; for example, selected indexes 3, 7 and 7 color the second and
            // third balls.
            for (int i = 0; i < ballSize2; ++i) {
                BonusOption ball = balls.get(i);
                if (ball.getSelectedIndex() == maximum) {
                    ball.setColor(R.color.red);
                }
            }
        }
    }

    static void showPlayWay(NumLotteryActivity activity) {
        activity.expandPlayWay();
    }

    /**
     * Unchecks every ball in place; an empty list is simply left as it is.
     */
    protected static void clearSelection(ArrayList<BonusOption> balls) {
        for (int i = 0; i < balls.size(); ++i) {
            balls.get(i).setChecked(false);
        }
    }

    /**
     * Maps a lottery code, and for 200 and 201 also the play way, to a help page id; any unmatched
     * code returns 0.
     */
    private static int getHelpPageId(String code, String playway) {
        int answer = 0;
        if (code.equals("001")) {
            answer = HelpActivity.doubleColorBall;
        } else if (code.equals("006")) {
            answer = HelpActivity.heilongjiangShishicai;
        } else if (code.equals("014")) {
            answer = HelpActivity.chongqingShishicai;
        } else if (code.equals("002")) {
            answer = HelpActivity.fucai3d;
        } else if (code.equals("119") || code.equals("107")) {
            answer = HelpActivity.shandong11x5;
        } else if (code.equals("121")) {
            answer = HelpActivity.guangdong11x5;
        } else if (code.equals("108")) {
            answer = HelpActivity.pailieThree;
        } else if (code.equals("113")) {
            answer = HelpActivity.daLeTou;
        } else if (code.equals("109")) {
            answer = HelpActivity.pailieFive;
        } else if (code.equals("110")) {
            answer = HelpActivity.qixingcai;
        } else if (code.equals("111")) {
            answer = HelpActivity.ershierxuanwu;
        } else if (code.equals("003")) {
            answer = HelpActivity.qilecai;
        } else if (code.equals("300")) {
            answer = HelpActivity.footballSpf;
        } else if (code.equals("301")) {
            answer = HelpActivity.renxuanqiu;
        } else if (code.equals("200")) {
            // For 200 an unknown play way leaves 0, while for 201 any play way other than 01, 05,
            // 03 or 04 falls back to basketballWinLoss.
            if (playway.equals("06")) {
                answer = HelpActivity.basketballWinLoss;
            } else if (playway.equals("07")) {
                answer = HelpActivity.basketballWinDiff;
            } else if (playway.equals("08")) {
                answer = HelpActivity.basketballHandicapWinLoss;
            } else if (playway.equals("09")) {
                answer = HelpActivity.basketballOverUnder;
            }
        } else if (code.equals("201")) {
            if (playway.equals("01")) {
                answer = HelpActivity.footballSpf;
            } else if (playway.equals("05")) {
                answer = HelpActivity.footballScore;
            } else if (playway.equals("03")) {
                answer = HelpActivity.footballTotalGoals;
            } else if (playway.equals("04")) {
                answer = HelpActivity.footballHalfFullSpf;
            } else {
                answer = HelpActivity.basketballWinLoss;
            }
        } else if (code.equals("400")) {
            answer = HelpActivity.singleMatchHandicap;
        } else if (code.equals("011")) {
            answer = HelpActivity.kuaile10;
        } else if (code.equals("012")) {
            answer = HelpActivity.innerMongoliaKuaisan;
        } else if (code.equals("013")) {
            answer = HelpActivity.jiangsuKuaisan;
        } else if (code.equals("019")) {
            answer = HelpActivity.hubeiKuaisan;
        } else if (code.equals("122")) {
            answer = HelpActivity.happyPoker;
        }
        return answer;
    }

    /**
     * Six balls numbered 1 to 6, all built with the fixed argument 3 and the given drawable.
     */
    public static ArrayList<BonusOption> createDiceBalls(int drawableId) {
        ArrayList<BonusOption> list = new ArrayList<BonusOption>();
        for (int i = 0; i < 6; ++i) {
            int number = i + 1;
            list.add(new BonusOption(number, StringUtils.numberText(number), 3,
                    drawableId));
        }
        return list;
    }

    /**
     * Nine balls in falling order from 8 down to 0, built with the three-argument constructor.
     */
    public static ArrayList<BonusOption> createDescendingBalls(int drawableId) {
        ArrayList<BonusOption> list = new ArrayList<BonusOption>();
        for (int i = 8; i >= 0; --i) {
            list.add(new BonusOption(i, StringUtils.numberText(i), drawableId));
        }
        return list;
    }

    /**
     * Builds the bet line for the current selection; onConfirmClicked appends what it returns to
     * the bet list for every code except 122.
     */
    protected abstract ScoreLine startIdleTimer();

    public abstract void loadData();

    /**
     * Must fill menuTitles and menuIcons with matching lengths, for example through
     * buildMenuItems, because createMenuItems calls it right before reading both lists.
     */
    public abstract void prepareData();

    /**
     * When true, updateConfirmButton turns the confirm button into the random-pick button, and
     * updateBetCount shows the single-bet prize.
     */
    protected abstract boolean isSingleBetMode();

    protected abstract String getBetTypeKey();

    /**
     * Gates the confirm button in updateConfirmButton and, for 胆拖 bets, the amount text in
     * updateBetCount.
     */
    protected abstract boolean isSelectionComplete();

    /**
     * 遗漏显示状态切换后执行
     */
    public void onMissionChanged() {

    }

    /**
     * 解析玩法项,各字段以|分隔
     */
    public final ArrayList<HistoryItem> parseOptions(
            final String[] options) {
        // Each option becomes one item, in the same order. Example: "A|B|C" gives title A,
        // subtitle B and detail C; four parts fill extraThree, and five parts fill extraOne and
        // extraTwo instead.
        ArrayList<HistoryItem> items = new ArrayList<HistoryItem>();
        int i = 0;
        while (i < options.length) {
            HistoryItem item = new HistoryItem(this);
            // An option with no bar still adds an item, but this method sets none of its fields.
            if (options[i].indexOf("|") != -1) {
                // String.split drops trailing empty parts, so "A|B|" gives two parts and takes the
                // two-part branch.
                String[] parts = options[i].split("\\|");
                if (parts.length == 2) {
                    item.title = parts[0];
                    item.detail = parts[1];
                } else if (parts.length == 3) {
                    item.title = parts[0];
                    item.subtitle = parts[1];
                    item.detail = parts[2];
                } else if (parts.length == 4) {
                    item.title = parts[0];
                    item.subtitle = parts[1];
                    item.detail = parts[2];
                    item.extraThree = parts[3];
                } else if (parts.length == 5) {
                    item.title = parts[0];
                    item.subtitle = parts[1];
                    item.detail = parts[2];
                    item.extraOne = parts[3];
                    item.extraTwo = parts[4];
                } else {
                    // Six or more parts, or a single part as produced by "A|", keep the whole raw
                    // option as the title.
                    item.title = options[i];
                }
            }
            items.add(item);
            ++i;
        }
        return items;
    }

    /**
     * Hook with the amount and the copies; updateBetCount calls it before updating the display and
     * button, and updateBetMoney calls it after.
     */
    public void onSelectionChanged(int amount, int current) {

    }

    /**
     * 绑定布局 设置布局宽度及响应事件
     */
    public final void bindScrollLayout(LinearLayout scrollLayout,
            CustomHScrollView view) {
        // A null layout skips everything, leaving hScrollView and its touch listener as they were.
        if (scrollLayout != null) {
            // The cast requires the layout's parent to be a LinearLayout; any other LayoutParams
            // type throws ClassCastException.
            LinearLayout.LayoutParams lParams = (LinearLayout.LayoutParams) scrollLayout
                    .getLayoutParams();
            // Setting the width to the full display width makes the ball area exactly one screen
            // wide inside the horizontal scroll.
            lParams.width = this.getWindowManager().getDefaultDisplay()
                    .getWidth();
            scrollLayout.setLayoutParams(lParams);
            // The passed view replaces any scroll view stored earlier and receives touchListener.
            hScrollView = view;
            hScrollView.setOnTouchListener(touchListener);
        }
    }

    /**
     * 设置截止时间的文本
     */
    public final void setDeadlineText(TextView textview, String deadline) {
        // A null view is ignored; otherwise the label and the deadline are both gray at the scaled
        // size 12.
        if (textview != null) {
            textview.setText(textFormatter.toSpannable(TextFormatter
                    .colorText("#838383", scaleSize(12), "截止时间    "
                            + TextFormatter.colorText("#838383", scaleSize(12),
                                    deadline))));
        }
    }

    /**
     * Builds the "previous issue closed" dialog from the last digits of current.issue. Most
     * codes use three digits; the listed high-frequency codes use two. Example: issue ending
     * in "045" gives current issue "045" and closed issue 44, padded to "044". In the two-digit
     * branch, an ending of "10" gives "09". A single "0" is prepended whenever the decremented
     * value has a different length from the digit window. The digits must be numeric or
     * Integer.valueOf throws NumberFormatException.
     */
    protected final void showDeadlineDialog(GcHallLotteryList current) {
        // The seven codes listed below use a two-digit window and every other code uses three; the
        // two branches differ only in that window.
        String issue;
        if (!lotteryCode.equals("013")
                && !lotteryCode.equals("012")
                && !lotteryCode.equals("019")
                && !lotteryCode.equals("107")
                && !lotteryCode.equals("119")
                && !lotteryCode.equals("121")
                && !lotteryCode.equals("122")) {
            // An issue of three characters or fewer is used whole; for example, "7" gives closed
            // issue 6, shown as "06" because its length is not 3.
            if (current.issue.length() > 3) {
                issue = current.issue.substring(
                        current.issue.length() - 3,
                        current.issue.length());
            } else {
                issue = current.issue;
            }
            int issueInt = Integer.valueOf(issue).intValue();

            int iss = issueInt - 1;
            String issue1;
            if (String.valueOf(iss).length() != 3) {
                issue1 = "0" + iss;
            } else {
                issue1 = String.valueOf(iss);
            }
            issue = "当前期是" + issue + "期,投注时请注意期次";
            // Dismissing and dropping the old dialog first keeps only one deadline dialog on
            // screen.
            if (deadlineDialog != null) {
                if (deadlineDialog.isShowing()) {
                    deadlineDialog.dismiss();
                }
                deadlineDialog = null;
            }

            deadlineDialog = new TimeAlarmDialog(this,
                    new NumLotteryEmptyResultListener(this), issue1 + "期已截止", issue);
            Window dialogWindow = deadlineDialog.getWindow();
            WindowManager m = this.getWindowManager();
            dialogWindow.setGravity(Gravity.CENTER);
            Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
            WindowManager.LayoutParams p = deadlineDialog.getWindow()
                    .getAttributes(); // 获取对话框当前的参数值
            // On a 1080 by 1920 display this gives a dialog of 810 by 672 pixels.
            p.width = (int) (d.getWidth() * 0.75); // 宽度设置为屏幕的0.75
            p.height = (int) (d.getHeight() * 0.35); // 高度设置为屏幕的0.35
            dialogWindow.setAttributes(p);
            deadlineDialog.setCanceledOnTouchOutside(true);
            deadlineDialog.show();
        } else {
            // Example: an issue ending in "25" shows current issue "25" and closed issue "24".
            if (current.issue.length() > 2) {
                issue = current.issue.substring(
                        current.issue.length() - 2,
                        current.issue.length());
            } else {
                issue = current.issue;
            }
            int issueInt = Integer.valueOf(issue).intValue();
            int iss = issueInt - 1;
            String issue1;
            if (String.valueOf(iss).length() != 2) {
                issue1 = "0" + iss;
            } else {
                issue1 = String.valueOf(iss);
            }
            issue = "当前期是" + issue + "期,投注时请注意期次";
            if (deadlineDialog != null) {
                if (deadlineDialog.isShowing()) {
                    deadlineDialog.dismiss();
                }
                deadlineDialog = null;
            }
            deadlineDialog = new TimeAlarmDialog(this,
                    new NumLotteryEmptyResultListener(this), issue1 + "期已截止", issue);
            Window dialogWindow = deadlineDialog.getWindow();
            WindowManager m = this.getWindowManager();
            dialogWindow.setGravity(Gravity.CENTER);
            Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
            WindowManager.LayoutParams p = deadlineDialog.getWindow()
                    .getAttributes(); // 获取对话框当前的参数值
            p.width = (int) (d.getWidth() * 0.75); // 宽度设置为屏幕的0.75
            p.height = (int) (d.getHeight() * 0.35); // 高度设置为屏幕的0.35
            dialogWindow.setAttributes(p);
            deadlineDialog.setCanceledOnTouchOutside(true);
            deadlineDialog.show();
        }
    }

    abstract protected void onPlayWaySelected(String wanfa, int playType);

    /**
     * 设置上期开奖结果
     * 
     * @param period
     * @param str
     * @param text
     */
    public final void setResultText(String period, String str, TextView text) {
        // Writes the issue in gray, then 期开奖 in gray, then the numbers in red, built as HTML
        // markup.
        if (lotteryCode.equals("011")) {
            text.setText(Html.fromHtml("<font color='#838383'>" + period
                    + "</font><font color='#838383'>期开奖</font> <font color='red'>"
                    + str + "</font>"));
        } else {
            text.setText(Html.fromHtml("<font color='#838383'>" + period
                    + "</font><font color='#838383'>期开奖</font> <font color='red'>"
                    + str + "</font>"));
        }
    }

    /**
     * Sends two requests for the period, the second built with type 20, and also a remark request
     * carrying the period when isInBetRecordArea is true; each request uses this class name as its
     * tag and getDataCallback for replies.
     */
    public final void saveBetRecord(String period, boolean isInBetRecordArea) {
        requestSender.send(getClass().getName(), RequestBuilder.buildRequest(
                getDataCallback(), ClientConfig.getInstance(), period));
        requestSender.send(getClass().getName(), RequestBuilder
                .buildRequestWithType(getDataCallback(), ClientConfig
                        .getInstance(), period, (byte) 20));

        if (isInBetRecordArea) {
            RemarkRequest remarkRequest = new RemarkRequest(getDataCallback(),
                    ClientConfig.getInstance());
            remarkRequest.setRemark(period);
            requestSender.send(getClass().getName(), remarkRequest);
        }
    }

    /**
     * 投注金额更新结果与选球是否完成状态的处理
     * 
     * @param selected
     * @param singleBet
     */
    public void updateConfirmButton(boolean selected, boolean singleBet) {
        // Any amount change first closes the play way panel, using the kuaisan hook for 012, 013
        // and 019.
        if (!lotteryCode.equals("013")
                && !lotteryCode.equals("012")
                && !lotteryCode.equals("019")) {
            collapsePlayWay();
        } else {
            hideKuaisanPlayWay();
        }
        // In single-bet mode the button always reads 机选 and stays enabled, and the selected
        // argument is ignored.
        if (singleBet) {
            confirmButton.setText("机选");
            confirmButton.setEnabled(true);
            selectionDone = true;
            confirmButton.setTextColor(getResources().getColor(
                    R.color.shuzicai_xuanhaole));
        } else {
            // selectionDone follows the amount, but the enabled state and color follow
            // isSelectionComplete, so a non-zero amount with an incomplete selection still leaves
            // the button disabled.
            selectionDone = selected;
            confirmButton.setText("选好了");
            confirmButton.setEnabled(isSelectionComplete());
            if (!isSelectionComplete()) {
                confirmButton.setEnabled(false);
                confirmButton.setTextColor(getResources().getColor(
                        R.color.shuzicai_unxuanhaole));
            } else {
                confirmButton.setEnabled(true);
                confirmButton.setTextColor(getResources().getColor(
                        R.color.shuzicai_xuanhaole));
            }
        }
    }

    /**
     * 上方菜单项
     * 
     * @param showTrend
     *            是否显示走势图
     * @param showPlayWay
     *            是否显示玩法选择
     * @param showRandom
     *            是否显示机选设置
     */
    public final void buildMenuItems(boolean showTrend, boolean showPlayWay,
            boolean showRandom) {
        // Titles and icons are appended strictly in pairs so indexes line up for
        // createMenuItems; this order is the order shown. The mission toggle uses the current
        // missionName as its label and is left out for 109, 110 and 003. The buy-together entry is
        // left out for the listed codes.
        if (menuTitles == null) {
            // Both lists are reused and cleared, so each call rebuilds the menu from scratch
            // rather than appending to it.
            menuTitles = new ArrayList<String>();
        } else {
            menuTitles.clear();
        }
        if (menuIcons == null) {
            menuIcons = new ArrayList<Integer>();
        } else {
            menuIcons.clear();
        }
        if (showTrend) {
            this.menuTitles.add(trendMenuText);
            this.menuIcons.add(Integer.valueOf(R.drawable.icon_charting));
        }
        // History is always present. Example: code 001 with only showTrend true gives trend,
        // history, mission toggle, buy-together and help, five entries in all.
        this.menuTitles.add(historyMenuText);
        this.menuIcons.add(Integer.valueOf(R.drawable.icon_lotteryhistory));
        if (showPlayWay) {
            this.menuTitles.add(playWayMenuText);
            this.menuIcons.add(Integer.valueOf(R.drawable.icon_playwayset));
        }
        if (showRandom) {
            this.menuTitles.add(randomMenuText);
            this.menuIcons.add(Integer.valueOf(R.drawable.icon_randomset));
        }

        // 显示或隐藏遗漏
        if (!lotteryCode.equals("109")
                && !lotteryCode.equals("110")
                && !lotteryCode.equals("003")) {
            this.menuTitles.add(missionName);
            this.menuIcons.add(Integer
                    .valueOf(R.drawable.icon_pop_mission_mbp));
        }

        if (!lotteryCode.equals("107")
                && !lotteryCode.equals("119")
                && !lotteryCode.equals("121")
                && !lotteryCode.equals("013")
                && !lotteryCode.equals("019")
                && !lotteryCode.equals("006")
                && !lotteryCode.equals("011")
                && !lotteryCode.equals("012")
                && !lotteryCode.equals("122")
                && !lotteryCode.equals("014")) {
            this.menuTitles.add(buyTogetherMenuText);
            this.menuIcons.add(Integer.valueOf(R.drawable.buytogetherhallico));
        }

        // Help is always added, and it always comes last.
        this.menuTitles.add(helpMenuText);
        this.menuIcons.add(Integer.valueOf(R.drawable.icon_playwayinfo));
    }

    /**
     * Looks up the panel views, so the base layout has to be set first; strs fills the plain grid,
     * and a non-null hezhis adds the sum grid and sets wanfaType to 2.
     */
    protected final void initWanfaViews(String[] strs, String[] hezhis) {
        wanfaWholeLayout = (LinearLayout) findViewById(R.id.wanfa_whole_lin);
        wanfaLayout = (LinearLayout) findViewById(R.id.wanfa_lin);
        wanfaRow = (LinearLayout) findViewById(R.id.wanfa_row);
        wanfaRow1 = (LinearLayout) findViewById(R.id.wanfa_row1);
        wanfaRow2 = (LinearLayout) findViewById(R.id.wanfa_row2);
        putongGrid = (GridView) findViewById(R.id.wanfa_putong_grid);
        hezhiGrid = (GridView) findViewById(R.id.wanfa_hezhi_grid);
        dilanLayout = (LinearLayout) findViewById(R.id.wanfa_dilan);

        putongAdapter = new WanfaItemAdapter(this, this, strs, 1);

        putongGrid.setAdapter(putongAdapter);
        // The panel starts hidden until expandPlayWay shows it.
        wanfaLayout.setVisibility(View.GONE);
        wanfaRow.setVisibility(View.VISIBLE);
        putongGrid.setVisibility(View.VISIBLE);
        if (hezhis != null) {// 和值或者总值,上面底下都显示
            hezhiAdapter = new WanfaItemAdapter(this, this, hezhis, 2);
            hezhiGrid.setAdapter(hezhiAdapter);
            wanfaRow1.setVisibility(View.VISIBLE);
            wanfaRow2.setVisibility(View.VISIBLE);
            hezhiGrid.setVisibility(View.VISIBLE);
            wanfaType = 2;
        } else {
            wanfaRow1.setVisibility(View.GONE);
            wanfaRow2.setVisibility(View.GONE);
            hezhiGrid.setVisibility(View.GONE);
            // Fewer than three plain options switch the grid to two columns with 30 px spacing.
            if (strs.length < 3) {
                putongGrid.setNumColumns(2);
                putongGrid.setHorizontalSpacing(30);
            }
            wanfaType = 1;
        }

        // Taps on the panel and on its full-screen backdrop each get their own instance of the
        // same listener type.
        wanfaLayout.setOnClickListener(new NumLotteryQuickBetClickListener(this));
        wanfaWholeLayout.setOnClickListener(new NumLotteryQuickBetClickListener(this));
        if (lotteryCode.equals("122")) {// 扑克玩法使用扑克背景并固定高度
            wanfaLayout.setBackgroundResource(R.drawable.pocker_bg);
            ViewGroup.LayoutParams requestParams = wanfaLayout
                    .getLayoutParams();
            // Example: at density 3 this is 780 px; the bottom bar is hidden in poker mode.
            pokerHeight = new Float(260 * displayMetrics.density);
            requestParams.height = pokerHeight.intValue();
            dilanLayout.setVisibility(View.GONE);
        } else {
            wanfaLayout.setBackgroundResource(R.color.wanfa_bg);
        }
    }

    /**
     * Nulling the field lets requestLotteryInfo start a new fetch later; when no timer exists the
     * call does nothing.
     */
    protected final void cancelRequest() {
        if (requestTask != null) {
            requestTask.stop();
            requestTask = null;
        }
    }

    /**
     * 点击选好了按钮后执行事件
     */
    protected final void onConfirmClicked() {
        // At 50 or more lines the current bet is not added; only a warning dialog opens, handled
        // by NumLotteryNextListener.
        if (getBetList().size() >= 50) {
            AlarmDialog2 nextDialog = new AlarmDialog2(this, new NumLotteryNextListener(
                    this));
            nextDialog.setAlarmTitle("提示");
            nextDialog.setAlarmMessage("投注列表已有50条记录,当前投注将无法保存,是否继续?");
            nextDialog.show();
        } else {
            // Code 122 appends the subclass's custom list; the default getCustomBetList returns
            // null, so nothing is appended unless a subclass overrides it.
            if ("122".equals(this.lotteryCode)) {
                ArrayList<ScoreLine> personalcustomscoreLineList = getCustomBetList();
                if (personalcustomscoreLineList != null) {
                    getBetList().addAll(personalcustomscoreLineList);
                }
            } else {
                ScoreLine scoreLine = startIdleTimer();
                getBetList().add(scoreLine);
            }

            // Copy and lucky modes replace this page with the confirm page; otherwise the confirm
            // page opens with request code 50 and this page stays underneath.
            if (isChaodan || isLuck) {
                startActivity(buildConfirmIntent());
                finish();
            } else {
                startActivityForResult(buildConfirmIntent(), 50);
            }
        }

    }

    /**
     * 确认投注时候打开下一页
     */
    public final Intent buildConfirmIntent() {
        // Passes the shared bet list together with the current code, play way, bet way, issue and
        // mode flags.
        return ShuzicaiConfirmActivity.createLuckyIntent(this, getBetList(),
                lotteryCode, playWay, betWay, issueNo, isChaodan, isHemai,
                isLuck);
    }

    /**
     * Returns the same list object on every call, so a caller that adds to it changes this page's
     * bet list directly.
     */
    public final ArrayList<ScoreLine> getBetList() {
        if (betList == null) {
            betList = new ArrayList<ScoreLine>();
        }
        return betList;
    }

    public final boolean isRandomEnabled() {
        return randomEnabled;
    }

    /**
     * 当日期次已截止时提示将购买下一期,每个彩种每天只弹一次对话框
     */
    protected final void showDeadlineNotice() {
        // The dialog appears at most once per day for each code: the date is stored under
        // showdeadlinedate plus the code, for example showdeadlinedate001, and a later call on the
        // same day shows a toast instead.
        String today = LotteryUtils.formatDate(new Date(), "yyyy-MM-dd");
        String shownDate = SharedPrefsUtil.getString2(context,
                "showdeadlinedate" + lotteryCode);
        // A missing stored date, or one from another day, takes the dialog branch, which then
        // records today.
        if (shownDate != null && today.equals(shownDate)) {
            showToast("为了保证您购彩成功，网络购彩会比官方截期时间早，今日开奖期次销售已截止，您将购买"
                    + issueNo + "期，祝您中奖");
        } else {
            new AlarmDialog(this, new NumLotteryNoopResultListener(this), "提示",
                    "为了保证您购彩成功，网络购彩会比官方截期时间早，今日开奖期次销售已截止，您将购买"
                            + issueNo + "期，祝您中奖").show();
            SharedPrefsUtil.putString(context, "showdeadlinedate" + lotteryCode,
                    today);
        }
    }

    /**
     * Pivots at the title's center so it shrinks to 80% and back in place, over 600 ms on both
     * axes.
     */
    protected final void playPulseAnimation() {
        View titleView = layout.titleText;
        ViewHelper.setPivotX(titleView, titleView.getWidth() / 2.0F);
        ViewHelper.setPivotY(titleView, titleView.getHeight() / 2.0F);
        ObjectAnimator.ofFloat(titleView, "scaleX", new float[]{1.0F, 0.8F, 1.0F})
                .setDuration(600L).start();
        ObjectAnimator.ofFloat(titleView, "scaleY", new float[]{1.0F, 0.8F, 1.0F})
                .setDuration(600L).start();
    }

    /**
     * Used only for code 122 in onConfirmClicked, where null means nothing is appended.
     */
    protected ArrayList<ScoreLine> getCustomBetList() {
        return null;
    }

    protected void onMissionShown() {

    }

    public void onMissionHidden() {

    }

    // 摇一摇引导
    public final void showGuide() {
        // Without hScrollView nothing happens. The first right scroll is always posted, and the
        // left then right moves at 1000 and 1500 ms run only while isGuideShown returns false.
        if (hScrollView != null) {
            hScrollView.post(new ScrollRightDelayRunnable(this));
            if (!isGuideShown()) {
                new Handler().postDelayed(new ScrollLeftRunnable(this), 1000L);
                new Handler().postDelayed(
                        new ScrollRightRetryRunnable(this), 1500L);
            }
        }
    }

    /**
     * Each call advances a stored counter, so it returns false on the first two calls and true
     * after that. A stored -1 becomes 1 and 1 becomes 2, while 2 or any other value returns true
     * without writing.
     */
    public final boolean isGuideShown() {
        boolean shown = false;
        int counter = SharedPrefsUtil.getInt2(this, "wangqizhankai");

        // 引导只在前两次进入时出现
        if (counter == -1) {
            SharedPrefsUtil.putInt(this, "wangqizhankai", 1);
        } else if (counter == 1) {
            SharedPrefsUtil.putInt(this, "wangqizhankai", 2);
        } else if (counter == 2) {
            shown = true;
        } else {
            shown = true;
        }
        return shown;
    }

    /**
     * 开启遗漏菜单项响应
     */
    protected final void showMissionMenu() {
        // The width is 150dp in pixels, for example 300 at density 2. Each call builds a new popup
        // from createMenuItems and hooks the title's right button to that popup's anchor listener.
        int width = (int) (150 * displayMetrics.density);
        missionDialog = new PopupListView(this, createMenuItems(), width,
                new NumLotteryOnBetListener(this));
        setTitleImageButton(R.drawable.shuzicai_rightbtn,
                missionDialog.anchorClickListener);
    }

    public final void openPlayWayHelp() {
        startActivityForResult(HelpActivity.newIntent(this,
                getHelpPageId(lotteryCode, playWay)), -1);
    }

    /**
     * 请求期次和倒计时开奖时间接口
     */
    protected final void requestLotteryInfo() {
        // Repeated calls send nothing while requestTask is set; only after cancelRequest clears it
        // does a call send message 0 again.
        if (requestTask == null) {
            dataHandler.sendEmptyMessage(0);
        }
    }

    public final void reportBet(int count, int amount) {
        // Only the listed codes report; any other code returns without sending. The request
        // carries an empty key, the code as value, the count, and the amount as text.
        if (lotteryCode.equals("001")
                || lotteryCode.equals("113")
                || lotteryCode.equals("122")
                || lotteryCode.equals("014")
                || lotteryCode.equals("006")
                || lotteryCode.equals("108")
                || lotteryCode.equals("002")
                || lotteryCode.equals("011")
                || lotteryCode.equals("107")
                || lotteryCode.equals("119")
                || lotteryCode.equals("121")
                || lotteryCode.equals("012")
                || lotteryCode.equals("013")
                || lotteryCode.equals("019")) {
            RequestSender sender = RequestSender.getInstance();
            ExtraRequest request = new ExtraRequest(getDataCallback());
            request.setKey("");
            request.setValue(lotteryCode);
            request.setCount(count);
            request.setExtra(String.valueOf(amount));
            sender.sendUpdate(request);
        }
    }

    /**
     * Only stores the values; nothing in this class reads them.
     */
    public final void setSelectedPlayWay(String playWay, int group) {
        selectedPlayWay = playWay;
        selectedPlayWayGroup = group;
    }

    /**
     * 更新底栏注数和金额
     */
    public final void updateBetMoney(int money, int copies) {
        // The count shown is money divided by two using integer division; for example, 14 shows 7
        // and 15 also shows 7.
        moneyText.setText(String.valueOf(money));
        betCountText.setText("" + money / 2);
        // A non-zero amount counts as selected; the subclass hook runs only after the display and
        // the button are updated.
        updateConfirmButton(money != 0, isSingleBetMode());
        onSelectionChanged(money, copies);
    }

    /**
     * 显示前一期的开奖结果
     * 
     */
    public final void showPreviousResult(String lastIssue, String result) {
        // When both issue numbers are present and the gap is between 2 and 99, the waiting text
        // and deadline notice replace the result.
        if (lastIssue != null && lastIssue.length() > 0 && issueNo != null
                && issueNo.length() > 0) {
            // parseInt throws NumberFormatException on non-digit text, so both issue strings must
            // be digits only; issueNo has already had its dashes removed.
            int previous = Integer.parseInt(lastIssue);
            int current = Integer.parseInt(issueNo);
            // Example: current 2024050 with previous 2024048 gives a gap of 2, so the wait branch
            // runs; a gap of 1 falls through and shows the result.
            if ((current - previous) > 1 && (current - previous) < 100) {
                this.deadlineText.setText(textFormatter
                        .toSpannable(TextFormatter.colorText("#838383",
                                scaleSize(12), "等待开奖  ")));
                showDeadlineNotice();
                return;
            }
        }
        String resultText;
        // A result containing + is split into red and blue parts, and anything other than exactly
        // two parts returns without updating the text. Example: "01,02,03+04" shows red "01  02
        // 03" and blue "  04".
        if (result.contains("+")) {
            String[] balls = result.split("\\+");
            if (balls.length != 2) {
                return;
            }
            resultText = TextFormatter.colorText("#838383",
                    scaleSize(13), "上期开奖            ")
                    + TextFormatter.colorText("#ff2424",
                            scaleSize(13),
                            balls[0].replaceAll(",", "  "))
                    + TextFormatter.colorText("#13a3ff",
                            scaleSize(13),
                            "  " + balls[1].replaceAll(",", "  "));
        } else {
            // With no + every number is red and commas become single spaces.
            resultText = TextFormatter.colorText("#838383", scaleSize(13),
                    "上期开奖             ")
                    + TextFormatter.colorText("#ff2424", scaleSize(13),
                            result.replaceAll(",", " "));
        }
        this.deadlineText.setText(textFormatter.toSpannable(resultText));
    }

    /**
     * Sets active together with randomEnabled, so clearing it also marks the page inactive until a
     * lifecycle callback sets it again.
     */
    public final void setRandomEnabled(boolean enabled)
    {
        this.randomEnabled = enabled;
        this.active = enabled;
    }

    /**
     * 快三玩法收回
     */
    public void hideKuaisanPlayWay() {

    }

    /**
     * 更新投注信息和金额
     * 
     */
    public final void updateBetCount(int money, int copies) {
        // Unlike updateBetMoney, this calls the hook first and stores totalAmount and halfAmount,
        // which the formatted branch below displays.
        onSelectionChanged(money, copies);
        totalAmount = money;
        halfAmount = money / 2;
        // When betCountText exists, the plain count view is used; otherwise all bet information is
        // packed into moneyText.
        if (betCountText != null) {
            moneyText.setText(String.valueOf(money));
            betCountText.setText("" + money / 2);
        } else {
            if (isSingleBetMode()) {
                moneyText.setText(textFormatter.toSpannable("单注奖金:"
                        + TextFormatter.colorText("#ffff00", scaleSize(13),
                                singleBetPrize) + "元"));
            } else {
                // A 胆拖 bet whose selection is not complete, or a zero amount, shows the prize;
                // otherwise 12 is shown as "6注 12元".
                if ((betWay.equals("胆拖") && !isSelectionComplete())
                        || money == 0) {
                    moneyText.setText(textFormatter.toSpannable("单注奖金:"
                            + TextFormatter.colorText("#ffff00", scaleSize(13),
                                    singleBetPrize) + "元"));
                } else {
                    moneyText.setText(textFormatter.toSpannable(TextFormatter
                            .colorText("#ffff00", scaleSize(13), ""
                                    + halfAmount)
                            + "注 "
                            + TextFormatter.colorText("#ffff00", scaleSize(13),
                                    "" + totalAmount) + "元"));
                }
            }

        }
        // The button state is driven by the stored total, here the same value as money.
        updateConfirmButton(totalAmount != 0, isSingleBetMode());
    }

    /**
     * 快三玩法展开
     */
    public void showKuaisanPlayWay() {

    }

    protected final void setRequiredCount(int count) {
        requiredCount = count;
    }

    /**
     * Does the same display and button update as updateBetMoney but does not call
     * onSelectionChanged.
     */
    public final void refreshBetMoney(int money) {
        moneyText.setText(String.valueOf(money));
        betCountText.setText("" + money / 2);
        updateConfirmButton(money != 0, isSingleBetMode());
    }

    /**
     * 标题栏中间文本
     * 
     * @param message
     */
    public final void showWhiteHint(String message) {
        // The three hint methods differ only in font color, and each one attaches
        // hintClickListener to the title.
        setTitleHtml("<font color='#ffffff'>" + message + "</font>",
                hintClickListener);
    }

    public final void showGrayHint(String message) {
        setTitleHtml("<font color='#b6c1c9'>" + message + "</font>",
                hintClickListener);
    }

    public final void showBlueHint(String message) {
        setTitleHtml("<font color='#92a9c0'>" + message + "</font>",
                hintClickListener);
    }

    /**
     * Gray label, red amount and gray unit, each at the scaled size 12.
     */
    public final void showPoolPrize(String coloredPrize) {
        poolText.setText(textFormatter.toSpannable(TextFormatter.colorText(
                "#838383", scaleSize(12), "奖池金额: ")
                + TextFormatter.colorText("#FC0000", scaleSize(12), coloredPrize)
                + TextFormatter.colorText("#838383", scaleSize(12), " 元")));
    }

    /**
     * 初始化界面
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base layout has to be set before the lookups below and before any subclass calls
        // setContentView, because the override adds views into betContainer, which is found here.
        super.setContentView(R.layout.numlottery_layout);// 不要改变布局加载顺序
        // The shake detector is unregistered from the sensor service in onDestroy.
        guideView = new ShakeDetector(this);
        guideView.setOnShakeListener(new NumLotteryShakeListener(this));
        String tempIssueNo = "";
        // Without extras, every mode flag stays false and the issue stays empty.
        if (getIntent().getExtras() != null) {
            isChaodan = getIntent().getExtras().getBoolean(EXTRA_IS_CHAODAN);
            isHemai = getIntent().getExtras().getBoolean(EXTRA_IS_HEMAI);
            isLuck = getIntent().getExtras().getBoolean(EXTRA_LUCK);
            tempIssueNo = getIntent().getExtras().getString(EXTRA_ISSUE);
            String chaodanCode = getIntent().getExtras().getString(
                    EXTRA_LOTTERY_ID);
            // lotteryCode changes only when the extra is non-empty; otherwise it keeps its current
            // value.
            if (!StringUtils.isEmpty((Object) chaodanCode)) {
                lotteryCode = chaodanCode;
            }
        }
        // Play way and bet way are read from the extras only in copy or lucky mode.
        if (isChaodan || isLuck) {
            playWay = getIntent().getExtras().getString(EXTRA_PLAY_WAY);
            betWay = getIntent().getExtras().getString(EXTRA_BET_WAY);
        }

        // Dashes are removed, so for example "2024-050" becomes "2024050", the form that
        // showPreviousResult parses.
        issueNo = tempIssueNo.replaceAll("-", "");

        if (isChaodan || isLuck) {
            betList = (ArrayList<ScoreLine>) getIntent().getExtras()
                    .getSerializable(EXTRA_BALL_LIST);
        }

        // The value defaults to false when the intent lacks the extra.
        boolean formCollaborated = false;
        if (getIntent() != null) {
            formCollaborated = getIntent().getBooleanExtra("fromcooperation",
                    false);
        }

        // Logged-in copy or lucky launches replace the left button and put an image button on the
        // right with this page as its listener. Other logged-in launches get a back button and the
        // mission menu, and logged-out launches get a back button, a login button and no title bar
        // background.
        if (isLoggedIn()) {
            if (isChaodan || isLuck) {
                this.setTitleLeftButton((byte) 2, -1, null);
                setTitleImageButton(R.drawable.chaodanback,
                        NumLotteryActivity.this);
            } else {
                // BackToHallClickListener is used only when the page came from cooperation and is
                // not in buy-together mode.
                if (isHemai || !formCollaborated) {
                    this.setBackButton(titleLeftClick);
                } else {
                    this.setBackButton(startClickListener);
                }
                this.showMissionMenu();
            }
        } else {
            if (isHemai || !formCollaborated) {
                this.setBackButton(titleLeftClick);
            } else {
                this.setBackButton(startClickListener);
            }
            setTitleRightButton((byte) 0,
                    R.string.loginandregister, NumLotteryActivity.this);
            layout.titleBar.setBackgroundDrawable(null);
        }

        betContainer = (LinearLayout) findViewById(R.id.numlottery_ll_bet);
        confirmButton = (Button) findViewById(R.id.numlottery_selOK);
        clearButton = (Button) findViewById(R.id.numlottery_clear);
        betCountText = (TextView) findViewById(R.id.numlottery_tv_zhu);
        moneyText = (TextView) findViewById(R.id.numlottery_tv_money);
        missionHead = (LinearLayout) findViewById(R.id.ssqmission_ll_head);
        missionPager = (ViewPagerExtend) findViewById(R.id.ssq_mission_viewPager);
        scrollView = (ScrollViewExtend) findViewById(R.id.shuzicai_scrollview);
        hScrollView = (CustomHScrollView) findViewById(R.id.horizontalScrollView);
        bettingLayout = (LinearLayout) findViewById(R.id.myview);
        leftMenu = (LinearLayout) findViewById(R.id.left_menu);
        bottomRelative = (RelativeLayout) findViewById(R.id.numlottery_rl_bottom);
        betCountLayout = (LinearLayout) findViewById(R.id.betcountandmoneybgout);
        // Binds the ball area to the scroll view just found, so its width equals the display
        // width.
        bindScrollLayout(bettingLayout, hScrollView);
        // A missing preference defaults to 隐藏遗漏, which means missions start shown, and that
        // default is saved; the else branch reads the same key a second time.
        missionName = SharedPrefsUtil.getString2(context, "key_showmission");
        if (missionName == null) {
            missionName = "隐藏遗漏";
            SharedPrefsUtil.putString(context, "key_showmission",
                    missionName);
        } else {
            missionName = SharedPrefsUtil.getString2(context,
                    "key_showmission");
        }
        layout.issueText.setTextSize(14.0F);
        layout.titleText.setTextSize(18.0F);
        // touzhu_open is reset to an empty string each time the page is created.
        SharedPrefsUtil.putString(this, "touzhu_open", "");
    }

    /*
     * 销毁相关view
     */
    @Override
    protected void onDestroy() {

        // Stops the timer and unregisters the shake detector, so neither outlives the page.
        super.onDestroy();
        active = false;
        cancelRequest();
        ((SensorManager) getSystemService(SENSOR_SERVICE)).unregisterListener(guideView);
    }

    @Override
    public boolean onKeyDown(int keyID, KeyEvent event) {
        // In copy or lucky mode, back returns false without reaching Activity.onKeyDown, so the
        // default back handling that it starts does not run here.
        if (keyID == KeyEvent.KEYCODE_BACK && (isChaodan || isLuck)) {
            return false;
        } else {
            return super.onKeyDown(keyID, event);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPause, onStop and onDestroy clear active, while onStart, onRestart and onResume set
        // it.
        active = false;

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        active = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        active = true;
        // For every code except 110 and 109, the dropdown arrow grows from zero size while turning
        // twice, 720 degrees, over one second.
        if (!lotteryCode.equals("110")
                && !lotteryCode.equals("109")) {
            layout.dropdownArrow.setVisibility(View.VISIBLE);
            ImageView logoView = layout.dropdownArrow;
            ObjectAnimator.ofFloat(logoView, "scaleX", new float[]{0.0F, 1.0F})
                    .setDuration(1000L).start();
            ObjectAnimator.ofFloat(logoView, "scaleY", new float[]{0.0F, 1.0F})
                    .setDuration(1000L).start();
            ObjectAnimator.ofFloat(logoView, "rotation", new float[]{0.0F, 720.0F})
                    .setDuration(1000L).start();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The mission popup is rebuilt each time the page starts in logged-in normal mode.
        if (isLoggedIn() && !isChaodan && !isLuck) {
            showMissionMenu();
        }
        active = true;

    }

    @Override
    protected void onStop() {
        super.onStop();
        active = false;
        // The timer is stopped when the page is hidden, and nothing in onStart restarts it.
        cancelRequest();
    }

    @Override
    public void setContentView(int resource) {
        // Inflated views are added inside betContainer instead of replacing the page, so a call
        // made before onCreate has found betContainer throws NullPointerException.
        View view = inflater.inflate(resource, null);
        this.betContainer.addView(view);
    }

}
