/*
 * Click handler that reloads the screen by calling initData on the activity it was built with,
 * once per click.
 */
package com.sylevo.caibo.activity;

import android.view.View;

/**
 * 标题栏刷新按钮：重新加载界面数据（initData）。
 */
final class FragmentRefreshClickListener implements View.OnClickListener {

	final BaseFragmentActivity activity;

	FragmentRefreshClickListener(BaseFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.initData();
	}
}
