/*
 * Serves as the shared base for the app's screens: onCreate builds a BaseLayout that holds the
 * title bar and content area, and the overridden setContentView swaps views inside that layout
 * instead of replacing the window. It also reads and writes login, profile and gesture-password
 * values in shared preferences, and runs one static idle timer that lifecycle callbacks, key
 * presses and touches reset. Progress dialogs, toasts, title-bar buttons and title animations are
 * managed here for subclasses. Work to keep across screens goes into pendingTask and the
 * application cache, and logout clears the stored account keys and counters. Many methods use
 * layout, context or resources, which are set only in onCreate, so they must not be called before
 * it runs.
 */
package com.sylevo.caibo.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.c.a.b.f_2;
import com.c.a.b.g_2;
import com.sylevo.lottery.base.BaseResponse;
import com.sylevo.app.monitor.ConnectionMonitor;
import com.sylevo.protocol.RequestDispatcher;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.app.ticket.ExtraDataHolder;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.model.ItemCache;
import com.sylevo.caibo.model.LotteryInfo;
import com.sylevo.zgzcw.R;
import com.zentarex.control.AlarmDialog2;
import com.zentarex.control.BetCallback;
import com.zentarex.control.MessageBoxDialog;
import com.zentarex.control.MessageContent;
import com.zentarex.util.EventNameMapper;
import com.zentarex.logging.FileLogger;
import com.zentarex.util.text.StringUtils;
import com.zentarex.util.text.TextFormatter;
import com.zentarex.widget.FloatButtonController;
import com.zentarex.widget.LogoWaitDialog;
import com.zentarex.widget.WithIconButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public abstract class BaseActivity extends Activity {
    protected f_2 imageLoader = f_2.a();
    /**
     * Button kinds for applyButtonState, passed as bytes to setTitleLeftButton and
     * setTitleRightButton: 0 shows text, 1 shows an icon, 2 hides the button.
     */
    private static final int NONE_BUTTON = 2;
    private static final int IMAGE_BUTTON = 1;
    private static final int TEXT_BUTTON = 0;
    /**
     * Stays "" here; nothing in this class reads or changes it.
     */
    public String pendingText = "";
    public Context context;
    public RequestDispatcher requestSender;
    public TaskManager taskManager = TaskManager.getInstance();
    LayoutInflater inflater;
    View currentView;
    BaseLayout layout;
    /**
     * Every view ever attached to layout by setContentView(View), so a view shown again is made
     * visible rather than added a second time.
     */
    ArrayList<View> addedViews = new ArrayList<View>();
    DisplayMetrics displayMetrics;
    float density;
    TextFormatter textFormatter;
    /**
     * True from the end of onCreate until onDestroy.
     */
    boolean created;
    ProgressDialog progressDialog;
    /**
     * These three hold the user chosen in showShareDialog, so shareListener can act on the most
     * recent choice after the dialog closes.
     */
    String targetUserId;
    String targetNickname;
    String targetExtra;
    MessageBoxDialog shareDialog;
    Toast toast;
    int longToastDuration = 2500;
    int shortToastDuration = 1500;
    int extraDuration = 3500;

    /**
     * Filled in onCreate from comma-separated string resources and cleared and nulled in
     * onDestroy, so they are null outside that window.
     */
    ArrayList<String> noShowRecordLotteries;

    ArrayList<String> numberLotteries;

    ArrayList<String> footballLotteries;

    Resources resources;

    boolean pendingFlag = false;

    /**
     * Each listener is built with this activity, so one instance serves every button it is
     * attached to.
     */
    public View.OnClickListener primaryClickListener = new PrimaryClickListener(this);
    public View.OnClickListener secondaryClickListener = new SecondaryClickListener(this);
    public View.OnClickListener tertiaryClickListener = new TertiaryClickListener(this);
    /** 标题栏左边（返回）和右边（回首页）按钮的监听，与上面前两个是同一对象 */
    public View.OnClickListener titleLeftClick = primaryClickListener;
    public View.OnClickListener titleRightClick = secondaryClickListener;
    /** 标题栏中间（写帖子）按钮的监听 */
    public View.OnClickListener titleMidClick = new TitleMidClickListener(this);

    /**
     * Returns "" when no user is logged in, otherwise the current user's userId field.
     */
    public static String getLoginUserId() {
        if (isLoggedIn()) {
            LotteryInfo ai = CaiboApp.getInstance().getCurrentUser();
            return ai.userId;
        }
        return "";
    }

    /**
     * Same as getLoginUserId but returns the current user's nickName, or "" when nobody is logged
     * in.
     */
    public static String getUserNickname() {
        if (isLoggedIn()) {
            LotteryInfo ai = CaiboApp.getInstance().getCurrentUser();
            return ai.nickName;
        }
        return "";
    }

    public final String getLoginTrueName() {
        // Null or empty stored values become "", so callers can use the result without null
        // checks; getMobile and getIdCard do the same for their keys.
        String loginUsername = SharedPrefsUtil.getString2(this, "loginTrueName");
        return StringUtils.isEmpty((Object) loginUsername) ? "" : loginUsername;
    }

    public final String getMobile() {
        String loginUsername = SharedPrefsUtil.getString2(this, "key_usermobile");
        return StringUtils.isEmpty((Object) loginUsername) ? "" : loginUsername;
    }

    public final String getIdCard() {
        String loginUsername = SharedPrefsUtil.getString2(this, "UserIDCard");
        return StringUtils.isEmpty((Object) loginUsername) ? "" : loginUsername;
    }

    // 获取当前用户的登录类型
    public final String getLoginType() {
        // Reads through the context field, which is set only in onCreate, and has no fallback, so
        // a missing key comes back as whatever SharedPrefsUtil returns.
        return SharedPrefsUtil.getString2(context, "logintype");
    }

    // 获取当前用户
    public final String getLoginUsername() {
        String loginUsername = SharedPrefsUtil.getString2(this, "loginUsername");
        // Falls back to "0" rather than "", so gesture passwords saved while no name is stored are
        // filed under the key "0".
        return StringUtils.isEmpty((Object) loginUsername) ? "0" : loginUsername;
    }

    // 判断当前用户手势密码的设置情况 3-没有设置密码，1-密码关闭，2-开启
    public final int getGestureState() {
        // For example, a stored value of "-" gives 1, "1235" gives 2, and no entry for the current
        // user gives "" and so 3.
        String gestureState = getGesturePassword();
        int resultState = 3;
        if (!StringUtils.isEmpty((Object) gestureState)) {
            if (gestureState.equals("-")) {
                resultState = 1;
            } else if (!gestureState.equals("-")) {
                resultState = 2;
            }
        }
        return resultState;
    }

    /**
     * 获取保存的手势密码
     */
    protected final String getGesturePassword() {
        // The stored string packs every account into "name,password;" pairs, e.g. "u1,1235;u2,-;",
        // and only the entry for getLoginUsername() is returned.
        String passwords = SharedPrefsUtil.getString2(context, "key_gesturelockpassword");
        if (StringUtils.isEmpty((Object) passwords)) {
            return "";
        }
        HashMap<String, String> passwordMap = new HashMap<String, String>();
        String[] items = passwords.split(";");
        for (String item : items) {
            String[] cells = item.split(",");
            // Pieces without a comma, such as the empty piece after a trailing ";", are skipped;
            // anything after a second comma in a piece is dropped.
            if (cells.length >= 2) {
                passwordMap.put(cells[0], cells[1]);
            }
        }
        String password = passwordMap.get(getLoginUsername());
        if (StringUtils.isEmpty((Object) password)) {
            password = "";
        }

        return password;
    }

    /**
	 * 判断标题是否显示
	 */
    private boolean titleVisible = true;

    /**
     * Each isChannel check compares the application's channel id with a fixed id; a null channel
     * id would throw here rather than give false.
     */
    public static boolean isChannelA() {
        return CaiboApp.getInstance().getChannelId().equals("27001100033");
    }

    public static boolean isChannelB() {
        return CaiboApp.getInstance().getChannelId().equals("27001100018");
    }

    public static boolean isChannelC() {
        return CaiboApp.getInstance().getChannelId().equals("27001100100");
    }

    public static boolean isChannelD() {
        String myChannelID = CaiboApp.getInstance().getChannelId();
        // Matches any one of three ids.
        return myChannelID.equals("27002220001") || myChannelID.equals("27001600000")
				|| myChannelID.equals("27001100064");
    }

    public static boolean isChannelE() {
        return CaiboApp.getInstance().getChannelId().equals("27001100017");
    }

    public static boolean isChannelF() {
        return CaiboApp.getInstance().getChannelId().equals("27003330001");
    }

    public static boolean isChannelG() {
        return CaiboApp.getInstance().getChannelId().equals("27001110001");
    }

    public static boolean isChannelH() {
        return CaiboApp.getInstance().getChannelId().equals("27001100085");
    }

    public boolean isChannelI() {
        return CaiboApp.getInstance().getChannelId().equals("27001100019");
    }

    public final boolean isRegisteredFromSource() {
        // The literal is placed first so a missing registersource value gives false instead of a
        // NullPointerException.
        return "27001100082".equals(SharedPrefsUtil.getString2(context, "registersource"));
    }

    /**
	 * 判断是否登陆
	 */
    public static boolean isLoggedIn() {
        return CaiboApp.getInstance().getCurrentUser() != null;
    }

    public final boolean isMainPackage() {
        // True only when the running package name equals this exact string.
        return getPackageName().equals("com.sylevo.caibo");
    }

    /**
     * Subclasses pass this callback to requests through getDataCallback; it is built with this
     * activity.
     */
    private BaseMessageCallback dataCallback = new ActivityHandler(this);

    /**
     * Static, so one timer and one task are shared by every instance of every subclass, along with
     * the idle counters below.
     */
    static Timer timer = null;

    static TimerTask timerTask = null;

    static boolean timedOut = false;

    static int idleSeconds = 0;

    protected void onLoginRefresh() {
    }

    protected void onHeaderText(String s) {
    }

    private BaseMessageCallback loginCallback = new SessionIdMessageHandler(this);

    private void startIdleTimer() {
        // Once a timer exists, later calls from any activity return at once, so at most one task
        // runs at a time, scheduled every 1000 ms after a 1000 ms delay.
        if (timer == null) {
			timer = new Timer();
			if (timerTask != null) {
				// Cancels a task that is still referenced before replacing it.
				timerTask.cancel();
			}
			timerTask = null;
			timerTask = new BaseActivityTimerTask(this);
			timer.schedule(timerTask, 1000, 1000);
        }
    }

    public final void logInfo(String var) {
        FileLogger.logInfo(getClass().getName(), var);
    }

    public final String getSafeUsername() {
        String val = SharedPrefsUtil.getString2(context, "loginUsername");
        // Unlike getLoginUsername, only null is replaced; an empty stored name stays "" and never
        // becomes "0".
        return (val == null) ? "" : val;
    }

    public static void resetIdle() {
        // Clears both the timedOut flag and the counter, while the lifecycle and input handlers
        // below reset only idleSeconds.
        timedOut = false;
        idleSeconds = 0;
    }

    protected final void loadUserData() {
        String userId = SharedPrefsUtil.getString2(context, "loginUsername");
        // Sends the stored user name with the shared ClientConfig; loginCallback handles the
        // reply.
        requestSender.sendWithGroupTag(loginCallback, getClientConfig(), userId);
        // The dialog opens after the request is sent, so it comes up even if the reply arrives
        // quickly.
        showProgressDialog(this, "正在获取数据，请稍候!");
    }

    /**
     * 保存手势密码
     */
    protected final void saveGesturePassword(String picPassword) {
        String passwords = SharedPrefsUtil.getString2(context, "key_gesturelockpassword");
        if (StringUtils.isEmpty((Object) passwords)) {
            // An empty string splits into one empty piece, which the loop below skips, so the map
            // starts empty.
            passwords = "";
        }
        HashMap<String, String> passwordMap = new HashMap<String, String>();
        String[] items = passwords.split(";");
        for (String item : items) {
            String[] cells = item.split(",");
            if (cells.length >= 2) {
                passwordMap.put(cells[0], cells[1]);
            }
        }
        // Replaces any earlier entry for the same user; other users' entries are kept.
        passwordMap.put(getLoginUsername(), picPassword);
        passwords = "";
        // HashMap order is not fixed, so the rebuilt string may list users in a different order;
        // each pair ends with ";", including the last.
        for (Map.Entry<String, String> element : passwordMap.entrySet()) {
            passwords += element.getKey();
            passwords += ",";
            passwords += element.getValue();
            passwords += ";";
        }
        SharedPrefsUtil.putString(context, "key_gesturelockpassword", passwords);
    }

    /**
     * Same request as loadUserData but with no progress dialog.
     */
    protected final void refreshUserData() {
        String userId = SharedPrefsUtil.getString2(context, "loginUsername");
        requestSender.sendWithGroupTag(loginCallback, getClientConfig(), userId);
    }

    public final void logDebug(String var) {
        FileLogger.logDebug(getClass().getName(), var);
    }

    public final void keepScreenOn() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void setTitle(int resId) {
        // Routes resource titles through the custom title bar instead of the window title, which
        // onCreate turns off.
        setCenterTitle(getResources().getString(resId));
    }

    @Override
    public void setContentView(int resId) {

        if (inflater == null) {
            inflater = LayoutInflater.from(this);
        }
        // A fresh view is inflated on every call, so the addedViews reuse check below never
        // matches views passed in by id.
        setContentView(inflater.inflate(resId, null));
    }

    @Override
    public void setContentView(View view) {
        if (currentView != null) {
            // Only the previous view is hidden; all views stay attached to layout, so their state
            // survives switching back.
            currentView.setVisibility(View.GONE);
        }
        if (view != null) {
            if (addedViews.contains(view)) {
                view.setVisibility(View.VISIBLE);
            } else {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
                layout.addView(view, params);
                addedViews.add(view);
            }
            currentView = view;
        }
    }

    public final BaseResponse getCacheFor(int messageId) {
        // Looks up a cached response by this class's name and the message id; onDestroy drops that
        // name's cache entries.
        return CaiboApp.getCachedBean(getClass().getName(), messageId);
    }

    public final void showNotLoginToast() {
        showLongToast(getString(R.string.nologintoast));
    }

    public final void showLongToast(String text) {
        // Nothing is shown once onDestroy has nulled toast; the single Toast is reused, so a new
        // text replaces the one on screen.
        if (toast != null) {
            toast.setDuration(shortToastDuration);
            toast.setText(text);
            toast.show();
        }
    }

    public final void showToast(String text) {
        showShortToast(text);
    }

    public final void showShortToast(String text) {
        if (toast != null) {
            toast.setDuration(longToastDuration);
            toast.setText(text);
            toast.show();
        }
    }

    public final void hideLeftButton() {
        layout.leftButton.setVisibility(View.GONE);
    }

    public final void hideBackButton() {
        layout.backButton.setVisibility(View.GONE);
    }

    public final void setBackButton(android.view.View.OnClickListener arg1) {
        // Shows the back icon and hides leftButton, since both sit on the left side of the title
        // bar.
        layout.backButton.setVisibility(View.VISIBLE);
        layout.backButton.setImageResource(R.drawable.title_btn_back);
        layout.backButton.setOnClickListener(arg1);
        layout.leftButton.setVisibility(View.GONE);
    }

    /**
	 * 设置右边按钮是否可见
	 * 
	 * @param visible
	 */
    public final void setRightVisible(boolean visible) {
        if (visible) {
            layout.rightButton.setVisibility(View.VISIBLE);
        } else {
            layout.rightButton.setVisibility(View.GONE);
        }
    }

    public final Button getRightButton() {
        return layout.rightButton;
    }

    public final void disableRightButton() {
        layout.rightButton.setEnabled(false);
    }

    public final float getDimension(int id) {
        return resources.getDimension(id);
    }

    public final int getColorRes(int id) {
        return resources.getColor(id);
    }

    public final void setTitleText(String text) {
        layout.titleText.setText(text);
    }

    public final void setTitleHtmlAction(String text,
                                         android.view.View.OnClickListener arg1) {
        // Wraps the text in a white font tag and hands it to setTitleHtml, so the text must not
        // break the HTML markup.
        setTitleHtml("<font color='#ffffff'>" + text + "</font>", arg1);
    }

    public final void setTitleImageButton(int resId, android.view.View.OnClickListener listener) {
        layout.rightImageButton.setVisibility(android.view.View.VISIBLE);
        layout.rightImageButton.setImageResource(resId);
        layout.rightImageButton.setOnClickListener(listener);
        // The image button takes the place of the text button on the right, so the text one is
        // hidden.
        layout.rightButton.setVisibility(View.GONE);
    }

    private static void applyButtonState(byte buttonType, int resId, WithIconButton button) {
        switch (buttonType) {
            case TEXT_BUTTON:
                button.setVisibility(View.VISIBLE);
                button.setText(resId);
                button.setIcon(null);
                break;
            case IMAGE_BUTTON:
                button.setVisibility(View.VISIBLE);
                // The icon id is recorded on the button as well as drawn, so it can be read back
                // later.
                button.iconResId = resId;
                button.setIcon(button.getContext().getResources().getDrawable(resId));
                button.setText(null);
                break;
            case NONE_BUTTON:
                button.setVisibility(View.GONE);
                break;
            // Any other byte leaves the button unchanged.
            default:
                break;
        }
    }

    public final void setTitleLeftButton(byte type, int resId, android.view.View.OnClickListener listener) {
        applyButtonState(type, resId, layout.leftButton);
        // The listener is attached even when the type hides the button.
        layout.leftButton.setOnClickListener(listener);
    }

    public final void setTitleRightButton(byte type, int resId, android.view.View.OnClickListener listener) {
        applyButtonState(type, resId, layout.rightButton);
        layout.rightButton.setOnClickListener(listener);
    }

    FloatButtonController popupPanel;
    public final void setTitleExtraButton(android.view.View.OnClickListener arg1) {
        layout.filterButton.setVisibility(View.VISIBLE);
        layout.filterButton.setImageResource(R.drawable.bp_jc_loudou_sel);
        layout.filterButton.setOnClickListener(arg1);
    }

    public final void setTitleHtml(String htmlText, android.view.View.OnClickListener arg1) {
        layout.htmlTitleText.setVisibility(View.VISIBLE);
        layout.htmlTitleText.setText(Html.fromHtml(htmlText));
        // Clicks go to the whole title area, not just the text, and the indicator is shown to mark
        // it as tappable.
        layout.titleClickArea.setOnClickListener(arg1);
        layout.titleIndicator.setVisibility(View.VISIBLE);
    }

    public final void setCenterTitle(String text) {
        layout.titleText.setText(text);
    }

    public final void setTitleBackground(int resid) {
        layout.titleBar.setBackgroundResource(resid);
    }

    public final void setLeftText(String text,
                                  android.view.View.OnClickListener arg1) {
        // An empty text hides the button, and a non-empty one only changes text and listener, so a
        // button hidden earlier stays hidden; a null text throws.
        if (text.length() == 0) {
            layout.leftButton.setVisibility(View.GONE);
        } else {
            layout.leftButton.setText(text);
            layout.leftButton.setOnClickListener(arg1);
        }
    }

    public final void setRightText(String text,
                                   android.view.View.OnClickListener arg1) {
        if (text.length() == 0) {
            layout.rightButton.setVisibility(View.GONE);
        } else {
            layout.rightButton.setText(text);
            layout.rightButton.setOnClickListener(arg1);
        }
    }

    /**
     * An empty part2 gets no "期" suffix. For example, part2 "081" becomes "081期". part1 is drawn
     * at scaleSize(19) and the suffix at scaleSize(13).
     */
    public final void setTitleWithSuffix(String part1, String part2) {
        String suffix = StringUtils.isEmpty((Object) part2) ? part2 : (part2 + "期");
        layout.titleText.setText(textFormatter.toSpanned(TextFormatter.colorText(
                "#ffffff", scaleSize(19), part1 + " ")
                + TextFormatter.colorText("#ffffff", scaleSize(13), suffix)));
    }

    public final void setTitleColored(String part1, String part2) {
        // Builds its own formatter instead of the shared textFormatter; part1 is drawn at
        // scaleSize(20) and part2, with a leading space, at scaleSize(16).
        TextFormatter sf = new TextFormatter();
        layout.titleText.setText(sf.toSpanned(TextFormatter.colorText("#FFFFFF",
                scaleSize(20), part1) + TextFormatter.colorText("#FFFFFF", scaleSize(16), " " + part2)));
    }

    public final void applyBoldFont(TextView view) {
        // The asset font is loaded again on each call, and these three helpers differ only in the
        // file they load.
        view.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/jcfount.ttf"));
    }

    public final void applyFont(TextView view) {
        view.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/bdfont.ttf"));
    }

    public final void applyNumFont(TextView view) {
        view.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/num.ttf"));
    }

    /**
	 * 按字体缩放比例换算尺寸
	 */
    public final int scaleSize(int size) {
        // Uses the font-scaled density, so sizes follow the user's text-size setting, e.g.
        // scaledDensity 1.5 and size 13 give 19.5, truncated to 19.
        return (int) (displayMetrics.scaledDensity * size);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature must be requested before any content is set, and layout must exist
        // before addContentView below.
        System.gc();
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        layout = new BaseLayout(this);
        if (toast == null) {
            toast = Toast.makeText(this, "", shortToastDuration);
        }
        CaiboApp app = (CaiboApp) getApplication();
        requestSender = app.getRequestManager();

        // Calls Activity's own setContentView because the override in this class would add the
        // base layout inside layout itself.
        super.setContentView(R.layout.baselayout);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
                FrameLayout.LayoutParams.FILL_PARENT);
        // layout is laid over the base layout at full size; later setContentView calls place views
        // inside it.
        addContentView(layout, params);
        displayMetrics = getResources().getDisplayMetrics();
        textFormatter = new TextFormatter();
        density = displayMetrics.density;
        ActivityStack.getInstance().addActivity(this);
        // context and created are set only here, so helpers that use context fail until onCreate
        // has run.
        context = this;
        created = true;
        resources = getResources();
        String noShowResult = getString(R.string.noshowbetrecordinfolotterys);
        String[] excludedItems = noShowResult.split(",");

        String numberResult = getString(R.string.shuzicailotterys);
        String[] numberItems = numberResult.split(",");

        String footballResult = getString(R.string.zucailotterys);
        String[] footballItems = footballResult.split(",");

        noShowRecordLotteries = new ArrayList<String>();// 不在投注记录中显示的彩种

        numberLotteries = new ArrayList<String>();// 数字彩彩种

        footballLotteries = new ArrayList<String>();// 足彩彩种

        // Each resource string is split on commas, e.g. "a,b,c" gives three entries; an empty
        // resource gives one empty entry.
        for (int i = 0; i < excludedItems.length; i++) {
            noShowRecordLotteries.add(excludedItems[i]);
        }

        for (int i = 0; i < numberItems.length; i++) {
            numberLotteries.add(numberItems[i]);
        }

        for (int i = 0; i < footballItems.length; i++) {
            footballLotteries.add(footballItems[i]);
        }

        String evt = EventNameMapper.getEventByActivity(this);
        // Activities with no mapped event name get "" back and skip the call.
        if (!evt.equals("")) {
            com.umeng.a.a_2.a(this, evt);
        }

        // 初始化图片加载器
        if (!imageLoader.b()) {
            // The loader is set up only if it is not already, so later activities reuse the first
            // setup.
            imageLoader.a(g_2.a(this));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeActivity(this);
        // context is nulled right after super.onDestroy, so listeners or dialogs that fire later
        // must not rely on it.
        context = null;
        if (toast != null) {
            toast.cancel();
        }
        toast = null;
        created = false;

        if (logoWaitDialog != null) {
            // The wait dialog is destroyed here so it does not outlive the activity.
            logoWaitDialog.destroy();
            logoWaitDialog = null;
        }

        if (noShowRecordLotteries != null) {
            noShowRecordLotteries.clear();
            noShowRecordLotteries = null;
        }

        if (numberLotteries != null) {
            numberLotteries.clear();
            numberLotteries = null;
        }

        if (footballLotteries != null) {
            footballLotteries.clear();
            footballLotteries = null;
        }

        System.gc();

        // Drops the cache entries stored under this class name, the same key getCacheFor reads.
        CaiboApp
                .removeCacheKey(getClass().getName());
    }

    public final void goHome() {
        // Other screens are finished first, then CLEAR_TOP brings the existing home screen to the
        // top instead of stacking a new one.
        ActivityStack.getInstance().finishAllExceptHome();
        Intent back2Home = new Intent(this, Cp365HomeActivity.class);
        back2Home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(back2Home);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            idleSeconds = 0;
            // Any exception from starting the timer is swallowed so the key event still reaches
            // the default handling.
            startIdleTimer();

        } catch (Exception e) {
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.a.a_2.a(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records this class name with the application each time a screen comes to the front.
        CaiboApp.setUserName(getClass().getName());
        ConnectionMonitor.check();

        // onStart and onResume both reset the counter and make sure the shared timer is running.
        idleSeconds = 0;
        startIdleTimer();
        com.umeng.a.a_2.b(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        idleSeconds = 0;
        startIdleTimer();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the start of a touch resets the counter; moves and lifts do not.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            idleSeconds = 0;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Same as saveOrder with an empty extra tag.
     */
    public final void submitWithOrder(String text, byte kind, Object payload, boolean refresh) {
        saveOrder(text, "", kind, payload, refresh);
    }

    public abstract void onResult(int arg0, Message arg1);

    public abstract void onResultSkipped(int arg0, Message arg1, boolean flag);

    public abstract void onResponse(int arg0, Message arg1);

    public final BaseMessageCallback getDataCallback() {
        return dataCallback;
    }

    public final void showProgress(final Context context, final String message) {
        if (progressDialog == null) {
            // The message is used only when the dialog is first created; if one already exists it
            // is shown again with its old text.
            progressDialog = ProgressDialog.show(context, null, message);
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(false);
        } else {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
    }

    public final void dismissProgress() {
        // The reference is kept when the dialog is not showing, so showProgress can reuse it.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public final void showProgressDialog(Context context, String message) {
        // Any open dialog is closed first, so each call shows a fresh dialog with the given
        // message, or the default text when message is null.
        dismissProgress();
        String msg = "正在联网，请稍后...";
        if (message != null) {
            msg = message;
        }
        progressDialog = ProgressDialog.show(context, null, msg);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    LogoWaitDialog logoWaitDialog;

    /**
     * 初始化加载等待框
     */
    public final void initLogoWait(boolean isVisbile) {

        // The dialog is sized with the title bar height and built once; later calls only decide
        // whether to start it.
        int headerHeight = getResources().getDimensionPixelSize(R.dimen.titlebar_height);

        if (null == logoWaitDialog) {
            logoWaitDialog = new LogoWaitDialog(this, this, headerHeight);
        }
        if (isVisbile) {
            showLogoWait();
        }
    }

    /**
     * 显示动画
     */
    public final void showLogoWait() {
        if (logoWaitDialog != null) {
            logoWaitDialog.startWait();
        }
    }

    /**
     * 隐藏动画
     */
    public final void hideLogoWait() {
        FileLogger.logDebug("BaseActivity", "closeLogoWaitDialog");
        if (logoWaitDialog != null) {
            logoWaitDialog.stopWait();
        }
    }

    /**
     * 打开合买记录
     */
    public final void openRecord(String id, String nickname, String name, boolean fromHome) {
        Intent intent;
        if (fromHome) {
            // From home, both openRecord and openBetRecord use the same tab screen and differ only
            // in the byte passed, 18 here and 17 there.
            intent = OtherBetRecordTabActivity.createIntent(context, id,
					nickname, name, (byte) 18);
        } else {
            intent = MyHeMaiActivity.newIntent(context, id, nickname, false,
					name);
        }
        startActivity(intent);
    }

    /**
     * 打开投注记录
     */
    public final void openBetRecord(String id, String nickname, String name, boolean fromHome) {
        Intent intent;
        if (fromHome) {
            intent = OtherBetRecordTabActivity.createIntent(context, id,
					nickname, name, (byte) 17);
        } else {
            intent = BetRecordActivity.createIntent(context, id, nickname,
					false, name, false);
        }
        startActivity(intent);
    }

    protected final void showRechargeDialog() {
        // ChargeRedirectCallback, built with this activity, handles the user's answer.
        AlarmDialog2 alarmDialog = new AlarmDialog2(this, new ChargeRedirectCallback(this));
        alarmDialog.setAlarmTitle("提示");
        alarmDialog.setAlarmMessage("余额不足，是否充值？");
        alarmDialog.show();
    }

    /**
     * 保存任务
     */
    public final void saveOrder(String text, String extraTag, byte mainTag, Object payload, boolean toCache) {
        if (null == payload) {
            // A null payload leaves the pending task and the pendingSaved flag untouched.
            return;
        }
        if (null == pendingTask) {
            CaiboApp.getInstance();
            pendingTask = CaiboApp.buildMessage(text,
					extraTag, mainTag, payload);
        } else {
            // The existing task object is updated in place, so anything holding it sees the new
            // values.
            pendingTask.setExtra(extraTag);
            pendingTask.setText(text);
            pendingTask.setKind(mainTag);
            pendingTask.setPayload(payload);
        }
        // toCache is passed through to the application, which decides how the task is stored;
        // pendingSaved marks that at least one save happened.
        CaiboApp.getInstance().saveCache(pendingTask, toCache);
        pendingSaved = true;
    }

    /**
     * 保存任务
     */
    public final void setPendingTask(String text, String extraTag, byte mainTag) {
        // The key is the three values joined by ExtraDataHolder, and clearPendingTask removes by
        // the same joined key, so both must be given the same values.
        pendingTask = CaiboApp.getInstance().putPendingTask(
				ExtraDataHolder.join(text, extraTag, mainTag));
    }

    public static void clearPendingTask(String text, String extraTag, byte mainTag) {
        CaiboApp.getInstance().removePendingTask(ExtraDataHolder.join(text, extraTag, mainTag));
    }

    protected final void showExitDialog() {
        AlarmDialog2 alarmDialog2 = new AlarmDialog2(context, 1,
				new BaseActivityLogoutCallback(this), "提示", getString(R.string.exitcurrents));
        alarmDialog2.show();
    }

    protected final void logout() {
        LotteryInfo info = CaiboApp.getInstance().getCurrentUser();
        // The nickname, read before the user is cleared, keys the item cache entry removed below;
        // with no user it is "".
        String userName = info != null ? info.nickName : "";
        CaiboApp.setSessionKey("");
        ItemCache.getInstance(context).remove(userName);
        SharedPrefsUtil.putString(context, "current_account", null);
        CaiboApp.getInstance().setCurrentUser((LotteryInfo) null);
        SharedPrefsUtil.putString(context, "unionState", null);
        SharedPrefsUtil.putString(context, "partenerid", null);
        SharedPrefsUtil.putString(context, "loginUsername", null);
        SharedPrefsUtil.putString(context, "bindSinaUnionId", null);
        // The type becomes "0" and the flags below are set back to their defaults rather than
        // removed, so later reads see those values.
        SharedPrefsUtil.putString(context, "logintype", "0");
        SharedPrefsUtil.putBoolean(context, "isbindmobile", true);
        SharedPrefsUtil.putBoolean(context, "autheniction", true);
        SharedPrefsUtil.putString(context, "loginTrueName", "");
        SharedPrefsUtil.putString(context, "UserIDCard", "");
        SharedPrefsUtil.putString(context, "bindSinaNickName", null);
        SharedPrefsUtil.putString(context, "bindSinaDigest", null);
        SharedPrefsUtil.putString(context, "bindSinaUserId", null);
        SharedPrefsUtil.putString(context, "key_usermobile", null);
        SharedPrefsUtil.putString(context, "userpasswd", "");
        SharedPrefsUtil.putString(context, "headUrl", null);
        // Resets the application's counters for each of these ids to 0.
        CaiboApp.getInstance().setCount(11, 0);
        CaiboApp.getInstance().setCount(5, 0);
        CaiboApp.getInstance().setCount(10, 0);
        CaiboApp.getInstance().setCount(7, 0);
        CaiboApp.getInstance().setCount(9, 0);
        CaiboApp.getInstance().setCount(6, 0);
        CaiboApp.getInstance().setCount(8, 0);
        CaiboApp.getInstance().setCount(19, 0);
        CaiboApp.getInstance().setCount(31, 0);
        CaiboApp.getInstance().setCount(32, 0);
        CaiboApp.getInstance().setCount(28, 0);
        CaiboApp.getInstance().setCount(33, 0);
        SharedPrefsUtil.putBoolean(context, "ssqkj", true);
        SharedPrefsUtil.putBoolean(context, "sdkj", true);
        SharedPrefsUtil.putBoolean(context, "qlckj", true);
        SharedPrefsUtil.putBoolean(context, "qxckj", true);
        SharedPrefsUtil.putBoolean(context, "dltkj", true);
        SharedPrefsUtil.putBoolean(context, "pskj", true);
        SharedPrefsUtil.putBoolean(context, "eekj", true);
        SharedPrefsUtil.putBoolean(context, "zckj", true);
        SharedPrefsUtil.putBoolean(context, "issended", false);
        // Run last, once the stored keys are cleared, so its effects happen with the user already
        // logged out.
        CaiboApp.getInstance().clearUserCache();
        CaiboApp.getInstance().onLogout();
    }

    BetCallback shareListener = new BaseActionCallback(this);

    public final void showShareDialog(String userId, String userName, String extra) {
        targetUserId = userId;
        targetNickname = userName;
        targetExtra = extra;
        MessageContent c = new MessageContent();
        // The listener uses the item positions 0 to 4 in this order together with the stored
        // target fields.
        c.addTextItem("他的彩票");
        c.addTextItem("他的合买");
        c.addTextItem("他的资料");
        c.addTextItem("@TA");
        c.addTextItem("他的微博");
        // Created only once; later calls update the target fields and show the same dialog again.
        if (null == shareDialog) {
            shareDialog = new MessageBoxDialog(context, c, shareListener);
        }
        shareDialog.show();
    }

    public final boolean isTitleVisible() {
        return titleVisible;
    }

    Animation titleAnimation;

    public final void hideTitleBar() {
        if (titleVisible) {
            // Any running title animation is cleared first, and titleVisible is changed before the
            // new one starts, so repeated calls do nothing until the state flips.
            layout.titleBar.clearAnimation();
            titleVisible = false;
            titleAnimation = AnimationUtils.loadAnimation(this,
					R.anim.titlegone);
            // fillAfter keeps the bar at its end position once the animation finishes.
            titleAnimation.setFillAfter(true);
            titleAnimation.setAnimationListener(new BaseActivityAnimationListener(this));
            layout.titleBar.startAnimation(titleAnimation);
        }
    }

    public final void showTitleBar() {
        if (!titleVisible) {
            layout.titleBar.clearAnimation();
            titleVisible = true;
            // The bar is made visible before the show animation starts so the animation can be
            // seen.
            layout.titleBar.setVisibility(View.VISIBLE);
            titleAnimation = AnimationUtils.loadAnimation(this, R.anim.titlevisiable);
            titleAnimation.setFillAfter(true);
            titleAnimation.setAnimationListener(new BaseAnimationListener(this));
            layout.titleBar.startAnimation(titleAnimation);
        }
    }

    public static ClientConfig getClientConfig() {
        // Returns the shared ClientConfig instance that the user data requests above also send.
        return ClientConfig.getInstance();
    }

    ExtraDataHolder pendingTask = null;
    boolean pendingSaved = false;
    String defaultId = "549675";

    public static String appId = "YOUR_APP_ID";

}
