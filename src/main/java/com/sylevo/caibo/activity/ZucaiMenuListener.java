/*
 * Forwards the first result, cast to String, to onIssueChanged; an empty result or a first value
 * that is not a String throws.
 */
package com.sylevo.caibo.activity;

import com.zentarex.widget.ResultCallback;

/**
 * 足彩右上角弹出菜单的选择回调：把选中的菜单标题交给页面处理
 */
final class ZucaiMenuListener implements ResultCallback {
	final ZucaiLotteryActivity activity;

	ZucaiMenuListener(ZucaiLotteryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(Object... result) {
		activity.onIssueChanged((String) result[0]);
	}
}
