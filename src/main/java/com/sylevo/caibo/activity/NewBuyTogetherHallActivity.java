/*
 * Hosts the buy-together hall as three tabs. onCreate reads the issue, lottery id, name and system
 * time from the extras built by newIntent. It builds one intent per tab: two
 * NewBuyTogetherZuiXinRenQiActivity intents that differ only by type byte 0 or 1, and one
 * NewBuyTogetherHotStarActivity intent. Each intent is added under its tag. A radio group then
 * drives tab changes through onCheckedChanged, which switches the tab host by tag.
 */
package com.sylevo.caibo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.sylevo.zgzcw.R;

public class NewBuyTogetherHallActivity extends BaseTabActivity implements
		RadioGroup.OnCheckedChangeListener {

	RadioButton zuixinRadio, renqiRadio, hotStarRadio;

	/**
	 * These tags tie each radio button to its tab in onCheckedChanged and must match the tags
	 * passed to createTabSpec.
	 */
	public String TAG_ZUIXIN = "zuixin", TAG_RENQI = "renqi",
			TAG_HOTSTAR = "hotstar";
	// 默认为最新
	byte tabIndex = 1;
	Intent zuixinIntent, renqiIntent, hotStarIntent;
	String lotteryIssue, lotteryId, lotteryName, sysTime;
	/**
	 * These keys must match between newIntent and the reads in onCreate.
	 */
	public static String KEY_LOTTERY_ISSUE = "lotteryIssue";
	public static String KEY_TYPE = "type";
	public static String KEY_LOTTERY_NAME = "lotteryname";// 彩种名称
	public static String KEY_SYS_TIME = "systime";
	public static String KEY_LOTTERY_ID = "lotteryid";

	public static Intent newIntent(Context context, String lotteryIssue,
			String lotteryName, String lotteryId, String sysTime) {
		Intent intent = new Intent(context, NewBuyTogetherHallActivity.class);
		Bundle b = new Bundle();
		b.putString(KEY_LOTTERY_ISSUE, lotteryIssue);
		b.putString(KEY_LOTTERY_NAME, lotteryName);
		b.putString(KEY_LOTTERY_ID, lotteryId);
		b.putString(KEY_SYS_TIME, sysTime);
		intent.putExtras(b);
		return intent;
	}

	@Override
	public void onCheckedChanged(RadioGroup arg0, int index) {
		// Button ids outside these three leave the current tab unchanged.
		switch (index) {
		case R.id.buytoghterhall_zuixin:
			tabHost.setCurrentTabByTag(TAG_ZUIXIN);
			break;
		case R.id.buytoghterhall_renqi:
			tabHost.setCurrentTabByTag(TAG_RENQI);
			break;
		case R.id.buytoghterhall_hotstar:
			tabHost.setCurrentTabByTag(TAG_HOTSTAR);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		lotteryIssue = getIntent().getExtras().getString(KEY_LOTTERY_ISSUE);
		lotteryId = getIntent().getExtras().getString(KEY_LOTTERY_ID);
		lotteryName = getIntent().getExtras().getString(KEY_LOTTERY_NAME);
		sysTime = getIntent().getExtras().getString(KEY_SYS_TIME);

		// Type byte 0 selects the newest list and 1 the popularity list, both shown by the same
		// activity class.
		zuixinIntent = NewBuyTogetherZuiXinRenQiActivity.newIntent(
				NewBuyTogetherHallActivity.this, lotteryIssue, (byte) 0,
				lotteryId, sysTime);
		renqiIntent = NewBuyTogetherZuiXinRenQiActivity.newIntent(
				NewBuyTogetherHallActivity.this, lotteryIssue, (byte) 1,
				lotteryId, sysTime);
		hotStarIntent = NewBuyTogetherHotStarActivity.newIntent(
				NewBuyTogetherHallActivity.this, lotteryIssue, lotteryId,
				lotteryName, sysTime);

		tabHost.addTab(createTabSpec(TAG_ZUIXIN,
				R.string.buytogetherhall_zuixin,
				R.drawable.newbuytogether_zuixin, zuixinIntent));
		tabHost.addTab(createTabSpec(TAG_RENQI,
				R.string.buytogetherhall_renqi,
				R.drawable.newbuytogether_renqi, renqiIntent));
		tabHost.addTab(createTabSpec(TAG_HOTSTAR,
				R.string.buytogetherhall_hotstar,
				R.drawable.newbuytogether_hotstar, hotStarIntent));

		addTabBar(R.layout.buytogetherhall_tablayout);

		zuixinRadio = (RadioButton) findViewById(R.id.buytoghterhall_zuixin);
		renqiRadio = (RadioButton) findViewById(R.id.buytoghterhall_renqi);
		hotStarRadio = (RadioButton) findViewById(R.id.buytoghterhall_hotstar);

		// The listener is set before the initial check, so that check also switches the tab host
		// to the matching tab.
		radioGroup.setOnCheckedChangeListener(this);

		// With tabIndex 1 the newest button is checked, which selects tab TAG_ZUIXIN.
		switch (tabIndex) {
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
