/*
 * Click handler that closes the given activity by calling finish on it, whatever view was clicked.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
	final BaseActivity activity;
	
	FinishClickListener(BaseActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
