/*
 * Home handler for the title bar: any click calls goHome on the activity it was built with.
 */
package com.sylevo.caibo.activity;

import android.view.View;

/**
 * 标题栏首页按钮：关闭首页以外的界面，回到首页。
 */
final class SecondaryClickListener implements View.OnClickListener {

	final BaseActivity activity;

	SecondaryClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.goHome();
	}
}
