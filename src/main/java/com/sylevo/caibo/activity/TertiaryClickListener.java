/*
 * Refresh handler for the title bar: any click calls onLoginRefresh on the activity it was built
 * with.
 */
package com.sylevo.caibo.activity;

import android.view.View;

/**
 * 标题栏刷新按钮：交给界面的 onLoginRefresh 重新取数据。
 */
final class TertiaryClickListener implements View.OnClickListener {

	final BaseActivity activity;

	TertiaryClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.onLoginRefresh();
	}
}
