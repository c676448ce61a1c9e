/*
 * Opens the blog details screen for one fixed topic id, passing -1 as the last argument, whenever
 * the attached view is clicked.
 */
package com.sylevo.caibo.activity;

import android.content.Intent;
import android.view.View;

final class FuCai3DBlogClickListener implements View.OnClickListener {
	final FuCai3DActivity activity;
	FuCai3DBlogClickListener(FuCai3DActivity fuCai3DActivity){
		activity = fuCai3DActivity;
	}
	@Override
	public void onClick(View v) {
		Intent intent =BlogDetailsActivity.createTopicIntent(activity, "74851118", -1);
		activity.startActivity(intent);
	}

}
