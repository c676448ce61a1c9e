package com.sylevo.caibo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.sylevo.app.request.RequestBuilder;
import com.sylevo.app.ticket.ClientConfig;
import com.sylevo.betting.PeriodicTimer;
import com.sylevo.wxshare.WeixinShareHelper;
import com.sylevo.zgzcw.R;
import com.zentarex.logging.FileLogger;
import java.util.ArrayList;

/**
 * Detail page for one bet record. It reads the record identifiers from intent extras, binds the
 * views, requests the award data, and listens for WeChat share broadcasts until it is destroyed.
 */
public class MyBetRecordInfoActivity extends NeedIdentityActivity implements View.OnClickListener {

    RelativeLayout containerLayout;
    LinearLayout detailLayout;
    TextView titleText;
    TextView statusText;
    Button awardDetailButton;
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
    TextView basicShortNoTitle;
    TextView basicLongNoTitle;
    TextView basicChaseTitle;
    TextView basicChase;
    TextView bettorText;
    TextView followerText;
    RelativeLayout basicAboveLayout;
    RelativeLayout basicLayout;
    LinearLayout basicBottomLayout;
    TextView bonusCalcTips;
    RelativeLayout hemaiAboveLayout;
    RelativeLayout guaranteeLayout;
    LinearLayout detailsContainer;
    LinearLayout betListContainer;
    TextView dateText;
    TextView buyerCountText;
    TextView channelText;
    TextView hemaiRebateTitle;
    TextView hemaiRebate;
    TextView hemaiInitiatorTitle;
    TextView balanceText;
    TextView commissionText;
    TextView availableBuyNum;
    TextView betCountText;
    TextView accountMoney;
    ImageButton backButton;
    Button confirmButton;
    Button addButton;
    Button cancelButton;
    LinearLayout betPanel;
    LinearLayout followPanel;
    LinearLayout animatedPanel;
    LinearLayout buyNumLayout;
    RelativeLayout bottomRelativeLayout;
    LinearLayout bonusOptTitleLayout;
    LinearLayout bonusOptListLayout;
    Button confirmButton2;
    ScrollView contentScrollView;
    LinearLayout drawLayout;
    TextView bdRangqiuTipText;
    TextView bdGuoguanTipText;
    TextView bdDianqiuTipText;
    TextView bdCancelTipText;
    TextView guaranteeText;
    ImageView logoImage;
    TextView hemaiDeadlineTitle;
    TextView hemaiDeadline;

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
    LinearLayout digitLotteryResultLayout;
    
    LinearLayout noticeContainer;
    LinearLayout betContentTitleLayout;
    LinearLayout betContentListLayout;
    LinearLayout hintLayout;
    TextView emptyText;
    LinearLayout loadingLayout;
    LinearLayout bonusNotWonFaqLayout;

    ArrayList<String> betItems;
    ArrayList<String> blueBalls;
    
    String progressInfo;
    
    int maxStep;
    
    private com.tencent.mm.sdk.f.a_2 wxApi;

    ImageButton faqButton;
    ImageButton bonusNotWonFaqButton;
    LinearLayout bonusNotWonFaqBox;
    TextView countdownText;
    boolean chaodanFlag;
    
    WeixinShareHelper dataLoader;
    PeriodicTimer liveScoreTimer;
    
    BroadcastReceiver refreshReceiver;
    PullToRefreshScrollView pullRefreshScrollView;
    Button continueBuyButton;
    LinearLayout bottomBarLayout;
    String followUserId;
    String chaseInfo;
    Context activityContext;
    
    String copyBuyLabel = "抄单购买";
    double amount = 0.0;
    /**
     * -1 means no task is pending. onDestroy cancels any other value and resets it to -1.
     */
    short resultCode = -1;
    short recordKey = -1;
    boolean fromHemai = false;
    String lastSession = "";
    String chaseId = "";
    String betCode = "";
    String betNumber = "";
    int fromSucdess = 0;
   
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activityContext = this;
        betItems = new ArrayList<String>();
        blueBalls = new ArrayList<String>();
        // The layout must be set before any of the findViewById lookups below. Otherwise they
        // return null.
        setContentView(R.layout.mybetrecordinfo_layout);
        
