package com.sylevo.caibo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.sylevo.app.account.AccountInfo;
import com.sylevo.app.request.RequestFactory;
import com.sylevo.app.ticket.BetItem;
import com.sylevo.app.ticket.BetRecordInfo;
import com.sylevo.app.ticket.ClientInfo;
import com.sylevo.app.ticket.MatchInfo;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.model.CodeItem;
import com.sylevo.wxshare.WeixinShareHelper;
import com.zentarex.control.BetCallback;
import com.zentarex.control.MessageBoxDialog;
import com.zentarex.transaction.EventCallback;
import com.zentarex.widget.CountDownHelper;
import com.zentarex.widget.PopupListView;
import com.zentarex.widget.VoicePlayDialog;
import java.util.ArrayList;

/**
 * Activity for a single bet record. It is its own click listener for the views it registers.
 */
public class MyBetRecordInfoActivity extends NeedIdentityActivity implements
        View.OnClickListener {
    public static byte flag;
    static int sessionCounter = 1;
    RelativeLayout basicAboveLayout;
    LinearLayout basicBottomLayout;
    TextView titleText;
    TextView statusText;
    Button addButton;
    TextView basicPlayWay;
    TextView basicAboveBetWay;
    TextView basicBetCount;
    TextView basicAboveMultiple;
    TextView basicBottomTicketState;
    TextView basicBottomWinState;
    TextView basicMoney;
    TextView basicTime;
    TextView basicShortNo;
    TextView basicLongNo;
    TextView basicLongNoTitle;
    TextView basicShortNoTitle;
    TextView basicChase;
    TextView basicChaseTitle;
    TextView followerText;
    TextView bettorText;
    RelativeLayout basicLayout;
    RelativeLayout hemaiAboveLayout;
    LinearLayout detailsContainer;
    TextView bonusCalcTips;
    RelativeLayout guaranteeLayout;
    RelativeLayout bottomRelativeLayout;
    LinearLayout betListContainer;
    LinearLayout bottomBarLayout;
    TextView dateText;
    TextView buyerCountText;
    TextView channelText;
    TextView hemaiRebate;
    TextView hemaiRebateTitle;
    TextView hemaiInitiatorTitle;
    TextView balanceText;
    TextView commissionText;
    TextView availableBuyNum;
    TextView betCountText;
    TextView accountMoney;
    ImageButton faqButton;
    Button addMoneyButton;
    Button copyButton;
    Button getHiddenButton;
    LinearLayout progressBox;
    LinearLayout followPanel;
    LinearLayout popupPanel;
    LinearLayout betPanel;
    RelativeLayout deadlineLayout;
    LinearLayout buyNumLayout;
    LinearLayout digitLotteryResultLayout;
    Button cpDetailButton;
    int currentPage;
    double balance;
    BetRecordInfo betRecord;
    int betCount;
    ScrollView contentScrollView;
    LinearLayout drawLayout;
    TextView winDetailText;
    TextView noticeText;
    TextView hemaiDeadlineTitle;
    TextView hemaiDeadline;
    TextView progressText;
    ImageView logoImage;
    TextView detailText;
    TextView betCodeText;
    FrameLayout ballSlot0;
    FrameLayout ballSlot1;
    FrameLayout ballSlot2;
    FrameLayout ballSlot3;
    FrameLayout ballSlot4;
    FrameLayout ballSlot5;
    TextView ballText0;
    TextView ballText1;
    TextView ballText2;
    TextView ballText3;
    TextView ballText4;
    TextView ballText5;
    LinearLayout bonusNotWonFaqLayout;
    LinearLayout bonusOptTitleLayout;
    LinearLayout bonusOptListLayout;
    LinearLayout animatedPanel;
    LinearLayout winAwardLayout;
    TextView countdownText;
    LinearLayout followInfoLayout;
    LinearLayout prizeLayout;
    ArrayList<String> betItems;
    ArrayList<String> itemNames;
    PopupListView numberPicker;
    CountDownHelper countDownHelper;
    String copyItem;
    int curAccount;
    int buyNum;
    ArrayList<String> menuItems;
    VoicePlayDialog pageHelper;
    private com.tencent.mm.sdk.f.a_2 wxApi;
    ImageButton bonusNotWonFaqButton;
    ImageButton moreButton;
    LinearLayout liveScoreLayout;
    TextView statusLabel;
    boolean isPaused;
    MessageBoxDialog dialogHelper;
    WeixinShareHelper shareHelper;
    AccountInfo accountInfo;
    ArrayList<BetItem> betItemList;
    ArrayList<MatchInfo> matchList;
    BroadcastReceiver refreshReceiver;
    PullToRefreshScrollView pullRefreshScrollView;
    Button continueBuyButton;
    LinearLayout continueBuyLayout;
    ArrayList<String> codeList;
    ArrayList<String> nameList;
    BetRecordHelper recordHelper;
    String number;
    String shortNumber;
    String winCode;
    Context context;
    String copyBuyLabel = "\u6284\u5355\u8d2d\u4e70";
    String liveScoreLabel = "\u6bd4\u5206\u76f4\u64ad";
    String inviteLabel = "\u9080\u8bf7\u4ed6\u4eba\u8d2d\u4e70";
    String shareLabel = "\u5206\u4eab";
    String planSettingLabel = "\u65b9\u6848\u8bbe\u7f6e";
    String refreshLabel = "\u5237\u65b0";
    String cancelLabel = "\u64a4\u5355";
    String channelCode = "";
    String chaseInfo = "";
    String followUserId = "";
    int retryCount = 0;
    String winState = "0";
    double amount = 0.0;
    /**
     * Both short keys start at -1 until a result or request replaces them.
     */
    short resultCode = -1;
    short recordKey = -1;
    boolean cancelled = false;
    boolean isChanged = false;
    boolean isTimerRunning = false;
    ArrayList<CodeItem> detailItems = new ArrayList<>();
    /**
     * Matches the starting value of sessionCounter, so generated tags continue from here.
     */
    String sessionTag = "@1";
    String lastSession = "";
    String chaseId = "";
    String issue = "";
    String lastRewardNumber = "";
    boolean freebuy = false;
    boolean isUpdateRule = false;
    boolean isLoaded = false;
    int fromSuccess = 0;
    boolean isDetailShown = false;
    /**
     * These callbacks are built with this activity during field initialisation, so each one holds
     * a reference to it from construction on.
     */
    BetCallback menuListener = new BetMenuListener(this);
    Handler handler = new BetRecordHandler(this);
    int refreshCount = 0;
    boolean isShareShown = false;
    EventCallback eventCallback = new RecordEventCallback(this);
    String[] lotteryCodes = {"001", "113", "111", "003", "108", "002", "107", "119", "121", "013", "019", "011"};

    /** Returns a new session tag of the form "@n", counting up on each call. */
    static String nextSessionTag() {
        // Increments before building the tag, so the first call returns "@2" and never repeats the
        // initial "@1" held in sessionTag; each later call goes one higher.
        sessionCounter++;
        return "@" + sessionCounter;
    }

    /**
     * Sends the bet record request for the current user id, client version and the stored
     * "loginUsername" preference.
     */
    private void requestRecordInfo() {
        String loginUsername = PreferenceUtil.getString(this, "loginUsername");
        // The value returned by sendRequest is kept in recordKey. It stays -1 until the first
        // request has been sent.
        recordKey = ((CaiboApp) getApplicationContext()).getRequestManager()
                .sendRequest(getClass().getName(),
                        RequestFactory.createBetRecordInfoRequest(getUserId(), ClientInfo.getVersion(), loginUsername));
    }

    /** Closes the popup panel unless its animation is still running. */
    final void hidePopupPanel() {
        Animation animation = popupPanel.getAnimation();
        // Closes only when no animation is attached, it has not started, or it has finished. A
        // call made while the panel is still animating is ignored rather than cutting the
        // transition short.
        if (animation == null || !animation.hasStarted() || animation.hasEnded()) {
            togglePanel(false);
        }
    }
}
