/*
 * Item-click version of the lottery list launcher: any row opens LotteryListActivity for the
 * activity's lotteryCode and its LotteryUtil name.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sylevo.betting.LotteryUtil;

final class LotteryListItemListener2 implements AdapterView.OnItemClickListener {
	final HappyTenActivity activity;

	LotteryListItemListener2(HappyTenActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent,
			View view, int position, long id) {
		// position and id are not used, so every row leads to the same screen.
		Intent intent = LotteryListActivity.createFromLotteryIntent(
				this.activity, this.activity.lotteryCode,
				LotteryUtil.getLotteryName(this.activity.lotteryCode));
		this.activity.startActivity(intent);
	}
}