        // Assumes the launching intent carries an extras bundle. Every value on this page comes
        // from it.
        Bundle dataBundle = getIntent().getExtras();
        chaodanFlag = dataBundle.getBoolean("isChaodan",false);
        chaseId = dataBundle.getString("zhuihaoid");
        // Null extras are turned into "" here and for chaseInfo, betNumber and lastSession, so the
        // equals() checks and the request parameters below never see null.
        chaseId = chaseId == null ? "" : chaseId;
        chaseInfo = dataBundle.getString("zhuihaoinfo");
        chaseInfo = chaseInfo == null ? "" : chaseInfo; 
        betNumber = dataBundle.getString("lotteryid");
        betNumber = betNumber == null ? "" : betNumber;
        followUserId = dataBundle.getString("projectnumber");
        fromHemai = dataBundle.getBoolean("isfromhemai");
        // The voice file name and duration are only read for records opened from hemai. Otherwise
        // progressInfo stays null and maxStep stays 0.
        if(fromHemai){
        	progressInfo=dataBundle.getString("voicefilename");
        	maxStep = dataBundle.getInt("voiceduration");
        }
        lastSession = dataBundle.getString("usaward");
        lastSession = lastSession == null ? "" : lastSession;
        // Defaults to 0.0 when the caller passes no current win amount.
        amount = dataBundle.getDouble("curwinmoney", 0d);
        betCode = dataBundle.getString("fanganbelong");
        // Defaults to 0 when the extra is absent, so only an explicit 1 triggers the addiction
        // check further down.
        fromSucdess = dataBundle.getInt("isfromsucdess");
        
        FileLogger.logDebug("MyBetRecordInfoActivity", "--projectnumber:"+followUserId);
        
        // Chaodan mode hides the left button and uses a home button on the right. Normal mode
        // keeps a back button, and the right button has no listener.
        if(chaodanFlag){
            hideLeftButton();
	    	setTitleImageButton(R.drawable.title_btn_home_bg, titleRightClick);
	    }else{
	    	setBackButton(titleLeftClick);
	    	setTitleImageButton(R.drawable.mybetrecordinfo_rightbtn, (View.OnClickListener) null);
	    }
        contentScrollView = (ScrollView) findViewById(R.id.mybetrecordinfo_scroll);
        
        drawLayout=(LinearLayout) findViewById(R.id.mybet_shuoming_ll);
        bdRangqiuTipText=(TextView) findViewById(R.id.mybet_bd_rangqiu_tixing_tv);
        bdGuoguanTipText=(TextView) findViewById(R.id.mybet_bd_guoguan_tixing_tv);
        bdDianqiuTipText=(TextView) findViewById(R.id.mybet_bd_dianqiu_tixing_tv);
        bdCancelTipText=(TextView) findViewById(R.id.mybet_bd_quxiao_tixing_tv);
        
        pullRefreshScrollView = (PullToRefreshScrollView) findViewById(R.id.mylottery_scrollview);
        pullRefreshScrollView.a(new PullDownRefreshListener(this));
        
