/*
 * Recomputes the bet count and cost on every text change by reading both the red and the blue
 * count fields, with the counting helper chosen by lotteryType.
 */
package com.sylevo.caibo.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.sylevo.betting.LotteryBetHelper;

final class BounsCalAmountTextWatcher implements TextWatcher {
	final BounsCalActivity activity;
	
	BounsCalAmountTextWatcher(BounsCalActivity tactivity){
		activity = tactivity;
	}
	
	@Override
	public void afterTextChanged(Editable edit) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Both fields must hold integers, or parseInt throws NumberFormatException; any
		// lotteryType other than the two codes leaves result at 0.
		int redNum = Integer.parseInt(activity.redBetCountText.getText().toString());
		int blueNum = Integer.parseInt(activity.blueBetCountText.getText().toString());
		int result = 0;
		if (activity.lotteryType.equals("001")) {
			result = LotteryBetHelper.countShuangSeDale(redNum, blueNum);
		} else if (activity.lotteryType.equals("113")) {
			result = LotteryBetHelper.countDaleBets(redNum, blueNum);
		}
		// r and n work out to result*2 and result; for example, a result of 7 shows "7注,14元" in
		// normal mode and "7注,21元" otherwise.
		int r = result * 2;
		int n = r / 2;
		int m = n * 3;
		if (activity.normalMode) {
			activity.betCountText.setText(n + "注," + r + "元");
		} else {
			activity.betCountText.setText(n + "注," + m + "元");
		}
	}
}
