/*
 * Runs once the 600 ms posted by DelayedClickListener has passed and hands the clicked view to the
 * owning adapter's secondaryClickListener.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class DelayedClickRunnable implements Runnable {
	final DelayedClickListener listener;
	final View view;
	
	DelayedClickRunnable(DelayedClickListener listener, View view) {
		this.listener = listener;
		this.view = view;
	}

	@Override
	public void run() {
		this.listener.owner.secondaryClickListener.onClick(view);
	}
}
