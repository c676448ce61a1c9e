/*
 * Click listener for a title back button that finishes the held activity, whichever view was
 * clicked.
 */
package com.sylevo.caibo.activity;

import android.view.View;

/**
 * 标题栏返回按钮：关闭当前界面。
 */
final class BackClickListener implements View.OnClickListener {

	final BaseFragmentActivity activity;

	BackClickListener(BaseFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
