/*
 * Holds one history row's issue text, prize text and portrait views, along with the HistoryAdapter
 * passed in.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.TextView;

final class HistoryViewHolder2 {
	HistoryViewHolder2(HistoryAdapter adapter) {
		this.adapter = adapter;
	}

	public TextView issueText;
	public TextView prizeText;
	public ImageView portrait;
	final HistoryAdapter adapter;
}
