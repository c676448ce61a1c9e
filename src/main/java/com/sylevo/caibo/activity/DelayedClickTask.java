/*
 * Runnable that ItemClickListener2 posts with a delay; when it runs, it passes the clicked view to
 * the adapter's footClickListener.
 */
package com.sylevo.caibo.activity;

import android.view.View;

final class DelayedClickTask implements Runnable {
    DelayedClickTask(ItemClickListener2 parent, View view) {
        this.listener = parent;
        this.view = view;
    }

    final ItemClickListener2 listener;
	final View view;

    @Override
    public final void run() {
        listener.adapter.footClickListener.onClick(view);
    }
}
