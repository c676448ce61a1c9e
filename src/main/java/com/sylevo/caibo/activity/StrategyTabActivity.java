/*
 * Tab container for the strategy section, with four tabs that each host an activity. onCreate adds
 * the tab bar and a floating button, builds one intent per tab and registers them under fixed
 * tags. A radio button change records an event and switches to the tab with the matching tag. The
 * floating button is removed in onDestroy, its hide timer is cancelled in onPause, and its tips
 * are shown in onResume.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;

import com.sylevo.zgzcw.R;
import com.zentarex.util.EventNameMapper;
import com.zentarex.widget.FloatButtonController;

public class StrategyTabActivity extends BaseTabActivity implements RadioGroup.OnCheckedChangeListener {
	
	Intent hotStarIntent;
	Intent forecastIntent;
	
	Intent topicIntent;//话题
	
	Intent greedIntent;//竞彩课堂

	FloatButtonController floatButtonController;

	
	/**
	 * These tags link addTab in onCreate with setCurrentTabByTag in onCheckedChanged; the two must
	 * use the same strings.
	 */
	public String tagHotStar = "tag_hotstar";
	public String tagForecast = "tag_ttjc";
	public String tagTopic="tag_topic";
	public String tagGreedJc="tag_greedjc";

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// The event is chosen from the checked view id and is recorded before the tab switch,
		// including for ids that match no tab.
		com.umeng.a.a_2.a(this, EventNameMapper.getEventByViewId(checkedId));
		switch (checkedId) {
		case R.id.strategytab_rbtn_hotstar:
			tabHost.setCurrentTabByTag(tagHotStar);
			break;
		case R.id.strategytab_rbtn_tiantianjc:
			tabHost.setCurrentTabByTag(tagForecast);
			break;
		case R.id.strategytab_rbtn_topic:
			tabHost.setCurrentTabByTag(tagTopic);
			break;
		case R.id.strategytab_rbtn_jcgreed:
			tabHost.setCurrentTabByTag(tagGreedJc);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addTabBar(R.layout.strategytab);
		floatButtonController=new FloatButtonController(this,this);
		floatButtonController.addFloatButton();

		topicIntent=new Intent(this,StrategyTopicActivity.class);
		hotStarIntent = new Intent(this, StrategyHotStarActivity.class);
		// The forecast tab hosts the activity built by TianTianJingCaiActivity.createIntent with
		// an empty string, not StrategyForecastActivity.
		forecastIntent = TianTianJingCaiActivity.createIntent(this, "");
		greedIntent=new Intent(this,StrategyJcGreedActivity.class);


		tabHost.addTab(createTabSpec(tagHotStar, R.string.topic_hotstar, R.drawable.pktab_mybetrecord_bg, hotStarIntent));
		tabHost.addTab(createTabSpec(tagForecast, R.string.topic_jc, R.drawable.strategytab_forecast_bg, forecastIntent));
		tabHost.addTab(createTabSpec(tagTopic, R.string.mtopic, R.drawable.strategytab_topic_bg, topicIntent));
		tabHost.addTab(createTabSpec(tagGreedJc, R.string.greed_jc, R.drawable.tiantian_jcgreed_bg, greedIntent));
		// The listener is set before check, so checking the hot-star button runs onCheckedChanged
		// and opens that tab first.
		radioGroup.setOnCheckedChangeListener(this);
		radioGroup.check(R.id.strategytab_rbtn_hotstar);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		floatButtonController.removeFloatButton();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		floatButtonController.cancelHideTimer();
		com.umeng.a.a_2.a(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		com.umeng.a.a_2.b(this);
		floatButtonController.showTips();
	}
}