        followerText = (TextView) findViewById(R.id.win_tongzhi_tv);
        containerLayout = (RelativeLayout) findViewById(R.id.mybetrecordinfo_rl_win);
        titleText = (TextView) findViewById(R.id.mybetrecordinfo_tv_win_above);
        statusText = (TextView) findViewById(R.id.mybetrecordinfo_tv_win_bottom);
        detailLayout = (LinearLayout) findViewById(R.id.mybetrecordinfo_ll_win_above);
        awardDetailButton = (Button) findViewById(R.id.mybetrecordinfo_btn_usaward);
        basicLayout = (RelativeLayout) findViewById(R.id.mybetrecordinfo_rl_basic);
        basicMoney = (TextView) findViewById(R.id.mybetrecordinfo_tv_basic_money);
        basicAboveMultiple = (TextView) findViewById(R.id.mybetrecordinfo_tv_basic_aboveMultiple);
        basicBetCount = (TextView) findViewById(R.id.mybetrecordinfo_tv_basic_betcount);
        basicAboveBetWay = (TextView) findViewById(R.id.mybetrecordinfo_tv_basic_abovebetway);
        basicPlayWay = (TextView) findViewById(R.id.mybetrecordinfo_tv_basic_playway);
        basicBottomTicketState = (TextView) findViewById(R.id.mybetrecordinfo_tv_basic_bottom_chupiaostate);
        basicBottomWinState = (TextView) findViewById(R.id.mybetrecordinfo_tv_basic_bottom_zhongjiangstate);
        basicTime = (TextView) findViewById(R.id.mybetrecordinfo_tv_basic_time);
        basicShortNo = (TextView) findViewById(R.id.mybetrecordinfo_tv_basic_shortno);
        basicLongNo = (TextView) findViewById(R.id.mybetrecordinfo_tv_basic_longno);
        basicShortNoTitle = (TextView) findViewById(R.id.mybetrecordinfo_tv_basic_shortno_title);
        basicLongNoTitle = (TextView) findViewById(R.id.mybetrecordinfo_tv_basic_longno_title);
        bettorText = (TextView) findViewById(R.id.mybetrecordinfo_tv_chuangfa);
        basicChaseTitle = (TextView) findViewById(R.id.mybetrecordinfo_tv_basic_zhuihao_title);
        basicChase = (TextView) findViewById(R.id.mybetrecordinfo_tv_basic_zhuihao);
        
        hemaiDeadlineTitle = (TextView) findViewById(R.id.mybetrecordinfo_tv_hemai_deadline_title);
        hemaiDeadline = (TextView) findViewById(R.id.mybetrecordinfo_tv_hemai_deadline);
        // The chase title starts hidden.
        basicChaseTitle.setVisibility(View.GONE);
        
        basicAboveLayout = (RelativeLayout) findViewById(R.id.mybetrecordinfo_rl_basic_above);
        basicBottomLayout = (LinearLayout) findViewById(R.id.mybetrecordinfo_ll_basic_bottom);
        bonusCalcTips = (TextView) findViewById(R.id.mybetrecordinfo_jiangjinjisuan_tips);
        
        guaranteeLayout = (RelativeLayout) findViewById(R.id.mybetrecordinfo_rl_hemai);
        guaranteeText = (TextView) findViewById(R.id.mybetrecordinfo_tv_hemai_bottom_baodi);
        buyerCountText = (TextView) findViewById(R.id.mybetrecordinfo_btn_hemai_buypersonNum);
        buyerCountText.setOnClickListener(this);
        dateText = (TextView) findViewById(R.id.mybetrecordinfo_tv_hemai_schedual);
        commissionText = (TextView) findViewById(R.id.mybetrecordinfo_tv_hemai_bottom_ticheng);
        channelText = (TextView) findViewById(R.id.mybetrecordinfo_tv_hemai_bottom_zigou);
        hemaiRebateTitle = (TextView) findViewById(R.id.mybetrecordinfo_tv_hemai_fananxuanyan_title);
        hemaiRebate = (TextView) findViewById(R.id.mybetrecordinfo_tv_hemai_fananxuanyan);
        hemaiInitiatorTitle = (TextView) findViewById(R.id.mybetrecordinfo_tv_hemai_faqiren_title);
        balanceText = (TextView) findViewById(R.id.mybetrecordinfo_tv_hemai_faqiren);
        
        hemaiAboveLayout = (RelativeLayout) findViewById(R.id.mybetrecordinfo_rl_hemai_above);
        detailsContainer = (LinearLayout) findViewById(R.id.mybetrecordinfo_ll_hemai_bottom);
        
        animatedPanel = (LinearLayout) findViewById(R.id.include_ll_inputnum);
        bottomRelativeLayout = (RelativeLayout) findViewById(R.id.mybetrecordinfo_rl_bottom);
        betListContainer = (LinearLayout) findViewById(R.id.mybetrecordinfo_ll_fanganxuanyan);
        
        logoImage = (ImageView) findViewById(R.id.mybetrecordinfo_img_voiceicon);
        
