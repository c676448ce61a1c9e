/*
 * Shows one match's details: onCreate reads user, match, lottery, issue and start state from the
 * extras that createIntent sets, binds the views, then sends the detail request through
 * RequestSender with listener as callback. showMatchDetails fills the header, odds, score and the
 * home and away event lists from a MatchInfo2, and sets follow-button and goal-notice visibility
 * from its flags and the start state. onClick sends follow or unfollow requests, re-sends the
 * detail request from the title's right button, or confirms a goal-notice change in a dialog whose
 * listener gets this activity and the uid. A start state of "2" keeps the follow button hidden.
 */
package com.sylevo.caibo.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.model.LotteryInfo;
import com.sylevo.caibo.model.MatchEvent;
import com.sylevo.caibo.model.MatchInfo2;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;
import com.zentarex.logging.FileLogger;

/**
 * 比赛详情页面：显示比赛信息和比赛事件，并可关注比赛、设置进球提醒。
 */
public class MatchDetailsActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * "2" hides the follow button and notice row; it is checked in onCreate and again in
	 * showMatchDetails so a later result does not show the follow button.
	 */
	private String startState;
	private String userId;
	/**
	 * Passed unchanged to the detail, follow, unfollow and notice requests.
	 */
	String matchId;
	String lotteryId;
	String issue;
	
	RadioButton notifyRadio;
	private TextView notifyLabel;
	Button followButton;
	private ScrollView scrollView;
	private LinearLayout homeEventsLayout;
	private LinearLayout awayEventsLayout;
	private LinearLayout notifyLayout;
	
	private TextView leagueNameText;
	private TextView matchTimeText;
	private TextView matchTimeText2;
	private TextView asiaOdds1Text;
	private TextView asiaOdds2Text;
	private TextView asiaOdds3Text;
	private TextView europeOdds1Text;;
	private TextView europeOdds2Text;
	private TextView europeOdds3Text;
	private TextView homeNameText;
	private TextView scoreText;
	private TextView awayNameText;
	private RelativeLayout lotteryOddsLayout;
	private TextView lotteryOddsStrText;
	private TextView lotteryOdds1Text;
	private TextView lotteryOdds2Text;
	private TextView lotteryOdds3Text;
	
	/**
	 * onClick ignores follow and goal-notice taps while this is null.
	 */
	MatchInfo2 matchInfo;
	
	/**
	 * Each request stores a new cancelable dialog here, replacing the previous reference.
	 */
	ProgressDialog progressDialog5;

	/**
	 * Receives the detail response; constructed with this activity.
	 */
	public BaseMessageCallback listener = new MatchDetailsMessageHandler(this);
	
	/**
	 * Sends the detail request with the launch parameters, then shows a cancelable progress
	 * dialog; called from onCreate and from the title's refresh button.
	 */
	private void startIdleTimer() {
		RequestSender.getInstance().sendAction(listener, userId, matchId, lotteryId, issue);
		this.progressDialog5 = ProgressDialog.show(this, null, "\u6b63\u5728\u83b7\u53d6\u6bd4\u8d5b\u8be6\u60c5.....");
		this.progressDialog5.setCancelable(true);
	}
	
	/**
	 * 获取Intent对象，用于启动该Activity。
	 * @param context Context of the owner
	 * @param userId User login ID
	 * @param matchId Match ID
	 * @param lotteryId Lottery ID
	 * @param issue Issue of lottery
	 * @param start Start state of the match
	 * @return intent The intent to launch this activity
	 */
	public static Intent createIntent(Context context,String userId,String matchId,String lotteryId,String issue, String start) {
		// Keys must match the ones onCreate reads; "start" must be non-null because onCreate calls
		// equals on it.
		Intent intent = new Intent(context, MatchDetailsActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("userId",userId);
		bundle.putString("matchId",matchId);
		bundle.putString("lotteryId",lotteryId);
		bundle.putString("issue",issue);
		bundle.putString("start", start);        
		intent.putExtras(bundle);
		return intent;
	}

	/**
	 * 根据比赛事件的类型，获取事件图标。
	 * @param event Match event information object
	 * @return Icon of the event
	 */
	private Drawable getEventIcon(MatchEvent event) {
		// Any type outside "0" to "4" returns null, so that row shows the minute with no icon.
		Drawable icon = null;
		if(event.eventType.equals("0")){//进球
			icon = getResources().getDrawable(R.drawable.jinqiu);
		}else if(event.eventType.equals("1")){//点球
			icon = getResources().getDrawable(R.drawable.dianqiu);
		}else if (event.eventType.equals("2")){//乌龙
			icon = getResources().getDrawable(R.drawable.wulong);
		}else if(event.eventType.equals("3")){//黄牌
			icon = getResources().getDrawable(R.drawable.huangpai);
		}else if(event.eventType.equals("4")){//红牌
			icon = getResources().getDrawable(R.drawable.hongpai);
		}
		if(null != icon){
			// Bounds are required because callers use setCompoundDrawables, which draws nothing
			// for a drawable without bounds.
			icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
		}
		return icon;
	}
	
	protected final void showMatchDetails(MatchInfo2 matchInfo)
	{
		leagueNameText.setText(matchInfo.leagueName);
		matchTimeText2.setText(matchInfo.matchTime);
		asiaOdds1Text.setText(matchInfo.extraA);
		asiaOdds2Text.setText(matchInfo.extraB);
		asiaOdds3Text.setText(matchInfo.extraC);
		europeOdds1Text.setText(matchInfo.extraD);
		europeOdds2Text.setText(matchInfo.hostHalfScore);
		europeOdds3Text.setText(matchInfo.guestHalfScore);
		// The lottery odds row is shown only if all three values differ from "", e.g. spWin "1.85"
		// with spEqual "" hides it; a null value counts as present here.
		if(!"".equals(matchInfo.spWin)&&!"".equals(matchInfo.spEqual)&&!"".equals(matchInfo.spLose)){
			lotteryOddsLayout.setVisibility(View.VISIBLE);
			lotteryOdds1Text.setText(matchInfo.spWin);
			lotteryOdds2Text.setText(matchInfo.spEqual);
			lotteryOdds3Text.setText(matchInfo.spLose);
		}else{
			lotteryOddsLayout.setVisibility(View.GONE);
		}
		homeNameText.setText(matchInfo.homeTeam);
		// Home and away scores are joined with a dash, e.g. 2 and 1 give "2-1".
		scoreText.setText(new StringBuffer().append(matchInfo.homeScore).append("-").append(matchInfo.awayScore).toString());
		awayNameText.setText(matchInfo.awayTeam);
		
		// attentionFlag "1" means already followed: the radio is checked when goalNotice is "1"
		// and the follow button hidden. Otherwise the notice row is hidden and the button offers
		// adding.
		if ("1".equals(matchInfo.attentionFlag)) {
			if ("1".equals(matchInfo.goalNotice)) {
				notifyRadio.setChecked(true);
			}
			followButton.setVisibility(View.GONE);
		} else {
			if (!"2".equals(startState)) {
				followButton.setVisibility(View.VISIBLE);
			}
			notifyLayout.setVisibility(View.GONE);
			followButton.setText(R.string.add_to_my_attention);
		}
		
		MatchEvent[] homeMatchMsgs = matchInfo.hostEvents;
		MatchEvent[] awayMatchMsgs = matchInfo.guestEvents;

		FileLogger.logDebug("MatchDetailsActivity", "homeMatchMsgs length:" + homeMatchMsgs.length);
		FileLogger.logDebug("MatchDetailsActivity", "awayMatchMsgs length:" + awayMatchMsgs.length);
		
		MatchEvent event;
		Drawable icon;
		// Old rows are cleared so a refresh replaces the list instead of appending to it.
		if (homeEventsLayout.getChildCount() > 0) {
			homeEventsLayout.removeAllViews();
		}
		for(int j =0; j< homeMatchMsgs.length; j++){// 当前赛程主队----------
			event = homeMatchMsgs[j];
			// One inflated row per event: time text such as "37'" for minute 37, the event icon to
			// its left, then the player name.
			View view = LayoutInflater.from(this).inflate(R.layout.matchinfo_player, null);
			TextView textView_time = (TextView)view.findViewById(R.id.textView_matchInfo_time);
			StringBuffer stringBuilder = new StringBuffer();
			stringBuilder.append(event.minute).append("'");
			icon = getEventIcon(event);
			textView_time.setText(stringBuilder.toString());
			textView_time.setCompoundDrawables(icon, null, null, null);
			TextView textView_player = (TextView)view.findViewById(R.id.textView_matchInfo_player);
			textView_player.setText(event.playerName);
			ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
			homeEventsLayout.addView(view,layoutParams);
		}
		if (awayEventsLayout.getChildCount() > 0) {
			awayEventsLayout.removeAllViews();
		}
		for(int j =0; j< awayMatchMsgs.length; j++){// 当前赛程客队----------
			event = awayMatchMsgs[j];
			View view = LayoutInflater.from(this).inflate(R.layout.matchinfo_player, null);
			TextView textView_time = (TextView)view.findViewById(R.id.textView_matchInfo_time);
			StringBuffer stringBuilder = new StringBuffer();
			stringBuilder.append(event.minute).append("'");
			icon = getEventIcon(event);
			textView_time.setText(stringBuilder.toString());
			textView_time.setCompoundDrawables(icon, null, null, null);
			TextView textView_player = (TextView)view.findViewById(R.id.textView_matchInfo_player);
			textView_player.setText(event.playerName);
			ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
			awayEventsLayout.addView(view,layoutParams);
		}
	}

	/**
	 * These base callbacks are overridden with empty bodies and are final, so this activity does
	 * nothing on them.
	 */
	@Override
	public final void onResult(int success, Message msg) {
	}

	@Override
	public final void onResultSkipped(int message, Message content, boolean refresh) {
	}

	@Override
	public final void onResponse(int message, Message content) {
	}

	@Override
	public void onClick(View view) {
		if (view.equals(this.followButton)) {
			if (!isLoggedIn()) {
				showNotLoginToast();
			} else if (null != matchInfo) {
				// attentionFlag "0" sends a follow request; any other value sends an unfollow
				// request, each with its own handler built on this activity.
				if ("0".equals(matchInfo.attentionFlag)) {
					RequestSender sender = RequestSender.getInstance();
					LotteryInfo accountInfo = CaiboApp.getInstance().getCurrentAccount();
					// The uid is taken from the account's userId field, and a fixed literal is sent
					// when no account is present.
					String uid = accountInfo != null ? accountInfo.userId : "99999999999999999";
					sender.sendAttentionMatch(new MatchDetailsFollowHandler(this), uid, matchId, lotteryId, issue);
					this.progressDialog5 = ProgressDialog.show(this, null, "\u6b63\u5728\u6dfb\u52a0\u5173\u6ce8.....");
					this.progressDialog5.setCancelable(true);
				} else {
					RequestSender sender = RequestSender.getInstance();
					LotteryInfo accountInfo = CaiboApp.getInstance().getCurrentAccount();
					String uid = accountInfo != null ? accountInfo.userId : "99999999999999999";
					sender.sendCancelAttentionMatch(new MatchDetailsUnfollowHandler(this), uid, matchId, lotteryId, issue);
					this.progressDialog5 = ProgressDialog.show(this, null, "\u6b63\u5728\u53d6\u6d88\u5173\u6ce8.....");
					this.progressDialog5.setCancelable(true);
				}
			}
		} else if(view.equals(layout.rightButton)) {
			// Refresh re-sends the detail request and shows a new progress dialog.
			this.startIdleTimer();
		} else if (view.equals(notifyRadio)) {
			LotteryInfo accountInfo = CaiboApp.getInstance().getCurrentAccount();
			String uid = accountInfo != null ? accountInfo.userId : "99999999999999999";
			if (null != matchInfo) {
				// goalNotice "1" asks to cancel notices, anything else asks to add them; the
				// request only runs from the positive button's listener, and the negative button
				// just closes the dialog.
				if ("1".equals(matchInfo.goalNotice)) {
					new AlertDialog.Builder(this).setTitle(R.string.main_news).setMessage(R.string.livescore_IsCancel_GoalNotice).setPositiveButton(R.string.ok, new MatchDetailsCancelGoalDialogListener(this, uid)).setNegativeButton(R.string.cancel, null).show();
				} else {
					new AlertDialog.Builder(this).setTitle(R.string.main_news).setMessage(R.string.livescore_IsAdd_GoalNotice).setPositiveButton(R.string.ok, new MatchDetailsAddGoalDialogListener(this, uid)).setNegativeButton(R.string.cancel, null).show();
				}
			}
		}
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.matchdatails);
		
		setBackButton(titleLeftClick);
		setTitleRightButton((byte) 0, R.string.matchdetails_refresh, this);
		setTitle(R.string.matchdetails_matchdetails);
		
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// All five values come from the extras set by createIntent; launching without them fails
		// here.
		userId = bundle.getString("userId");
		matchId = bundle.getString("matchId");
		lotteryId = bundle.getString("lotteryId");
		issue = bundle.getString("issue");
		startState = bundle.getString("start");
		
		followButton = (Button) findViewById(R.id.matchdetail_havenewglog);
		followButton.setOnClickListener(this);
		// Hidden immediately for start state "2" so it never appears before the details arrive.
		if (startState.equals("2")) {
			followButton.setVisibility(View.GONE);
		}
		
		notifyLayout = ((LinearLayout) findViewById(R.id.notyify_me_linearlayout));
		notifyLabel = ((TextView) findViewById(R.id.notify_me_textview));
		notifyRadio = ((RadioButton) findViewById(R.id.notify_me_radiobutton));
		notifyRadio.setOnClickListener(this);
		
		// For any start state other than "2" the notice row starts visible; showMatchDetails hides
		// it again if the match is not followed.
		if ("2".equals(startState)) {
			notifyLayout.setVisibility(View.GONE);
		} else {
			notifyLayout.setVisibility(View.VISIBLE);
			notifyLabel.setVisibility(View.VISIBLE);
			notifyRadio.setVisibility(View.VISIBLE);
		}
				
		leagueNameText = (TextView)findViewById(R.id.matchdetails_TextView_leagueName);
		matchTimeText = (TextView)findViewById(R.id.matchdetails_TextView_matchstarttimedata);
		matchTimeText2 = (TextView)findViewById(R.id.matchdetails_TextView_matchstarttimedata2);
		asiaOdds1Text = (TextView)findViewById(R.id.matchdetails_TextView_asiabetsdatas_1);
		asiaOdds2Text = (TextView)findViewById(R.id.matchdetails_TextView_asiabetsdatas_2);
		asiaOdds3Text = (TextView)findViewById(R.id.matchdetails_TextView_asiabetsdatas_3);
		europeOdds1Text = (TextView)findViewById(R.id.matchdetails_TextView_europeanoddsdata_1);
		europeOdds2Text = (TextView)findViewById(R.id.matchdetails_TextView_europeanoddsdata_2);
		europeOdds3Text = (TextView)findViewById(R.id.matchdetails_TextView_europeanoddsdata_3);
		homeNameText = (TextView)findViewById(R.id.matchdetails_TextView_home);
		scoreText = (TextView)findViewById(R.id.matchdetails_TextView_score);
		awayNameText = (TextView)findViewById(R.id.matchdetails_TextView_away);
		lotteryOddsLayout = (RelativeLayout)findViewById(R.id.matchLotteryOdds_RelativeLayout);
		lotteryOddsStrText = (TextView)findViewById(R.id.matchdetails_TextView_matchLotteryOddsDatastr);
		lotteryOdds1Text = (TextView)findViewById(R.id.matchdetails_TextView_matchLotteryOddsData_1);
		lotteryOdds2Text = (TextView)findViewById(R.id.matchdetails_TextView_matchLotteryOddsData_2);
		lotteryOdds3Text = (TextView)findViewById(R.id.matchdetails_TextView_matchLotteryOddsData_3);
		scrollView = (ScrollView)findViewById(R.id.scrollView_matchinfo);
		
		homeEventsLayout = (LinearLayout)findViewById(R.id.linearLayout_homeScore);
		awayEventsLayout = (LinearLayout)findViewById(R.id.linearLayout_awayScore);
				
		// The request goes out last, after every view it fills has been bound.
		this.startIdleTimer();
	}
}
