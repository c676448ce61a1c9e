/*
 * Caches one grid row's views so that recycled rows skip the lookups. threeLayout is set on every
 * row, but checkBox3 only on three-column rows.
 */
package com.zentarex.control;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ChuanfaViewHolder {
	LinearLayout normalLayout;
	LinearLayout titleLayout;
	LinearLayout threeLayout;
	TextView titleView;
	CheckBox checkBox1;
	CheckBox checkBox2;
	CheckBox checkBox3;
	final ChuanfaDialog dialog;

	ChuanfaViewHolder(ChuanfaDialog dialog) {
		this.dialog = dialog;
	}
}
