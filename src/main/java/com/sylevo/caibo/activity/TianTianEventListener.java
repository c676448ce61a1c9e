/*
 * Reacts to event code 11, which carries an issue string. When the string differs from the
 * activity's current issue, it stores it, calls startIdleTimer and updates the title and button
 * text.
 */
package com.sylevo.caibo.activity;

import com.zentarex.control.BetCallback;

final class TianTianEventListener implements BetCallback {

	final TianTianJingCaiActivity activity;
	TianTianEventListener(final TianTianJingCaiActivity activity) {
		this.activity = activity;
	}
	@Override
	public final boolean onAction(final int eventCode, final Object... args) {
		if (eventCode == 11) {
			// For event 11, args[0] must be a non-null String, or the cast or the equals call
			// fails.
			String issue = (String)args[0];
			//刷新投注页面
			if(issue.equals(activity.issue)==false){
				activity.issue = issue;
				activity.startIdleTimer();
				activity.setTitleHtmlAction(""+ activity.issue +"", activity.itemClickListener);
				// 更新Issue序号显示
				activity.weiboButton.setText(""+activity.issue+"#");
			}
		}
		return false;
	}

}
