/*
 * Shows the rules page for one lottery play type, picked by an integer that newIntent stores under
 * helpKey and onCreate reads back. onCreate walks an if-else chain over the public type constants.
 * Each branch sets the title, usually inflates a layout, and picks tipType, the index of the
 * betting-tips page. After the chain, shared steps wire the back button, an optional FAQ image
 * button and the right title button. onClick and the back key both close the activity with
 * RESULT_OK.
 */
package com.sylevo.caibo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sylevo.zgzcw.R;

/**
 * 接受参数是HELPKEY对应的整型值，决定显示哪种玩法的说明
 */

public class HelpActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Play-type codes run from 0 to 43, each value used once. They are passed to newIntent and
	 * matched with == in onCreate. helpTypeTen (10) gets no title or page. A value that matches no
	 * branch also leaves the title and layout unset.
	 */
	public static int			footballSpf					= 0;									// 竞彩足球胜平负
	public static int			doubleColorBall				= 1;									// 双色球
	public static int			welfareLottery				= 2;									// 胜负彩
	public static int			shandong11x5				= 3;									// 山东11选5
	public static int			buyTogether					= 4;									// 合买玩法
	public static int			daLeTou						= 5;									// 大乐透
	public static int			fucai3d						= 6;									// 福彩3d
	public static int			singleMatchHandicap			= 7;									// 单场让球胜平负
	public static int			firstPlaceWin				= 8;									// 第一名过关
	public static int			goldSilverBronze			= 9;									// 金银铜竞猜
	public static int			helpTypeTen					= 10;
	public static int			footballScore				= 11;									// 竞彩足球比分
	public static int			footballTotalGoals			= 12;									// 竞彩足球总进球数
	public static int			footballHalfFullSpf			= 13;									// 竞彩足球半全场胜平负
	public static int			pailieFive					= 14;									// 排列5
	public static int			ershierxuanwu				= 15;									// 22选5
	public static int			qixingcai					= 16;									// 七星彩
	public static int			qilecai						= 17;									// 七乐彩
	public static int			basketballWinLoss			= 18;									// 竞彩篮球胜负
	public static int			basketballHandicapWinLoss	= 19;									// 竞彩篮球让分胜负
	public static int			basketballWinDiff			= 20;									// 竞彩篮球胜分差
	public static int			basketballOverUnder			= 21;									// 竞彩篮球大小分
	public static int			renxuanqiu					= 22;									// 任选九
	public static int			heilongjiangShishicai		= 23;									// 黑龙江时时彩
	public static int			pailieThree					= 24;									// 排列三
	public static int			kuaile10					= 25;									// 快乐十分
	public static int			innerMongoliaKuaisan		= 26;									// 内蒙古快3
	public static int			footballSpfHandicap			= 27;									// 竞彩足球让球胜平负
	public static int			footballHybrid				= 28;									// 竞彩足球混投
	public static int			footballChooseOne			= 29;									// 竞彩足球二选一
	public static int			basketballHybrid			= 30;									// 竞彩篮球混投
	public static int			beidanHalfFull				= 31;									// 北京单场半全场
	public static int			beidanGoals					= 32;									// 北京单场进球数
	public static int			beidanScore					= 33;									// 北京单场比分
	public static int			beidanUpDown				= 34;									// 北京单场上下单双
	public static int			happyPoker					= 35;									// 快乐扑克
	public static int			guangdong11x5				= 36;									// 广东11选5
	public static int			jiangsuKuaisan				= 37;									// 江苏快3
	public static int			chongqingShishicai			= 38;									// 重庆时时彩
	public static int			beidanPassFail				= 39;									// 北京单场胜负过关
	public static int			worldCupChampion			= 40;									// 世界杯冠军
	public static int			worldCupRunnerUp			= 41;									// 世界杯冠亚军
	public static int			footballBigMix				= 42;									// 竞彩足球大混投
	public static int			hubeiKuaisan				= 43;									// 湖北快3

	/**
	 * Optional FAQ button. It stays null when the chosen layout has no jiangjininfo_imgbtn_help
	 * view.
	 */
	ImageButton					helpButton;
	int							helpType;
	int							tipType						= 0;									// 跟helpType对应的，
																										// 投注技巧的index，注意不是玩法index
	View.OnClickListener		tipClickListener			= new HelpTipsClickListener(this);

	/**
	 * Bundle key shared by newIntent and onCreate. If only one side changes it, getInt falls back
	 * to 0, which selects the footballSpf page.
	 */
	static String				helpKey						= "HELPKEY";

	/**
	 * helpTypeParam should be one of the constants above. For example, passing daLeTou shows the
	 * 大乐透 page with tipType 8.
	 */
	public static Intent newIntent(Context packageContext, int helpTypeParam) {
		Intent intent = new Intent(packageContext, HelpActivity.class);
		Bundle b = new Bundle();
		b.putInt(helpKey, helpTypeParam);
		intent.putExtras(b);
		return intent;
	}

	/**
	 * The three result callbacks are empty and final, so nothing in this activity reacts to them.
	 */
	@Override
	public final void onResult(int requestCode, Message msg) {

	}

	@Override
	public final void onResultSkipped(int requestCode, Message httpResponseMessage, boolean tag) {

	}

	@Override
	public final void onResponse(int requestCode, Message msg) {

	}

	@Override
	public void onClick(View v) {
		// Only the title's right button (投注技巧) opens the tips page for the current tipType. Every click, including
		// that one, then finishes with RESULT_OK.
		if (v.equals(layout.rightButton)) {
			// tipType was fixed in onCreate. For the three 快3 types, which are the only ones that
			// register this listener, it is 14.
			Intent intent = WanFaJiQiaoNewActivity.createIntent(this, tipType);
			startActivity(intent);
		}
		this.setResult(Activity.RESULT_OK);
		this.finish();
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		Bundle extra = intent.getExtras();
		// getInt returns 0 when the key is absent, so a missing value shows the footballSpf page.
		helpType = extra.getInt(helpKey);
		// Each value matches at most one branch, so branch order does not change the result.
		// tipType keeps its default 0 for buyTogether, firstPlaceWin, goldSilverBronze,
		// helpTypeTen, happyPoker and both world-cup types.
		if (helpType == footballSpf) {
			tipType = 0;
			setTitleColored("竞彩", "胜平负");
			setContentView(R.layout.shuoming_jingcaizuqiu);
			// The plain 胜平负 page shares its layout with footballSpfHandicap. It hides the 让球
			// paragraph, which only the handicap variant keeps.
			TextView rangqiuTip = (TextView) findViewById(R.id.shuoming_jingcaizuqiu_rangqiu);
			rangqiuTip.setVisibility(View.GONE);
		} else if (helpType == footballSpfHandicap) {
			tipType = 0;
			setTitleColored("竞彩", "胜平负(让球)");
			setContentView(R.layout.shuoming_jingcaizuqiu);
		} else if (helpType == doubleColorBall) {
			tipType = 7;
			setCenterTitle("双色球");
			setContentView(R.layout.shuoming_shuangseqiu);
		} else if (helpType == welfareLottery) {
			tipType = 1;
			setCenterTitle("胜负彩");
			setContentView(R.layout.shuoming_shengfucai);
		} else if (helpType == shandong11x5) {
			tipType = 4;
			setCenterTitle("山东11选5");
			setContentView(R.layout.shuoming_shiyixuanwu);

		} else if (helpType == guangdong11x5) {
			// Shares tipType 4 with shandong11x5 but has its own layout.
			tipType = 4;
			setCenterTitle("广东11选5");
			setContentView(R.layout.shuoming_gdshiyixuanwu);
		} else if (helpType == qilecai) {
			tipType = 13;
			setCenterTitle("七乐彩");
			setContentView(R.layout.shuoming_qilecai);
			// Html.fromHtml turns the font tags into coloured spans, so 基本号码 shows red and 特别号码
			// blue in shuoming_text.
			Spanned text = Html.fromHtml("开奖时先开出7个号码作为<font color='red'>基本号码</font>，在开出1个号码作为<font color='blue'>特别号码</font>");
			TextView tx = (TextView) findViewById(R.id.shuoming_text);
			tx.setText(text);
		} else if (helpType == buyTogether) {
			// Uses a string-resource title instead of setCenterTitle and leaves tipType at 0.
			setTitle(R.string.buytogetherplay);
			setContentView(R.layout.shuoming_hemai);
		} else if (helpType == daLeTou) {
			tipType = 8;
			setCenterTitle("大乐透");
			setContentView(R.layout.shuoming_daletou);
		} else if (helpType == fucai3d) {
			tipType = 9;
			setTitle(R.string.fucai3d);
			setContentView(R.layout.shuoming_fucai);
		} else if (helpType == singleMatchHandicap) {
			tipType = 3;
			setTitleColored("单场", "让球胜平负");
			setContentView(R.layout.shuoming_beijingdanchang);
		} else if (helpType == firstPlaceWin) {
			// No layout is set here, nor for helpTypeTen or goldSilverBronze. The later
			// findViewById for helpButton therefore returns null, which the null check covers.
			setCenterTitle("第一名过关");
		} else if (helpType == helpTypeTen) {
			// 该类型不设置标题和说明页
		} else if (helpType == goldSilverBronze) {
			setCenterTitle("金银铜竞猜玩法");
		} else if (helpType == footballScore) {
			tipType = 0;
			setTitleColored("竞彩足球", "比分");
			setContentView(R.layout.shuoming_jingcaizuqiu_bifen);
		} else if (helpType == footballTotalGoals) {
			tipType = 0;
			setTitleColored("竞彩足球", "总进球数");
			setContentView(R.layout.shuoming_jingcaizuqiu_zongjinqiushu);
		} else if (helpType == footballHalfFullSpf) {
			tipType = 0;
			setTitleColored("竞彩足球", "半全场胜平负");
			setContentView(R.layout.shuoming_jingcaizuqiu_banchangspf);
		} else if (helpType == pailieFive) {
			tipType = 11;
			setCenterTitle("排列五");
			setContentView(R.layout.shuoming_pailiefive);
		} else if (helpType == ershierxuanwu) {
			// Shares tipType 14 with the three 快3 types.
			tipType = 14;
			setCenterTitle("22选5");
			setContentView(R.layout.shuoming_ershierxuanwu);
		} else if (helpType == qixingcai) {
			setCenterTitle("七星彩");
			tipType = 12;
			setContentView(R.layout.shuoming_qixingcai);
		} else if (helpType == basketballWinLoss) {
			// All five basketball types use tipType 2 and differ only in title and layout.
			setTitleColored("竞彩篮球", "胜负");
			tipType = 2;
			setContentView(R.layout.shuoming_jingcailanqiu_shengfu);
		} else if (helpType == basketballHandicapWinLoss) {
			setTitleColored("竞彩篮球", "让分胜负");
			tipType = 2;
			setContentView(R.layout.shuoming_jingcailanqiu_rangfenshengfu);
		} else if (helpType == basketballWinDiff) {
			setTitleColored("竞彩篮球", "胜分差");
			tipType = 2;
			setContentView(R.layout.shuoming_jingcailanqiu_shengfencha);
		} else if (helpType == basketballOverUnder) {
			setTitleColored("竞彩篮球", "大小分");
			tipType = 2;
			setContentView(R.layout.shuoming_jingcailanqiu_daxiaofen);
		} else if (helpType == heilongjiangShishicai) {
			setCenterTitle("黑龙江时时彩");
			tipType = 5;
			setContentView(R.layout.shuoming_shishicai);
		} else if (helpType == chongqingShishicai) {
			// Both 时时彩 types use tipType 5, each with its own layout.
			setCenterTitle("重庆时时彩");
			tipType = 5;
			setContentView(R.layout.shuoming_cqshishicai);
		} else if (helpType == renxuanqiu) {
			setCenterTitle("任选九");
			tipType = 1;
			setContentView(R.layout.shuoming_renxuanqiu);
		} else if (helpType == pailieThree) {
			setCenterTitle("排列三");
			tipType = 10;
			setContentView(R.layout.shuoming_pailiethree);
		} else if (helpType == kuaile10) {
			tipType = 6;
			setCenterTitle("快乐十分");
			setContentView(R.layout.shuoming_kuaile10);

		} else if (helpType == innerMongoliaKuaisan) {
			// The three 快3 branches are the only ones that set this activity as the right button's
			// listener. Each of their layouts must contain a kuaisan_help_tips TextView, or
			// setText throws.
			tipType = 14;
			setCenterTitle("内蒙古快3");
			setContentView(R.layout.shuoming_kuaisan);
			// bottom and right tip buttons'
			setRightVisible(true);
			setRightText("投注技巧", this);
			TextView tips = (TextView) findViewById(R.id.kuaisan_help_tips);
			// The same HTML string appears in all three 快3 branches. The red spans mark the digits
			// 3, 1 and 6.
			String text = "每期开出 <font color='red'>3</font>个数字作为开奖号码，每个数字取值范围为<font color='red'>1</font>-<font color='red'>6</font>（相当于摇三个骰子）";
			tips.setText(Html.fromHtml(text));
		} else if (helpType == jiangsuKuaisan) {
			tipType = 14;
			setCenterTitle("江苏快3");
			setContentView(R.layout.shuoming_jskuaisan);
			// bottom and right tip buttons'
			setRightVisible(true);
			setRightText("投注技巧", this);
			TextView tips = (TextView) findViewById(R.id.kuaisan_help_tips);
			String text = "每期开出 <font color='red'>3</font>个数字作为开奖号码，每个数字取值范围为<font color='red'>1</font>-<font color='red'>6</font>（相当于摇三个骰子）";
			tips.setText(Html.fromHtml(text));
		} else if (helpType == hubeiKuaisan) {
			tipType = 14;
			setCenterTitle("湖北快3");
			setContentView(R.layout.shuoming_hbkuaisan);
			// bottom and right tip buttons'
			setRightVisible(true);
			setRightText("投注技巧", this);
			TextView tips = (TextView) findViewById(R.id.kuaisan_help_tips);
			String text = "每期开出 <font color='red'>3</font>个数字作为开奖号码，每个数字取值范围为<font color='red'>1</font>-<font color='red'>6</font>（相当于摇三个骰子）";
			tips.setText(Html.fromHtml(text));
		} else if (helpType == footballHybrid) {
			tipType = 0;
			setCenterTitle("竞彩混投");
			setContentView(R.layout.shuoming_jingcaihuntou);
		} else if (helpType == footballBigMix) {
			tipType = 0;
			setCenterTitle("竞彩大混投");
			setContentView(R.layout.shuoming_jingcaihuntou);
		} else if (helpType == footballChooseOne) {
			tipType = 0;
			setCenterTitle("竞彩二选一");
			setContentView(R.layout.shuoming_jingcaierxuanyi);
		} else if (helpType == basketballHybrid) {
			setTitleColored("竞彩篮球", "混投");
			setContentView(R.layout.shuoming_jingcailanqiu_huntou);
			tipType = 2;
		} else if (helpType == beidanHalfFull) {
			// The 单场 types all use tipType 3, the same as singleMatchHandicap.
			setTitleColored("单场", "半全场");
			setContentView(R.layout.shuoming_beidan_flatnegitave);
			tipType = 3;
		} else if (helpType == beidanGoals) {
			setTitleColored("单场", "进球数");
			setContentView(R.layout.shuoming_beidan_goals);
			tipType = 3;
		} else if (helpType == beidanScore) {
			setTitleColored("单场", "比分");
			setContentView(R.layout.shuoming_beidan_match);
			tipType = 3;
		} else if (helpType == beidanUpDown) {
			setTitleColored("单场", "上下单双");
			setContentView(R.layout.shuoming_beidan_updown);
			tipType = 3;
		} else if (helpType == happyPoker) {
			setCenterTitle("快乐扑克");
			setContentView(R.layout.shuoming_happypocker);
		} else if (helpType == worldCupChampion) {
			setCenterTitle("世界杯冠军");
			setContentView(R.layout.shuoming_shijiebei_guanjun);
		} else if (helpType == worldCupRunnerUp) {
			setCenterTitle("世界杯冠亚军");
			setContentView(R.layout.shuoming_shijiebei_guanyajun);
		} else if (helpType == beidanPassFail) {
			setTitleColored("单场", "胜负过关");
			setContentView(R.layout.shuoming_beidan_sfguoguan);
			tipType = 3;
		}

		// The if-else at the end of onCreate calls setRightVisible again for every type, so that
		// later call decides the final visibility.
		if (helpType != innerMongoliaKuaisan && helpType != jiangsuKuaisan)
			setRightVisible(true);
		setBackButton(titleLeftClick);

		// Looked up only after the branch above has set the layout. Layouts without this id give
		// null, so the listener is attached only where the button exists.
		helpButton = (ImageButton) findViewById(R.id.jiangjininfo_imgbtn_help);
		if (helpButton != null) {
			helpButton.setOnClickListener(new HelpFaqClickListener(this));
		}

		// Happy poker and the two world-cup types hide the right button. Every other type gets
		// 投注技巧 wired to tipClickListener; for the 快3 types this is a second setRightText call
		// after the one in their branch.
		if (helpType == HelpActivity.happyPoker || helpType == HelpActivity.worldCupChampion || helpType == HelpActivity.worldCupRunnerUp) {
			setRightVisible(false);
		} else {
			setRightVisible(true);
			setRightText("投注技巧", tipClickListener);
			// The back button's background drawable is removed whenever the right button is shown.
			layout.backButton.setBackgroundDrawable(null);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes with RESULT_OK without opening the tips page,
		// unlike the right button in onClick.
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			this.setResult(Activity.RESULT_OK);
			this.finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

}
