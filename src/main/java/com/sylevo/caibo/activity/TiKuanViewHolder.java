/*
 * Caches the four text views of one withdrawal row for reuse by TiKuanAdapter.
 */
package com.sylevo.caibo.activity;

import android.widget.TextView;

final class TiKuanViewHolder {
	public TextView moneyView;
	public TextView timeView;
	public TextView typeView;
	public TextView statusView;
}
