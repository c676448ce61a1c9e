/*
 * Delays each click by 600 ms: every click posts a DelayedClickRunnable, which then passes the
 * view to the owner's secondaryClickListener.
 */
package com.sylevo.caibo.activity;

import android.os.Handler;
import android.view.View;

public final class DelayedClickListener implements View.OnClickListener {
	final GridItemAdapter owner;

	public DelayedClickListener(GridItemAdapter owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		Handler handler = new Handler();
		handler.postDelayed(new DelayedClickRunnable(this, view), 600L);
	}
}
