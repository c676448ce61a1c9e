/*
 * Hosts three GuoGuanTongJiActivity tabs: lottery "300" in TYPE_SHENGFUCAI mode, "301" in
 * TYPE_RENXUANJIU mode, and the caller's lottery id in TYPE_MY_WINNINGS mode. Radio buttons in the
 * tab bar switch tabs by tag, and the lottery id passed in decides which tab opens first.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.sylevo.zgzcw.R;

public class GuoGuanTongJiTab extends BaseTabActivity implements
		RadioGroup.OnCheckedChangeListener {

	RadioButton zuixinButton, renqiButton, hotstarButton;
	public String zuixinTag = "zuixin";
	public String renqiTag = "renqi";
	public String hotstarTag = "hotstar";
	/**
	 * Values 1 to 3 select the three radio buttons; onCreate only ever sets 1 or 2.
	 */
	byte defaultTab = 1;

	public static String LOTTERY_ISSUE_KEY = "lotteryIssue";
	public static String TYPE_KEY = "type";
	public static String LOTTERY_NAME_KEY = "lotteryname";
	public static String LOTTERY_ID_KEY = "lotteryid";
	Intent zuixinIntent, renqiIntent, hotstarIntent;

	String lotteryId;

	public static Intent newIntent(Context context, String lotteryId) {
		Intent intent = new Intent(context, GuoGuanTongJiTab.class);
		Bundle bundle = new Bundle();
		bundle.putString(LOTTERY_ID_KEY, lotteryId);
		intent.putExtras(bundle);
		return intent;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Each button id maps to one tab tag; any other id is ignored.
		switch (checkedId) {
		case R.id.buytoghterhall_zuixin:
			tabHost.setCurrentTabByTag(zuixinTag);
			break;
		case R.id.buytoghterhall_renqi:
			tabHost.setCurrentTabByTag(renqiTag);
			break;
		case R.id.buytoghterhall_hotstar:
			tabHost.setCurrentTabByTag(hotstarTag);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The intent must carry the lottery id extra, so create it with newIntent.
		lotteryId = getIntent().getExtras().getString(LOTTERY_ID_KEY);
		// "301" opens the second tab and any other id opens the first.
		if (lotteryId.equals("301")) {
			defaultTab = 2;
		} else {
			defaultTab = 1;
		}

		zuixinIntent = GuoGuanTongJiActivity.newIntent(this, "300",
				GuoGuanTongJiActivity.TYPE_SHENGFUCAI);
		renqiIntent = GuoGuanTongJiActivity.newIntent(this, "301",
				GuoGuanTongJiActivity.TYPE_RENXUANJIU);
		hotstarIntent = GuoGuanTongJiActivity.newIntent(this, lotteryId,
				GuoGuanTongJiActivity.TYPE_MY_WINNINGS);

		tabHost.addTab(createTabSpec(zuixinTag, R.string.guoguantongjishengfucai,
				R.drawable.otherbetrecord_caipiaotop_bg, zuixinIntent));
		tabHost.addTab(createTabSpec(renqiTag, R.string.guoguantongjirenxuanjiu,
				R.drawable.otherbetrecord_caipiaotop_bg, renqiIntent));
		tabHost.addTab(createTabSpec(hotstarTag, R.string.guoguantongjiwodeguoguan,
				R.drawable.otherbetrecord_hemaitop_bg, hotstarIntent));

		// The radio buttons looked up below come from the layout added here.
		addTabBar(R.layout.guoguantongjitab);

		zuixinButton = (RadioButton) findViewById(R.id.buytoghterhall_zuixin);
		renqiButton = (RadioButton) findViewById(R.id.buytoghterhall_renqi);
		hotstarButton = (RadioButton) findViewById(R.id.buytoghterhall_hotstar);

		// The listener is registered before check(), so the first check also runs onCheckedChanged
		// and selects the matching tab.
		radioGroup.setOnCheckedChangeListener(this);
		switch (defaultTab) {
		case 1:
			radioGroup.check(R.id.buytoghterhall_zuixin);
			break;
		case 2:
			radioGroup.check(R.id.buytoghterhall_renqi);
			break;
		case 3:
			radioGroup.check(R.id.buytoghterhall_hotstar);
			break;
		}
	}
}