        ballSlot0 = (FrameLayout) findViewById(R.id.buytogetherhall_frameLayoutlevel1);
        ballSlot1 = (FrameLayout) findViewById(R.id.buytogetherhall_frameLayoutlevel2);
        ballSlot2 = (FrameLayout) findViewById(R.id.buytogetherhall_frameLayoutlevel3);
        ballSlot3 = (FrameLayout) findViewById(R.id.buytogetherhall_frameLayoutlevel4);
        ballSlot4 = (FrameLayout) findViewById(R.id.buytogetherhall_frameLayoutlevel5);
        ballSlot5 = (FrameLayout) findViewById(R.id.buytogetherhall_frameLayoutlevel6);
        
        ballText0 = (TextView) findViewById(R.id.buytogetherhall_item_tv_level1);
        ballText1 = (TextView) findViewById(R.id.buytogetherhall_item_tv_level2);
        ballText2 = (TextView) findViewById(R.id.buytogetherhall_item_tv_level3);
        ballText3 = (TextView) findViewById(R.id.buytogetherhall_item_tv_level4);
        ballText4 = (TextView) findViewById(R.id.buytogetherhall_item_tv_level5);
        ballText5 = (TextView) findViewById(R.id.buytogetherhall_item_tv_level6); 
        
        betContentTitleLayout = (LinearLayout) findViewById(R.id.mybetrecordinfo_ll_betcontent_title);
        betContentListLayout = (LinearLayout) findViewById(R.id.mybetrecordinfo_ll_betcontentlist);
        hintLayout = (LinearLayout) findViewById(R.id.zucai_header_view);
        digitLotteryResultLayout = (LinearLayout) findViewById(R.id.mybetrecordinfo_ll_shuzicai_kaijiang);
        noticeContainer = (LinearLayout) findViewById(R.id.mybetrecordinfo_ll_kaijiang_content);
        
        emptyText = (TextView) findViewById(R.id.tv_morebetcontenttips);
        // Setting a null listener still marks the view clickable, so taps on the bet-content block
        // are consumed here with no action rather than reaching the views behind it.
        findViewById(R.id.mybetrecordinfo_ll_betcontent).setOnClickListener(null);
        
        availableBuyNum = (TextView) findViewById(R.id.mybetrecordinfo_tv_availablebuynum);
        betCountText = (TextView) findViewById(R.id.mybetrecordinfo_tv_buynum);
        accountMoney = (TextView) findViewById(R.id.mybetrecordinfo_tv_accountmoney);
        addButton = (Button) findViewById(R.id.mybetrecordinfo_Button_add);
        cancelButton = (Button) findViewById(R.id.mybetrecordinfo_Button_subtract);
        backButton = (ImageButton) findViewById(R.id.mybetrcordinfo_imageButton_help);
        confirmButton = (Button) findViewById(R.id.mybetrcordinfo_btn_joinhemai);
        buyNumLayout = (LinearLayout) findViewById(R.id.mybetrecordinfo_ll_buynum);
        betPanel = (LinearLayout) findViewById(R.id.mybetrecordinfo_ll_bottombar);
        followPanel = (LinearLayout) findViewById(R.id.mybetrecordinfo_ll_hemaioperation);
        bonusNotWonFaqLayout = (LinearLayout) findViewById(R.id.mybetrecordinfo_lin_jiangjinweidaozhangfaq);
        loadingLayout = (LinearLayout) findViewById(R.id.mybetrecordinfo_lin_wanfajiqiao);
        loadingLayout.setOnClickListener(this);
        bonusNotWonFaqLayout.setOnClickListener(this);
        countdownText = (TextView) findViewById(R.id.mybetrecordinfo_tv_faq);
        bonusNotWonFaqButton = (ImageButton) findViewById(R.id.mybetrecordinfo_imgbtn_jiangjinweidaozhangfaq);
        faqButton = (ImageButton) findViewById(R.id.mybetrecordinfo_imgbtn_weichupiaofaq);
        
