/*
 * Back handler for the title bar: any click finishes the activity it was built with, with no
 * confirmation.
 */
package com.sylevo.caibo.activity;

import android.view.View;

/**
 * 标题栏返回按钮：关闭当前界面。
 */
final class PrimaryClickListener implements View.OnClickListener {

	final BaseActivity activity;

	PrimaryClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
