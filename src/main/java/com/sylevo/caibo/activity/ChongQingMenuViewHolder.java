/*
 * Caches the issue text, result text and split image of one row built by TopIssueAdapter, so
 * reused rows skip the view lookups.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.TextView;

final class ChongQingMenuViewHolder {
	final TopIssueAdapter adapter;
	public TextView issueText;
	public TextView resultText;
	public ImageView splitImage;

	ChongQingMenuViewHolder(TopIssueAdapter topissueadapter) {
		this.adapter = topissueadapter;
	}
}
