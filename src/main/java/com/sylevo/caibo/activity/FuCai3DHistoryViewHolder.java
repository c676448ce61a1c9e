/*
 * Caches the five views looked up once per inflated history row, so recycled rows reuse them
 * without new findViewById calls.
 */
package com.sylevo.caibo.activity;

import android.widget.ImageView;
import android.widget.TextView;

final class FuCai3DHistoryViewHolder {
	public TextView issueText;
	public ImageView splitImage;
	public TextView numberText;
	public TextView stateText;
	public TextView actualText;
	final FuCai3DHistoryAdapter adapter;
	FuCai3DHistoryViewHolder(FuCai3DHistoryAdapter fuCai3DHistoryAdapter){
		adapter=fuCai3DHistoryAdapter;
	}
}
