/*
 * When any past-draw row is tapped, opens the draw-result list screen for the activity's lottery
 * code, titled with the name LotteryUtil gives. The tapped position and id are unused, so every
 * row opens the same screen.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sylevo.betting.LotteryUtil;

/**
 * 往期开奖item点击，打开开奖列表页
 */
final class KuaiSanItemOpenListener implements AdapterView.OnItemClickListener {
	final KuaiSanActivity activity;
	
	KuaiSanItemOpenListener(KuaiSanActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		Intent i_trend_list = LotteryListActivity.createFromLotteryIntent(activity, activity.lotteryCode, LotteryUtil.getLotteryName(activity.lotteryCode));
    	activity.startActivity(i_trend_list);		
	}
	
}
