package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.zgzcw.R;
import com.zentarex.util.LotteryUtils;
import com.zentarex.util.text.StringUtils;

final class BounsCalGroupConfirmListener implements View.OnClickListener {
	
	final BounsCalActivity activity;
	
	BounsCalGroupConfirmListener(BounsCalActivity tactivity){
		activity = tactivity;
	}
	
	/**
	 * Commits the checked issue, shows it with the "期" suffix and fills the ball layouts from
	 * ssqIssueMap with a limit of 14.
	 */
	@Override
	public void onClick(View v) {
		for (int i = 0; i < activity.ssqIssueList.size(); i++) {
			if (activity.ssqIssueList.get(i).checked) {
				activity.ssqIssueList.get(i).locked = true;
				activity.issueText.setText(activity.ssqIssueList.get(i)
						.getLabel().toString()
						+ "期");
				LotteryUtils.fillBetBallsLimited(
						activity.ssqIssueMap.get(activity.ssqIssueList.get(i)
								.getLabel().toString()), activity.lotteryType,
						activity.redBallLayout, activity.blueBallLayout, 14);
			} else {
				activity.ssqIssueList.get(i).locked = false;
			}

		}

		// This compares against the first issue, so ssqIssueList must not be empty. A different
		// issue enables calculation. The first issue disables it only when awards is empty,
		// and otherwise the button is left unchanged.
		if (!activity.issueText.getText().equals(
				activity.ssqIssueList.get(0).getLabel().toString()
						+ "期")) {
			activity.calcBonusButton.setBackgroundResource(R.drawable.cal_bouns_bg);
			activity.calcBonusButton.setText("计算我的奖金");
		} else if (activity.issueText.getText().equals(
				activity.ssqIssueList.get(0).getLabel().toString()
						+ "期")
				&& StringUtils.isEmpty(activity.ssqBonusInfo.awards)) {
			activity.calcBonusButton.setBackgroundResource(R.drawable.cal_bouns_noclick);
			activity.calcBonusButton.setText("官方奖金未公布不能计算");
			activity.refreshCurrentIssue("超级大乐透",
					activity.ssqIssueList.get(0).getLabel().toString());
		}
		// The dialog closes on every path, even when nothing was checked.
		activity.issueDialog.dismiss();
	}			

}
