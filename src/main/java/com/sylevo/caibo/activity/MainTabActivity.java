/*
 * Hosts the app's bottom-tab screen: a TabHost whose content activities are switched by a
 * RadioGroup of badge-capable buttons, with separate ImageView/TextView pairs painted as the
 * visible highlight. onCheckedChanged decides which tab content is shown and refuses the
 * login-only tabs, while onClick, fired by the same buttons, repaints the highlight and reloads a
 * timeline when its tab is tapped again. tabType keeps the last plaza/news choice so a refused tab
 * can fall back to it, and selectedIndex tracks which highlight is active. onCreate registers
 * badge handlers with CaiboApp under keys 8, 9 and 11, which onDestroy removes, and onResume adds
 * the two login-only tabs once an account exists.
 */
package com.sylevo.caibo.activity;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.a.a_2;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.zgzcw.R;
import com.zentarex.util.EventNameMapper;
import com.zentarex.widget.FloatButtonController;
import com.zentarex.widget.WithNewIconRadioButton;

public class MainTabActivity extends TabActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

	/**
	 * Obtained in onCreate before any tab is added; createTabSpec and every setCurrentTabByTag
	 * call depend on it being set.
	 */
	private TabHost tabHost;
	private Intent plazaIntent;
	private Intent newsIntent;
	/**
	 * attenIntent and messageIntent stay null until onResume sees a logged-in account; attenIntent
	 * being non-null is what stops onResume from adding those two tabs a second time.
	 */
	private Intent attenIntent;
	private Intent messageIntent;
	private Intent dataIntent;
	
	/**
	 * Icon and text views form the visible highlight: onClick and onCreate switch them between the
	 * normal and selected drawables and between the maintabtext colour and white.
	 */
	ImageView plazaIcon;
	ImageView newsIcon;
	ImageView attenIcon;
	ImageView messageIcon;
	ImageView dataIcon;

	TextView plazaText;
	TextView newsText;
	TextView attenText;
	TextView messageText;
	TextView dataText;

	/**
	 * attenRadio, messageRadio and dataRadio get badges in onCreate and carry their badge Handler
	 * in their view tag.
	 */
	WithNewIconRadioButton plazaRadio;
	WithNewIconRadioButton dataRadio;
	WithNewIconRadioButton newsRadio;
	WithNewIconRadioButton attenRadio;
	WithNewIconRadioButton messageRadio;
	
	RadioGroup tabGroup;

	DisplayMetrics displayMetrics;

	/**
	 * Created in onCreate, which adds the float button; onPause cancels its hide timer, onResume
	 * shows tips, and onDestroy removes the button.
	 */
	FloatButtonController lifecycleHelper;

	/**
	 * Each tag must match between the createTabSpec call that registers a tab and the
	 * setCurrentTabByTag calls that switch to it; a mismatch silently leaves the tab unchanged.
	 */
	public String plazaTabTag = "plaza_tab";
	public String newsTabTag = "news_tab";
	public String attenTabTag = "atten_tab";
	public String msgTabTag = "msg_tab";
	public String dataTabTag = "data_tab";
	/**
	 * Launch tab type, default 32. onCreate maps 32 plaza, 33 news, 34 attention, 35 data, 36
	 * message; onCheckedChanged only ever stores 32 or 33, so it is the fallback for a refused
	 * login-only tab.
	 */
	public byte tabType = 32;
	boolean active = true;
	
	/**
	 * 获取Intent对象，用于启动该Activity。
	 * @param context Context of the owner
	 * @param tabType Initial tab choice
	 * @return The Intent for launching
	 */
	public static Intent createIntent(Context context, byte tabType) {
		// The byte is stored under "type", which onCreate reads back with 32 as default.
		Intent intent = new Intent(context, MainTabActivity.class);
		intent.putExtra("type", tabType);
		return intent;
	}

	/**
	 * @param tag Tag of the TabSpec
	 * @param titleId The text string ID of the tab item
	 * @param iconId The icon image ID of the tab item
	 * @param intent The target intent of the TabSpec
	 * @return The construction TabSpec
	 */
	private TabHost.TabSpec createTabSpec(String tag, int titleId, int iconId,
			Intent intent) {
		// The indicator text and drawable come from resource IDs; content is the given intent,
		// launched inside the TabHost.
		return this.tabHost.newTabSpec(tag).setIndicator(getString(titleId),
				getResources().getDrawable(iconId)).setContent(intent);
	}
	
	
	/**
	 * 指定显示哪个标签。
	 * @param tabType Which tab is selected.
	 */
	private void checkTab(byte tabType) {
		// Only 32 and 33 re-check a button; any other value (for example 35 from a launch intent)
		// leaves every button unchecked once the refused one has been cleared.
		switch (tabType) {
		case 32:
			plazaRadio.setChecked(true);
			break;
		case 33:
			newsRadio.setChecked(true);
			break;
		default:
			break;
		}
	}
	
	/**
	 * @return 当前是否已登录过
	 */
	private static boolean isLoggedIn() {
		// Logged in means CaiboApp holds a non-null current account; it is checked on every tap,
		// so logging in elsewhere takes effect without recreating this activity.
		return null != CaiboApp.getInstance().getCurrentAccount();
	}

	/**
	 * Set by onClick to 0 plaza, 1 news, 2 attention, 3 message, 4 data; compared before being
	 * reassigned to detect a second tap on the current tab.
	 */
	int selectedIndex = 0;
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		int id = group.getCheckedRadioButtonId();
		
		//友盟统计
		a_2.a(this, EventNameMapper.getEventByViewId(id));
		switch (id) {
		case R.id.maintab_plaza:
			this.tabHost.setCurrentTabByTag(plazaTabTag);
			// tabType changes only for the two tabs that need no login, so checkTab can always
			// restore one of them.
			tabType = 32;
			break;
		case R.id.maintab_news:
			this.tabHost.setCurrentTabByTag(newsTabTag);
			tabType = 33;
			break;
		case R.id.maintab_myatten:
			// Without an account the tab is not switched (its spec is only added in onResume), a
			// toast is shown, and the previous plaza or news button is re-checked.
			if (isLoggedIn()) {
				this.tabHost.setCurrentTabByTag(attenTabTag);
			} else {
				Toast.makeText(this, R.string.nologintoast, Toast.LENGTH_SHORT).show();
				// Clearing this button first and then calling checkTab re-checks plaza or news,
				// which re-enters this listener and switches the content back.
				attenRadio.setChecked(false);
				checkTab(tabType);
			}
			break;
		case R.id.maintab_message:
			if (isLoggedIn()) {
				this.tabHost.setCurrentTabByTag(msgTabTag);
			} else {
				Toast.makeText(this, R.string.nologintoast, Toast.LENGTH_SHORT).show();
				messageRadio.setChecked(false);
				checkTab(tabType);
			}
			break;
		case R.id.maintab_data:
			if (isLoggedIn()) {
				this.tabHost.setCurrentTabByTag(dataTabTag);
			} else {
				Toast.makeText(this, R.string.nologintoast, Toast.LENGTH_SHORT).show();
				dataRadio.setChecked(false);
				checkTab(tabType);
			}
			break;
		default:
			break;
		}

	}

	/** 更新底部标签图标和文字的选中状态。 */
	@Override
	public void onClick(View v) {
		// Every highlight is reset to normal first and the tapped one painted afterwards; painting
		// first would be overwritten by the reset.
		ActivityStack activityStack = ActivityStack.getInstance();
		plazaIcon.setBackgroundResource(R.drawable.maintab_plaza_normal);
		attenIcon.setBackgroundResource(R.drawable.maintab_friend_normal);
		newsIcon.setBackgroundResource(R.drawable.maintab_news_normal);
		messageIcon.setBackgroundResource(R.drawable.maintab_message_normal);
		dataIcon.setBackgroundResource(R.drawable.maintab_data_normal);
		plazaText.setTextColor(getResources().getColor(R.color.maintabtext));
		newsText.setTextColor(getResources().getColor(R.color.maintabtext));
		attenText.setTextColor(getResources()
				.getColor(R.color.maintabtext));
		messageText.setTextColor(getResources().getColor(
				R.color.maintabtext));
		dataText.setTextColor(getResources().getColor(
				R.color.maintabtext));
		TimeLinePlazaActivity timeLinePlazaActivity = null;
		TimeLineHomeActivity timeLineHomeActivity = null;
		switch (v.getId()) {
		case R.id.maintab_plaza:
			// selectedIndex still holds the previous tab here, so 0 means a repeated tap; the
			// stack is scanned from the newest activity and the first TimeLinePlazaActivity found
			// is reloaded to top. If none is found nothing reloads.
			if (selectedIndex == 0) {
				// 如果已在当前tab，则刷新内容
				for (int i = activityStack.activities.size() - 1; i >= 0; i--) {
					Activity act = activityStack.activities.get(i);
					if (act instanceof TimeLinePlazaActivity) {
						timeLinePlazaActivity = (TimeLinePlazaActivity) act;
						break;
					}
				}
				if (timeLinePlazaActivity != null) {
					// 刷新
					timeLinePlazaActivity.reloadToTop();
				}
			}
			selectedIndex = 0;
			plazaIcon.setBackgroundResource(R.drawable.maintab_plaza_selected);
			plazaText.setTextColor(getResources().getColor(R.color.white));
			break;
		case R.id.maintab_news:
			// The news tab has no reload-on-repeat behaviour.
			selectedIndex = 1;
			newsIcon.setBackgroundResource(R.drawable.maintab_news_selected);
			newsText.setTextColor(getResources().getColor(R.color.white));
			break;
		case R.id.maintab_myatten:
			if (selectedIndex == 2) {
				// 如果已在当前tab，则刷新内容
				for (int i = activityStack.activities.size() - 1; i >= 0; i--) {
					Activity act = activityStack.activities.get(i);
					if (act instanceof TimeLineHomeActivity) {
						timeLineHomeActivity = (TimeLineHomeActivity) act;
						break;
					}
				}
				if (timeLineHomeActivity != null) {
					timeLineHomeActivity.reloadToTop();
				}
			}
			selectedIndex = 2;
			// selectedIndex is already 2 even when refused, so after a refused tap a later plaza
			// tap is not treated as a repeat and does not reload. The fallback highlight follows
			// tabType: 33 paints news, anything else paints plaza, matching checkTab.
			if (isLoggedIn()) {
				attenIcon.setBackgroundResource(R.drawable.maintab_friend_selected);
				attenText.setTextColor(getResources().getColor(R.color.white));
			} else {
				if (tabType == 33) {
					newsIcon.setBackgroundResource(R.drawable.maintab_news_selected);
					newsText.setTextColor(getResources().getColor(R.color.white));
				} else {
					plazaIcon.setBackgroundResource(R.drawable.maintab_plaza_selected);
					plazaText.setTextColor(getResources().getColor(R.color.white));
				}
			}

			break;
		case R.id.maintab_message:
			selectedIndex = 3;
			if (isLoggedIn()) {
				messageText.setTextColor(getResources().getColor(R.color.white));
				messageIcon.setBackgroundResource(R.drawable.maintab_message_selected);
			} else {
				if (tabType == 33) {
					newsIcon.setBackgroundResource(R.drawable.maintab_news_selected);
					newsText.setTextColor(getResources().getColor(R.color.white));
				} else {
					plazaIcon.setBackgroundResource(R.drawable.maintab_plaza_selected);
					plazaText.setTextColor(getResources().getColor(R.color.white));
				}
			}

			break;
		case R.id.maintab_data:
			selectedIndex = 4;
			if (isLoggedIn()) {
				dataText.setTextColor(getResources().getColor(R.color.white));
				dataIcon.setBackgroundResource(R.drawable.maintab_data_selected);
			} else {
				if (tabType == 33) {
					newsIcon.setBackgroundResource(R.drawable.maintab_news_selected);
					newsText.setTextColor(getResources().getColor(R.color.white));
				} else {
					plazaIcon.setBackgroundResource(R.drawable.maintab_plaza_selected);
					plazaText.setTextColor(getResources().getColor(R.color.white));
				}
			}
			
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView, or it throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.maintabs);
		
		a_2.a(this, EventNameMapper.getEventByActivity(this));
		
		displayMetrics = getResources().getDisplayMetrics();

		lifecycleHelper = new FloatButtonController(this, this);
		lifecycleHelper.addFloatButton();
		
		// Only the three tabs that need no login get intents here; the attention and message
		// intents are created in onResume.
		plazaIntent = new Intent(this, TimeLinePlazaActivity.class);
		newsIntent = new Intent(this, TweetNewsActivity.class);
		dataIntent = new Intent(this, MyDataActivity.class);
		
		tabGroup = (RadioGroup) findViewById(R.id.main_radio);
		plazaRadio = ((WithNewIconRadioButton)findViewById(R.id.maintab_plaza));
		newsRadio = ((WithNewIconRadioButton) findViewById(R.id.maintab_news));
		attenRadio = ((WithNewIconRadioButton) findViewById(R.id.maintab_myatten));
		attenRadio.enableBadge();
		dataRadio = ((WithNewIconRadioButton) findViewById(R.id.maintab_data));
		messageRadio = ((WithNewIconRadioButton) findViewById(R.id.maintab_message));
		messageRadio.enableBadge();
		dataRadio.enableBadge();
		
		plazaIcon = (ImageView) findViewById(R.id.main_img1);
		newsIcon = (ImageView) findViewById(R.id.main_img2);
		attenIcon = (ImageView) findViewById(R.id.main_img3);
		messageIcon = (ImageView) findViewById(R.id.main_img4);
		dataIcon = (ImageView) findViewById(R.id.main_img5);
		plazaText = (TextView) findViewById(R.id.main_text1);
		newsText = (TextView) findViewById(R.id.main_text2);
		attenText = (TextView) findViewById(R.id.main_text3);
		messageText = (TextView) findViewById(R.id.main_text4);
		dataText = (TextView) findViewById(R.id.main_text5);		
		
		// Both listeners are needed: clicks drive the highlight, check changes drive which content
		// is shown.
		plazaRadio.setOnClickListener(this);
		newsRadio.setOnClickListener(this);
		attenRadio.setOnClickListener(this);
		dataRadio.setOnClickListener(this);
		messageRadio.setOnClickListener(this);
		
		tabGroup.setOnCheckedChangeListener(this);

		//添加徽章相关初始化操作——单元格数字初始化和侦听消息
		CaiboApp app = CaiboApp.getInstance();
		CaiboApp appHandlers = CaiboApp.getInstance();
		// Each Handler is kept in its button's tag so onDestroy can remove the same instance. Keys
		// pair with counters: 9 data, 11 message, 8 attention; a counter of zero or below leaves
		// the badge unset.
		Handler h = new MainTabHandler(this, dataRadio);
		appHandlers.addHandler(9, h);
		dataRadio.setTag(h);
		h = new MainTabHandler(this, messageRadio);
		appHandlers.addHandler(11, h);
		messageRadio.setTag(h);
		h = new MainTabBadgeHandler(this, attenRadio);
		appHandlers.addHandler(8, h);
		attenRadio.setTag(h);
		if (app.getCounter(9) > 0){
			dataRadio.setNewCount(app.getCounter(9));
		}
		if (app.getCounter(11) > 0) {
			messageRadio.setNewCount(app.getCounter(11));
		}
		if (app.getCounter(8) > 0) {
			attenRadio.setNewCount(app.getCounter(8));
		}
				
		// Tabs are added before tabGroup.check below, because check fires onCheckedChanged, which
		// switches by tag.
		this.tabHost = getTabHost();
		this.tabHost.addTab(createTabSpec(plazaTabTag,
				R.string.main_plaza, R.drawable.icon_1_n, this.plazaIntent));
		this.tabHost.addTab(createTabSpec(newsTabTag,
				R.string.main_news, R.drawable.icon_2_n, this.newsIntent));
		this.tabHost.addTab(createTabSpec(dataTabTag, R.string.data,
				R.drawable.icon_4_n, this.dataIntent));
		

		Intent intent = getIntent();
		if (null != intent) {
			// Only 32 and 33 also paint the highlight and set selectedIndex, since check() does
			// not fire onClick; 34 to 36 only check a button, leaving selectedIndex at 0, and any
			// other value checks nothing.
			tabType = intent.getByteExtra("type", (byte) 32);
			switch (tabType) {
			case 32:
				plazaIcon.setBackgroundResource(R.drawable.maintab_plaza_selected);
				plazaText.setTextColor(getResources().getColor(R.color.white));
				tabGroup.check(R.id.maintab_plaza);
				selectedIndex = 0;
				break;
			case 33:
				newsIcon.setBackgroundResource(R.drawable.maintab_news_selected);
				newsText.setTextColor(getResources().getColor(R.color.white));
				tabGroup.check(R.id.maintab_news);
				selectedIndex = 1;
				break;
			case 34:
				tabGroup.check(R.id.maintab_myatten);
				break;
			case 35:
				tabGroup.check(R.id.maintab_data);
				break;
			case 36:
				tabGroup.check(R.id.maintab_message);
				break;
			}
		} else {
			// 默认选中新闻标签
			tabGroup.check(R.id.maintab_news);
			newsIcon.setBackgroundResource(R.drawable.maintab_news_selected);
			newsText.setTextColor(getResources().getColor(R.color.white));
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		CaiboApp app = CaiboApp.getInstance();
		// Keys must match those used in onCreate or the handlers stay registered with CaiboApp.
		app.removeHandler(8, (Handler) attenRadio.getTag());
		app.removeHandler(11, (Handler) messageRadio.getTag());
		app.removeHandler(9, (Handler) dataRadio.getTag());
		
		lifecycleHelper.removeFloatButton();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		lifecycleHelper.cancelHideTimer();
		a_2.a(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		lifecycleHelper.showTips();
		a_2.b(this);
		
		// Example: launched with type 34 while logged in, onCreate checks the attention button but
		// its tag is not registered yet; here the tab is added and the check below switches to it.
		if (isLoggedIn() && attenIntent == null) {
			attenIntent = new Intent(this, TimeLineHomeActivity.class);
			this.tabHost.addTab(createTabSpec(attenTabTag,
					R.string.main_myatten, R.drawable.icon_4_n, this.attenIntent));
			messageIntent = new Intent(this, MessageGroup.class);
			
			this.tabHost.addTab(createTabSpec(msgTabTag,
					R.string.main_message, R.drawable.icon_3_n, messageIntent));
			int checkedId = tabGroup.getCheckedRadioButtonId();
			if (checkedId == R.id.maintab_myatten) {
				this.tabHost.setCurrentTabByTag(attenTabTag);
			} else if (checkedId == R.id.maintab_message) {
				this.tabHost.setCurrentTabByTag(msgTabTag);
			}
		}
	}
	
}
