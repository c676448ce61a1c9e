/*
 * Consumes every touch event by returning true, so the attached view's own onTouchEvent is never
 * called.
 */
package com.sylevo.caibo.activity;

import android.view.MotionEvent;
import android.view.View;

final class BlockTouchListener implements View.OnTouchListener {
	final BaseLayout layout;

	BlockTouchListener(BaseLayout layout) {
		this.layout = layout;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
