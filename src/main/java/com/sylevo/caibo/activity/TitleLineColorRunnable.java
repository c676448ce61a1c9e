/*
 * A Runnable that, when run, paints the given view's background with the mission_k3_titleline
 * color from the activity's resources.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.zgzcw.R;

final class TitleLineColorRunnable implements Runnable {
	final KuaiSanActivity activity;
	final View view;
	
	TitleLineColorRunnable(KuaiSanActivity activity, View view) {
		this.activity = activity;
		this.view = view;
	}
	
	@Override
	public final void run() {
		view.setBackgroundColor(activity.getResources().getColor(R.color.mission_k3_titleline));
	}
	
}
