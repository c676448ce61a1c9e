/*
 * When run, paints the stored view's background with the mission_k3_titleline color resource,
 * resolved through the activity; call it on the UI thread.
 */
package com.sylevo.caibo.activity;

import android.view.View;

import com.sylevo.zgzcw.R;

final class KuaiSanTitleLineRunnable3 implements Runnable{
	
	final KuaiSanActivity activity;
	final View view;
	KuaiSanTitleLineRunnable3(KuaiSanActivity activity, View view){
		super();
		this.activity = activity;
		this.view = view;
	}
	@Override
	public final void run() {
		view.setBackgroundColor(activity.getResources().getColor(R.color.mission_k3_titleline));
	}
	
}