        bonusNotWonFaqBox= (LinearLayout) findViewById(R.id.mybetrecordinfo_ll_jiangjinweidaozhangfaq);
        bonusOptTitleLayout = (LinearLayout) findViewById(R.id.mybetrecordinfo_ll_bonusopt_title);
        bonusOptListLayout = (LinearLayout) findViewById(R.id.mybetrecordinfo_ll_bonusoptlist);
        
        continueBuyButton = (Button) findViewById(R.id.mybetrecordinfo_btn_continuebuy);
        bottomBarLayout = (LinearLayout) findViewById(R.id.mybetrecordinfo_btn_continuebuy_ll);
        continueBuyButton.setOnClickListener(this);
        
        confirmButton2 = (Button) findViewById(R.id.mybetrecordinfo_btn_scorelive);
        addButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        buyNumLayout.setOnClickListener(this);
        bonusNotWonFaqButton.setOnClickListener(this);
        faqButton.setOnClickListener(this);
        
        // 202、203 按混投查询
        if(betNumber.equals("202") || betNumber.equals("203")){
        	// Runs after the "usaward" extra has been read, so for bet numbers 202 and 203 the
        	// caller's value is always replaced by "huntou" before the award request below is
        	// built.
        	lastSession = "huntou";
        }

		// The task id is kept in resultCode so onDestroy can cancel the request if it is still
		// pending. The project number gets the "jjyh" suffix and the chase id is sent as read from
		// extras, or "" when absent.
		resultCode = TaskManager.addTask(this.getClass().getName(),
				RequestBuilder.userAwardRequest(
						getDataCallback(),
						ClientConfig.getInstance(), followUserId+"jjyh", "", lastSession, chaseId));	


        initLogoWait(true);
        
        wxApi = com.tencent.mm.sdk.f.c_2.a(this, "YOUR_WEIXIN_APP_ID");
        dataLoader = new WeixinShareHelper(this, wxApi);
        
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.sylevo.caibo.weixinshare.RECEIVER_ACTION");            
        refreshReceiver = new WeixinShareReceiver(this);
        // Registered through activityContext, which is this Activity, and unregistered through the
        // same context in onDestroy. Both calls must stay paired.
        activityContext.registerReceiver(refreshReceiver, intentFilter);
        
        // 从投注成功页进入时，按开关发送防沉迷请求
        if(fromSucdess == 1){
        	// Only the exact stored value "1" enables the check. A null or any other value skips
        	// it.
        	String zucaiAddictSwitch = PreferenceUtil.getString(activityContext, "addictSwitch");
	        if(zucaiAddictSwitch != null && zucaiAddictSwitch.equals("1")){
	           String  loginNamea = PreferenceUtil.getString(this, "loginUsername");
	           // The id of this task is not stored, so onDestroy does not cancel it, unlike the
	           // award request.
	           TaskManager.addTask(this.getClass().getName(),
	                RequestBuilder.addictionCheckRequest(getDataCallback(), ClientConfig.getInstance(), 
	                        loginNamea));   
	        }
        }
    }
    
    @Override
	protected void onDestroy() {
        super.onDestroy();
        // Pending requests are cancelled so their callbacks do not arrive after the Activity is
        // gone.
        if (resultCode != -1) {
            TaskManager.getInstance().cancelTask(resultCode);
            resultCode = -1;
        }
        if (recordKey != -1) {
            TaskManager.getInstance().cancelTask(recordKey);
            recordKey = -1;
        }
        // The timer is only created once live scores are polled, so it may still be null here.
        if (liveScoreTimer != null)
        	liveScoreTimer.stop();
        if (refreshReceiver != null)
        	activityContext.unregisterReceiver(refreshReceiver);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In chaodan mode the back key is reported as unhandled and super is skipped, so the
        // Activity's default back handling never runs and the page stays open. The title bar
        // offers a home button instead of a back button for this case.
        if (keyCode == KeyEvent.KEYCODE_BACK && chaodanFlag) {                          
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
    @Override
    protected void onStart() {
    	super.onStart();
    	// The reload happens at most once per pending flag. The flag is cleared after every start,
    	// so later starts skip it until something sets it again.
    	if(pendingFlag){
        	loadRecordKey();
        }
        pendingFlag = false;
    }

   
}
