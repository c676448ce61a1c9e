/*
 * Abstract base for football lottery screens that sets up a shared title-bar menu,
 * preference-backed usage counting, per-screen caching and forecast hand-offs. onCreate counts the
 * first ten uses, reads the hemai flag and builds the dropdown menu. For the menu it calls the
 * subclass's prepareData, which must fill the parallel menuTitles and menuIcons lists, for
 * instance through buildMenu or buildSimpleMenu. onStart keeps a per-screen timestamp and asks the
 * app to refresh its cache time once 20 minutes have passed. Forecasts opened with request code 17
 * return through onActivityResult and are routed by result type to onForecastReceived or
 * onDetailReceived.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.model.CodeItem;
import com.sylevo.app.ticket.BetTicket;
import com.sylevo.app.ticket.SfcBean;
import com.sylevo.zgzcw.R;
import com.zentarex.control.BetCallback;
import com.zentarex.util.text.StringUtils;

import java.util.ArrayList;

public abstract class ZucaiLotteryActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Set from the launching intent's ishemai extra in onCreate.
	 */
	boolean hemaiMode = false;
	public abstract void prepareData();	// 由子类填充菜单标题和图标

	boolean showTip = false;  // 使用次数是否不足10次
	boolean isCached = false;

	/**
	 * 设置TextView文本颜色
	 * 
	 * @param tv
	 *            要设置的TextView对象
	 * @param id
	 *            颜色的独特描述
	 */
	public final void applyTextColor(TextView tv, int id) {
		// Only five Color constants are recognised. GRAY and DKGRAY map to the text_time and text
		// resource colors, and any other id leaves the color unchanged.
		if (id == Color.BLACK) {
			tv.setTextColor(Color.BLACK);
		} else if (id == Color.GRAY) {
			tv.setTextColor(getResources().getColor(R.color.text_time));
		} else if (id == Color.RED) {
			tv.setTextColor(Color.RED);
		} else if (id == Color.WHITE) {
			tv.setTextColor(Color.WHITE);
		} else if (id == Color.DKGRAY) {
			tv.setTextColor(getResources().getColor(R.color.text));
		}
	}

	int selectedIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		layout.rightImageButton.setVisibility(View.VISIBLE);

		// For example, a stored count of 9 gives showTip true and saves 10. The next launch reads
		// 10, so showTip is false and counting stops.
		showTip = SharedPrefsUtil.getInt2(this, "zucaiusetime") < 10 ? true
				: false;  //如果不足10次，则计数加一
		if (showTip) {
			SharedPrefsUtil.putInt(this, "zucaiusetime",
					SharedPrefsUtil.getInt2(this, "zucaiusetime") + 1);
		}

		Intent intent = getIntent();
		// The launching intent must carry extras, or this throws. A missing ishemai key reads as
		// false.
		hemaiMode = intent.getExtras().getBoolean("ishemai");

		setBackButton(titleLeftClick);
		// prepareData runs during this call, before any subclass code that follows super.onCreate.
		setupMenuPopup();  //右上角的浮动菜单

		SharedPrefsUtil.putString(this, "touzhu_open", "");

	}
	
	protected void onResume() {  //用于每次弹出动画
		super.onResume();
		layout.rightImageButton.setVisibility(View.VISIBLE);
		ImageView imgv=layout.rightImageButton;
		
		// Three one-second animations run together: scale from 0 to 1 on both axes while rotating
		// two full turns (720 degrees).
		com.nineoldandroids.animation.ObjectAnimator.ofFloat(imgv, "scaleX", new float[] { 0f, 1f }).setDuration(1000L).start();
		com.nineoldandroids.animation.ObjectAnimator.ofFloat(imgv, "scaleY", new float[] { 0f, 1f }).setDuration(1000L).start();
		com.nineoldandroids.animation.ObjectAnimator.ofFloat(imgv, "rotation", new float[] { 0f, 2f*360f }).setDuration(1000L).start();
	}
	
	public final boolean isChecked() {
		return checked;
	}

	com.zentarex.widget.PopupListView dropdownMenu;
	/**
	 * Parallel lists: index i of each forms one menu entry, so every add to one must be matched by
	 * an add to the other.
	 */
	ArrayList<String> menuTitles;
    ArrayList<Integer> menuIcons;
	ArrayList<String> leagueNames;  //联赛名称

	String matchFilterLabel = "赛事筛选";
	String issueSelectLabel = "期号选择";
	String playSelectLabel = "玩法选择";
	String playInfoLabel = "玩法说明";
	String winRankLabel = "中奖排行";
	String buyTogetherLabel = "合买大厅";
	String saveLabel = "暂存";

	// 生成弹出菜单
	protected final void setupMenuPopup() {
		// The menu width is 150 dp in pixels; for example, density 2.0 gives 300 px, and the cast
		// drops any fraction.
		int width = (int) (150 * displayMetrics.density);

		dropdownMenu = new com.zentarex.widget.PopupListView(
				this,
				buildMenuItems(),  //取出menuTitles和menuIcons里的数据
				width,
				new ZucaiMenuListener(this));
		setTitleImageButton(R.drawable.mybetrecordinfo_rightbtn,
				dropdownMenu.anchorClickListener);
	}

	/**
	 * 由菜单标题和图标生成列表项
	 * 
	 * @return
	 */
	private ArrayList<CodeItem> buildMenuItems() {
		// After prepareData, menuTitles must be non-null and menuIcons at least as long, or the
		// loop throws. Extra icons are ignored.
		prepareData();

		ArrayList<CodeItem> numbers = new ArrayList<CodeItem>();
		for (int i = 0; i < menuTitles.size(); i++) {
			numbers.add(new CodeItem(menuIcons.get(i), menuTitles.get(i)));
		}

		return numbers;
	}

	/**
	 * 设置默认的弹出菜单
	 * 
	 * @param showPlayInfo
	 */
	public final void buildSimpleMenu(boolean showPlayInfo) {
		// The lists are reused and cleared, so calling this again replaces the menu content
		// instead of appending to it.
		if (menuTitles == null) {
			menuTitles = new ArrayList<String>();
		} else {
			menuTitles.clear();
		}

		if (menuIcons == null) {
			menuIcons = new ArrayList<Integer>();
		} else {
			menuIcons.clear();
		}

		menuTitles.add(matchFilterLabel);
		menuIcons.add(R.drawable.jc_loudou_normal);

		menuTitles.add(buyTogetherLabel);
		menuIcons.add(R.drawable.buytogetherhallico);

		menuTitles.add(playSelectLabel);
		menuIcons.add(R.drawable.icon_playwayset);
		// The icon is added before its title here, yet the pairing holds because both lists grow
		// by one. The order is match filter, buy-together hall, play select, save, then play info
		// when requested.
		menuIcons.add(R.drawable.saveico);
		menuTitles.add(saveLabel);

		if (showPlayInfo) {
			menuTitles.add(playInfoLabel);
			menuIcons.add(R.drawable.icon_playwayinfo);
		}
	}

	public final void buildMenu(boolean matchFilter, boolean issueSelect,
			boolean winRank, boolean playSelect) {
		// Entry order is fixed: match filter, issue select, win ranking, buy-together hall, play
		// select, save, play info. With all flags false, only buy-together hall, save and play
		// info remain.
		if (menuTitles == null) {
			menuTitles = new ArrayList<String>();
		} else {
			menuTitles.clear();
		}

		if (menuIcons == null) {
			menuIcons = new ArrayList<Integer>();
		} else {
			menuIcons.clear();
		}

		if (matchFilter) {
			menuTitles.add(matchFilterLabel);
			menuIcons.add(R.drawable.jc_loudou_normal);
		}

		if (issueSelect) {
			menuTitles.add(issueSelectLabel);
			menuIcons.add(R.drawable.changeissu);
		}

		if (winRank) {
			menuTitles.add(winRankLabel);
			menuIcons.add(R.drawable.passico);
		}

		menuTitles.add(buyTogetherLabel);
		menuIcons.add(R.drawable.buytogetherhallico);

		if (playSelect) {
			menuTitles.add(playSelectLabel);
			menuIcons.add(R.drawable.icon_playwayset);
		}

		menuTitles.add(saveLabel);
		menuIcons.add(R.drawable.saveico);

		menuTitles.add(playInfoLabel);
		menuIcons.add(R.drawable.icon_playwayinfo);
	}

	/**
	 * 以视图中心为轴的缩放动画
	 */
	public final void playScaleAnimation() {
		// Pivots are set to the view's centre, so the title indicator shrinks to 80% and back
		// around its middle over 600 ms.
		final View iv = layout.titleIndicator;
		float cpx = iv.getWidth() / 2.0f;

		com.nineoldandroids.view.ViewHelper.setPivotX(iv, cpx);

		float cpy = iv.getHeight() / 2.0f;

		com.nineoldandroids.view.ViewHelper.setPivotY(iv, cpy);

		com.nineoldandroids.animation.ObjectAnimator anim1 = com.nineoldandroids.animation.ObjectAnimator.ofFloat(iv, "scaleX",
				new float[] { 1.0f, 0.8f, 1.0f });
		anim1.setDuration(600L).start();
		com.nineoldandroids.animation.ObjectAnimator anim2 = com.nineoldandroids.animation.ObjectAnimator.ofFloat(iv, "scaleY",
				new float[] { 1.0f, 0.8f, 1.0f });
		anim2.setDuration(600L).start();
	}

	private boolean checked;

	/**
	 * The five league names are built on the first call only. Matching is exact, so any other
	 * spelling returns false.
	 */
	public final boolean isLeagueName(String str) {
		if (leagueNames == null) {
			leagueNames = new ArrayList<String>();
			leagueNames.add("英超");
			leagueNames.add("西甲");
			leagueNames.add("意甲");
			leagueNames.add("德甲");
			leagueNames.add("法甲");
		}

		return leagueNames.contains(str);
	}

	public static boolean matchesByte(byte b1, byte b2) {
		if (com.zentarex.util.LotteryUtils.abs(b2) == b1) {
			return true;
		} else {
			return false;
		}
	}

	public final void setChecked(boolean c) {
		checked = c;
	}

	com.zentarex.control.AlarmDialog2 restoreDialog;

	public boolean needsRefresh = false;

	/**
	 * The dialog is created on the first call only. Later calls show it with the first betCallback
	 * and ignore the one passed in.
	 */
	public final void showRestoreDialog(BetCallback betCallback) {
		if (restoreDialog == null) {
			restoreDialog = new com.zentarex.control.AlarmDialog2(this, 1,
					betCallback, "提示", "是否恢复上次投注内容？");
		}
		restoreDialog.show();
	}

	/**
	 * 读取保存的字节值，默认为-100
	 * 
	 * @return
	 */
	public final byte readByteFromPrefs(String id) {
		// The stored int is narrowed to a byte, so values outside -128 to 127 wrap; for example,
		// 200 reads as -56.
		return (byte) SharedPrefsUtil.getIntWithDefault(this, id, -100);
	}

	public abstract void onIssueChanged(String label);

	public String cacheKey = "";

	public final void putCacheValue(Object obj, String key) {
		CaiboApp.getInstance().saveEntry(cacheKey, obj, key);
	}

	/**
	 * 获取缓存对象
	 * 
	 * @return 缓存对象
	 */
	public final Object getCacheObject() {
		return CaiboApp.getInstance().loadObject(cacheKey);
	}

	/**
	 * 获取缓存信息
	 * 
	 * @return 缓存信息
	 */
	public final String getCacheString() {
		return CaiboApp.getInstance().readCacheString(cacheKey);
	}
	
	/**
	 * 设置缓存关键字
	 * 
	 * @param lotteryType
	 * @param subType
	 * @param matchDaysDifferent
	 */
	public final void setCacheKey(String lotteryType, String subType,
			byte matchDaysDifferent) {
		// Plain concatenation, with the byte written in decimal; for example, "jc", "1" and 3 give
		// "jc13".
		cacheKey = lotteryType + subType + matchDaysDifferent;
	}

	protected final void startForecastActivity(BetTicket vo, boolean motor,
			byte who) {
		Intent intent = ForcastActivity.buildIntentForJc(this, vo, motor,
				who);
		// Request code 17 is the value onActivityResult checks to route the result.
		startActivityForResult(intent, 17);
	}

	// 让球数为负时弹出对话框，否则打开篮球分析页
	protected final void showMatchForecast(String primaryText,
			String secondaryText, BetTicket ticket) {
		// A non-empty handicap starting with "-" opens the neutral venue dialog, passing
		// secondaryText before primaryText. Any other handicap opens the basketball analysis for
		// ticket.summary.
		if (!StringUtils.isEmpty((Object) ticket.handicap)
				&& ticket.handicap.startsWith("-")) {
			new com.zentarex.control.NeutralVenueDialog(context, ticket.homeTeam,
					ticket.awayTeam, secondaryText, primaryText,
					ticket.matchTime, ticket.handicap,
					new ZucaiForecastListener(this, ticket)).show();
		} else {
			startActivity(BasketballForcastActivity.newIntent(context,
					ticket.summary));
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		try {
			// Matching uses the exact runtime class name, so subclasses of the listed activities
			// share the zulancaicaches key with every other screen.
			String name = getClass().getName();
			String timeKey = "zulancaicaches";
			if (name.equals(BeiDanActivity.class.getName())) {
				timeKey = "beidancaches";
			} else if (name.equals(JingcaiZuQiuNewAcitivity.class.getName())) {
				timeKey = "jczuqiucaches";
			} else if (name.equals(JingcaiBasketBallActivity.class.getName())) {
				timeKey = "jcbasketcaches";
			} else if (name.equals(ShengfuRenJiuActivity.class.getName())) {
				timeKey = "shengfucaicaches";
			}

			// 距上次记录超过20分钟则需要刷新
			boolean needRefresh = false;
			// The first visit only stores the time. Later visits refresh only when at least
			// 1,200,000 ms have passed, and only then is the time rewritten. For example, stored
			// 1,000,000 and now 2,300,000 give a gap of 1,300,000 and a refresh. Visits in between
			// leave the timestamp unchanged.
			if (!StringUtils.isEmpty((Object) SharedPrefsUtil.getString2(this, timeKey))) {
				long lastTime = Long.parseLong(SharedPrefsUtil.getString2(this,
						timeKey));
				if (System.currentTimeMillis() - lastTime >= 1000 * 60 * 20) {
					SharedPrefsUtil.putString(this, timeKey,
							""
									+ System.currentTimeMillis());
					needRefresh = true;
				}
			} else {
				SharedPrefsUtil.putString(this, timeKey,
						"" + System.currentTimeMillis());
			}
			if (needRefresh) {
				CaiboApp.getInstance().refreshCacheTime();
			}

		} catch (Exception e) {
			// A stored value that is not a number makes parseLong throw. The error is only logged,
			// and no refresh happens.
			logInfo("" + e.getMessage());
		}
	}

	/**
	 * Empty hooks for subclasses. onActivityResult calls one of them, depending on the result's
	 * type.
	 */
	public void onDetailReceived(SfcBean obj) {
	}

	/**收到返回的投注单数据之后的操作
	 * @param ticket
	 */
	public void onForecastReceived(BetTicket ticket) {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// Only results for request 17 that carry data are handled. The extras must be present,
			// and a resultdata of any other type is ignored.
			if (data != null && requestCode == 17) {
				if (data.getExtras().getSerializable("resultdata") instanceof BetTicket) {
					BetTicket ticket = (BetTicket) data.getExtras()
							.getSerializable("resultdata");
					onForecastReceived(ticket);
				} else if (data.getExtras().getSerializable("resultdata") instanceof SfcBean) {
					SfcBean ticket = (SfcBean) data.getExtras()
							.getSerializable("resultdata");
					onDetailReceived(ticket);
				}

			}
		}
	}

}
