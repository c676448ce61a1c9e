/*
 * Any touch on the attached view hides the play-way panel. Returning false leaves the event
 * unconsumed, so the view still handles it.
 */
package com.sylevo.caibo.activity;

import android.view.MotionEvent;
import android.view.View;

final class KuaiSanTouchDismissListener implements View.OnTouchListener {
	final KuaiSanActivity activity;
	
	KuaiSanTouchDismissListener(KuaiSanActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		activity.hideKuaisanPlayWay();
		return false;
	}
	
}
