/*
 * Hosts four PK tabs: lottery rank, joined bet records, pass statistics and the user's own bet
 * records. A radio group maps the checked id to a tab tag. Every check change also reports a
 * MobclickAgent event keyed by that view id. A FloatButtonController is created in onCreate, has
 * its hide timer cancelled in onPause, shows tips in onResume and is removed in onDestroy.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;

import com.umeng.analytics.MobclickAgent;
import com.sylevo.zgzcw.R;
import com.zentarex.util.EventNameMapper;
import com.zentarex.widget.FloatButtonController;

public class PKBattleTabActivity extends BaseTabActivity implements RadioGroup.OnCheckedChangeListener {
	public String lotteryRangeTag = "lotteryrange";
	public String betRecordTag = "betrecord";
	public String myBetRecordTag = "";
	public String passStatsTag = "pass";

	Intent lotteryRankIntent;
	Intent betRecordIntent;
	Intent myBetRecordIntent;
	Intent passStatsIntent;

	FloatButtonController refreshHelper;

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		MobclickAgent.onEvent(this, EventNameMapper.getEventByViewId(checkedId));
		switch (checkedId) {
		case R.id.pkbattletab_rbtn_lotteryrank:
			tabHost.setCurrentTabByTag(lotteryRangeTag);
			break;
		case R.id.pkbattletab_rbtn_betrecord:
			tabHost.setCurrentTabByTag(betRecordTag);
			break;
		case R.id.pkbattletab_rbtn_passstatistics:
			tabHost.setCurrentTabByTag(passStatsTag);
			break;
		case R.id.pkbattletab_rbtn_mybetrecord:
			tabHost.setCurrentTabByTag(myBetRecordTag);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		addTabBar(R.layout.pkbattletab);

		lotteryRankIntent = new Intent(this, PKLotteryRankActivity.class);
		// The joined-records tab and the pass-statistics tab both use PKBetRecordActivity, built
		// by different factory methods.
		betRecordIntent = PKBetRecordActivity.newJoinedIntent(this);
		myBetRecordIntent = new Intent(this, PKMybetRecordActivity.class);
		passStatsIntent = PKBetRecordActivity.newRecordIntent(this);

		tabHost.addTab(createTabSpec(lotteryRangeTag, R.string.lottery_range,
				R.drawable.pktab_lotteryrange_bg, lotteryRankIntent));
		tabHost.addTab(createTabSpec(betRecordTag, R.string.bet_record,
				R.drawable.pktab_betrecord_bg, betRecordIntent));
		tabHost.addTab(createTabSpec(myBetRecordTag, R.string.pk_mybetrecord,
				R.drawable.pktab_mybetrecord_bg, myBetRecordIntent));
		tabHost.addTab(createTabSpec(passStatsTag, R.string.pass_statistics,
				R.drawable.pktab_pass_bg, passStatsIntent));

		// Attaching the listener first means the default check below switches the tab and also
		// logs an event.
		radioGroup.setOnCheckedChangeListener(this);
		// 默认
		radioGroup.check(R.id.pkbattletab_rbtn_lotteryrank);

		refreshHelper = new FloatButtonController(this, this);
		refreshHelper.addFloatButton();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Relies on refreshHelper having been created in onCreate.
		refreshHelper.removeFloatButton();
	}

	@Override
	protected void onPause() {
		super.onPause();
		refreshHelper.cancelHideTimer();
		// MobclickAgent pause and resume calls are paired here so session time is tracked per
		// activity.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		refreshHelper.showTips();
	}

}
