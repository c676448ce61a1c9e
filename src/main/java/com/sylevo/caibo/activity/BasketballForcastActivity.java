/*
 * Shows a basketball match forecast as four swipeable pages, an analysis page and three odds
 * pages, with a tab row and a sliding cursor beneath it. onCreate reads the play id from the
 * launching intent, inflates the pages into a ViewPager, wires the tab buttons and sends one
 * detail request while a wait indicator shows. onResult receives the MatchAnalysis, fills the
 * match header and gives each page its adapter. Tab clicks only call setCurrentItem, and the
 * page-change listener then calls animateCursor, which keeps cursorOffsetX in step with the chosen
 * page.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylevo.caibo.model.MatchAnalysis;
import com.sylevo.caibo.service.RequestSender;
import com.sylevo.zgzcw.R;
import com.zentarex.transaction.RequestGroup;
import com.zentarex.util.text.AppStorage;
import com.zentarex.util.text.TextFormatter;

import java.util.ArrayList;

public class BasketballForcastActivity extends BaseActivity implements
		View.OnClickListener {
	// 当前页面的索引
	int currentPageIndex;
	// cursor动画偏移量
	int cursorOffsetX;
	// cursor每一步的位移
	int cursorStepWidth;
	PullToRefreshListView asiaListView;
	PullToRefreshListView bigSmallListView;
	ImageView hostLogo;
	ImageView guestLogo;
	ImageView cursorImage;
	Button analyseButton;
	Button europButton;
	Button asiaButton;
	Button bigSmallButton;
	Button leagueRankButton;
	View analyseView;
	View europView;
	View asiaView;
	View bigSmallView;
	ViewPager viewPager;
	ArrayList<View> pageViews;
	TextView guestNameView;
	TextView hostNameView;
	TextView leagueNameView;
	TextView gameTimeView;
	ExpandableListView analyseListView;
	PullToRefreshListView europListView;
	/**
	 * playId is replaced in onCreate; hostName and guestName stay empty until a result arrives.
	 */
	String playId = "";
	String hostName = "";
	String guestName = "";
	MatchAnalysis forecastData;

	/**
	 * Queues one CursorAlignTask per tab button on that button's message queue, so it runs after
	 * onCreate returns rather than during it.
	 */
	private void postCursorAlign(Button button) {
		button.post(new CursorAlignTask(this, button));
	}

	// 将cursor居中放在第一个页卡按钮下方
	static void initCursorPosition(BasketballForcastActivity activity) {
		// getWidth is 0 before the view is laid out, which would give a half-step margin instead
		// of a centred one.
		int width = activity.cursorImage.getWidth();
		// Centres the cursor in the first tab's slot: with a 270 px step and a 100 px cursor,
		// offset = (270 - 100) / 2 = 85 px of left margin.
		int offset = (activity.cursorStepWidth - width) / 2;
		new Matrix().postTranslate(offset, 0.0F);
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) activity.cursorImage
				.getLayoutParams();
		layoutParams.leftMargin = offset;
		activity.cursorImage.setLayoutParams(layoutParams);
	}

	// 将cursor移动到指定页卡的位置
	static void animateCursor(BasketballForcastActivity activity, int page) {
		// Runs from the last recorded offset to page * step, e.g. from 0 to 2 * 270 = 540 px when
		// jumping from the first tab to the third; fillAfter keeps the cursor at the end point.
		Animation animation = new TranslateAnimation(activity.cursorOffsetX,
				activity.cursorStepWidth * page, 0.0F, 0.0F);
		// Stored even when cursorImage is null, so the next move still starts from this page's
		// position.
		activity.cursorOffsetX = activity.cursorStepWidth * page;
		if (activity.cursorImage != null) {
			animation.setFillAfter(true);
			animation.setDuration(200L);
			activity.cursorImage.startAnimation(animation);
		}
	}

	/**
	 * onCreate needs an extras bundle holding "playid", which this method supplies.
	 */
	public static final Intent newIntent(Context context, String playid) {
		Intent intent = new Intent(context, BasketballForcastActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("playid", playid);
		intent.putExtras(bundle);
		return intent;
	}

	/**
	 * Maps a numeric odds company code string to a display name; any unmatched code gives an empty
	 * string, and a null code throws because equals is called on it.
	 */
	public static String getOddsCompanyName(String oddsCompany) {
		return oddsCompany.equals("0") ? "平均"
				: oddsCompany.equals("214") ? "bet365"
						: oddsCompany.equals("265") ? "澳门"
								: oddsCompany.equals("212") ? "Fonbet"
										: oddsCompany.equals("222") ? "Miseojeu"
												: oddsCompany.equals("82") ? "韦德"
														: "";
	}

	/**
	 * Same kind of lookup over a different code set; unmatched codes give an empty string.
	 */
	public static String getBookmakerName(String oddsCompany) {
		return oddsCompany.equals("8") ? "bet365"
				: oddsCompany.equals("2") ? "易胜博"
						: oddsCompany.equals("9") ? "韦德"
								: oddsCompany.equals("1") ? "澳门"
										: oddsCompany.equals("3") ? "皇冠" : "";
	}

	@Override
	public final void onResult(int what, Message msg) {
		// The wait indicator is hidden for every result code, but only 414 with a non-null payload
		// fills the screen.
		hideLogoWait();
		switch (what) {
		case 414:
			if (msg.obj != null) {
				forecastData = (MatchAnalysis) msg.obj;
				// Kept so the topic button in onClick can build its "host VS guest" title.
				hostName = forecastData.hostName;
				guestName = forecastData.guestName;
				analyseListView.setAdapter(new BasketballForcastExpandAdapter(
						this, forecastData));
				analyseListView.expandGroup(0);
				AppStorage.loadImage(context, forecastData.guestLogo, guestLogo, -1,
						null);
				AppStorage.loadImage(context, forecastData.hostLogo, hostLogo, -1,
						null);
				// Each team name gets a (客) or (主) suffix in a font sized by scaleSize(10),
				// rendered through parseHtml.
				guestNameView.setText(textFormatter.parseHtml(forecastData.guestName
						+ TextFormatter.fontSized("", scaleSize(10), "(客)")));
				hostNameView.setText(textFormatter.parseHtml(forecastData.hostName
						+ TextFormatter.fontSized("", scaleSize(10), "(主)")));
				leagueNameView.setText(forecastData.leagueName);
				gameTimeView.setText(forecastData.matchTime);
				// The bytes 1, 2 and 3 are the same values BasketballForcastPeilvChange maps to
				// its European, Asian and over/under titles.
				europListView.setAdapter(new OddsListAdapter(this,
						(byte) 1, forecastData.europeOdds,
						forecastData.europeChangeOdds));
				asiaListView.setAdapter(new OddsListAdapter(this,
						(byte) 2, forecastData.asianOdds,
						forecastData.asianChangeOdds));
				bigSmallListView.setAdapter(new OddsListAdapter(this,
						(byte) 3,
						forecastData.overDownOdds,
						forecastData.overDownChangeOdds));
			}
			break;
		}
	}

	@Override
	public final void onResultSkipped(int what, Message msg,
			boolean notEmpty) {
		// A skipped result only clears the wait indicator; the pages keep whatever they already
		// show.
		hideLogoWait();

	}

	@Override
	public final void onResponse(int what, Message msg) {
	}

	@Override
	public void onClick(View v) {
		// The title's right button is matched by reference before the id switch; until a result
		// sets the names, its topic is just "VS".
		if (v.equals(layout.rightButton)) {
			startActivity(TimeLineTopicActivity.topicIntent(context, hostName
					+ "VS" + guestName));
		} else {
			// Tab buttons only change the pager page; the cursor follows through the page-change
			// listener, so taps and swipes share one path.
			switch (v.getId()) {
			case R.id.basketballforcast_btn_analyse:
				viewPager.setCurrentItem(0);
				break;
			case R.id.basketballforcast_btn_europ:
				viewPager.setCurrentItem(1);
				break;
			case R.id.basketballforcast_btn_asia:
				viewPager.setCurrentItem(2);
				break;
			case R.id.basketballforcast_btn_bigandsmall:
				viewPager.setCurrentItem(3);
				break;
			// The league rank button opens another screen instead of selecting a page.
			case R.id.basketballforcast_btn_leaguerank:
				startActivity(LeagueRankActivity.createIntent(this, playId));
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.basketballforcast_layout);
		// Each of the four tabs takes a quarter of the screen width, e.g. 1080 px gives a 270 px
		// cursor step.
		cursorStepWidth = displayMetrics.widthPixels / 4;
		playId = getIntent().getExtras().getString("playid");
		setCenterTitle("八方预测");
		setBackButton(titleLeftClick);
		setTitleRightButton((byte) 0, R.string.tweettalk, this);
		guestLogo = (ImageView) findViewById(R.id.basketballforecast_guestimg);
		hostLogo = (ImageView) findViewById(R.id.basketballforecast_hostimg);
		cursorImage = (ImageView) findViewById(R.id.basketballforcast_img_cursor);
		analyseButton = (Button) findViewById(R.id.basketballforcast_btn_analyse);
		europButton = (Button) findViewById(R.id.basketballforcast_btn_europ);
		asiaButton = (Button) findViewById(R.id.basketballforcast_btn_asia);
		bigSmallButton = (Button) findViewById(R.id.basketballforcast_btn_bigandsmall);
		viewPager = (ViewPager) findViewById(R.id.basketballforcast_viewPager);
		guestNameView = (TextView) findViewById(R.id.basketballforecast_tv_guestname);
		hostNameView = (TextView) findViewById(R.id.basketballforecast_tv_hostname);
		leagueNameView = (TextView) findViewById(R.id.basketballforecast_tv_leaguename);
		gameTimeView = (TextView) findViewById(R.id.basketballforecast_tv_gametime);
		leagueRankButton = (Button) findViewById(R.id.basketballforcast_btn_leaguerank);
		leagueRankButton.setOnClickListener(this);
		analyseView = inflater.inflate(R.layout.basketballforcast_analyse_layout,
				null);

		analyseListView = (ExpandableListView) analyseView
				.findViewById(R.id.basketballforcast_analyse_epdlistView);
		europView = inflater.inflate(R.layout.basketballforcast_europ_layout,
				null);
		europListView = (PullToRefreshListView) europView
				.findViewById(R.id.basketballforcast_ptrListView_europ);
		asiaView = inflater.inflate(R.layout.basketballforcast_asia_layout,
				null);
		asiaListView = (PullToRefreshListView) asiaView
				.findViewById(R.id.basketballforcast_ptrListView_asia);
		bigSmallView = inflater.inflate(
				R.layout.basketballforcast_bigsmall_layout, null);
		bigSmallListView = (PullToRefreshListView) bigSmallView
				.findViewById(R.id.basketballforcast_ptrListView_bigsmall);
		// Page order must match the indices used in onClick and the cursor positions: 0 analysis,
		// then the three odds pages in the order 1, 2, 3.
		pageViews = new ArrayList<View>();
		pageViews.add(analyseView);
		pageViews.add(europView);
		pageViews.add(asiaView);
		pageViews.add(bigSmallView);
		viewPager.setAdapter(new MissionPagerAdapter(pageViews));
		viewPager.setOnPageChangeListener(new BasketballForcastActivity$MyOnPageChangeListener(this));
		// Posted rather than run now, so cursor setup happens after onCreate returns.
		cursorImage.post(new CursorInitTask(this));
		analyseButton.setOnClickListener(this);
		europButton.setOnClickListener(this);
		asiaButton.setOnClickListener(this);
		bigSmallButton.setOnClickListener(this);
		postCursorAlign(analyseButton);
		postCursorAlign(europButton);
		postCursorAlign(asiaButton);
		postCursorAlign(bigSmallButton);
		// The wait indicator started next is hidden again by onResult or onResultSkipped.
		RequestSender.getInstance().sendBasketballPlayDetail((RequestGroup) getDataCallback(), playId);
		initLogoWait(true);
	}
}
